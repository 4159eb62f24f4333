// Stands in for the lifecycle library's view model, which keeps tags by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();

    public synchronized Object getTag(String key) {
        return tags.get(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T setTagIfAbsent(String key, T value) {
        // Unlike the lifecycle library, this stub has no cleared state, so a value stored after
        // the view model is cleared is never closed.
        Object previous = tags.putIfAbsent(key, value);
        return previous == null ? value : (T) previous;
    }
}
