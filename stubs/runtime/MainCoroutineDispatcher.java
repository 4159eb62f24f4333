// Stands in for the coroutine library's main-thread dispatcher; it is its own immediate one.
package runtime;

public class MainCoroutineDispatcher extends CoroutineDispatcher {
    /**
     * On Android the coroutine library's main dispatcher returns a separate immediate instance, so
     * identity checks against this value hold only with the stub.
     */
    public MainCoroutineDispatcher getImmediate() {
        return this;
    }
}
