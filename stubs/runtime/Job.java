// Stands in for the coroutine library's job.
package runtime;

import context.CoroutineContext;

public interface Job extends CoroutineContext.Element {
}
