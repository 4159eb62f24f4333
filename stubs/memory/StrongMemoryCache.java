// Stands in for the image loader's strong memory cache.
package memory;

import android.graphics.Bitmap;

public interface StrongMemoryCache {
    MemoryCache.Value get(MemoryCacheKey key);

    void set(MemoryCacheKey key, Bitmap bitmap, boolean isSampled);

    void trimMemory(int level);
}
