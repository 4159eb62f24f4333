// Stands in for the coroutine library's completable job, keeping its parent.
package runtime;

/**
 * A final class that holds its parent in this stub; in the coroutine library CompletableJob is an
 * interface with complete and completeExceptionally.
 */
public final class CompletableJob implements Job {
    public final Job parent;

    public CompletableJob(Job parent) {
        this.parent = parent;
    }
}
