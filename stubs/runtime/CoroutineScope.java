// Stands in for the coroutine library's scope.
package runtime;

/**
 * Requires no coroutineContext here, unlike the coroutine library's scope.
 */
public interface CoroutineScope {
}
