// Stands in for the I/O library's readable source that decoders are handed.
package buffer;

/**
 * Declares no read methods in this stub, unlike the I/O library's source.
 */
public interface BufferedSource {
}
