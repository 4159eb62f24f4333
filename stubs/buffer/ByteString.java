// Stands in for the I/O library's immutable byte string.
package buffer;

public final class ByteString {
    public final byte[] bytes;

    /**
     * Keeps and exposes the caller's array without copying, so later writes to that array show
     * through, unlike the I/O library's byte string.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
