// Stands in for the coroutine library's loader of the main dispatcher.
package dispatch;

import runtime.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    /**
     * A fixed plain dispatcher here, unlike the coroutine library, which loads the platform's main
     * dispatcher through a service loader.
     */
    public static final MainCoroutineDispatcher dispatcher = new MainCoroutineDispatcher();
}
