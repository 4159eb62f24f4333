// Stands in for the image loader's decoder of a source.
package decoder;

import buffer.BufferedSource;

public interface Decoder {
    boolean handles(BufferedSource source, String mimeType);
}
