// Stands in for the coroutine library's dispatcher.
package runtime;

import context.CoroutineContext;

/**
 * Concrete and empty here, unlike the coroutine library's abstract dispatcher, which runs blocks
 * through dispatch.
 */
public class CoroutineDispatcher implements CoroutineContext.Element {
}
