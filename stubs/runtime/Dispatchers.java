// Stands in for the coroutine library's dispatchers.
package runtime;

public final class Dispatchers {
    public static final CoroutineDispatcher DEFAULT = new CoroutineDispatcher();
}
