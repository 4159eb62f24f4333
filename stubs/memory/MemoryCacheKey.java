// Stands in for the image loader's memory cache key.
package memory;

public final class MemoryCacheKey {
}
