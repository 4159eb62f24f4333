// Stands in for the coroutine library's job builder.
package jobs;

import runtime.CompletableJob;
import runtime.Job;

public final class JobFactory {
    public static CompletableJob createJob(Job parent, int mask) {
        return new CompletableJob(parent);
    }
}
