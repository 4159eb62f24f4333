// Stands in for the lifecycle library's view model scope, keeping its context.
package androidx.lifecycle;

import context.CoroutineContext;
import runtime.CoroutineScope;

/**
 * Has no close method here, unlike the lifecycle library's scope, whose close cancels its
 * coroutine context.
 */
public final class CloseableCoroutineScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
