// Stands in for the image loader's memory cache and its cached value.
package memory;

public interface MemoryCache {
    final class Value {
    }
}
