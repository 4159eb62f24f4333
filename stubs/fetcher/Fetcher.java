// Stands in for the image loader's fetcher of data.
package fetcher;

public interface Fetcher {
    boolean handles(Object data);
}
