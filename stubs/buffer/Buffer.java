// Stands in for the I/O library's buffer: bytes written through a BufferOutputStream, read out as a ByteString.
package buffer;

import java.io.ByteArrayOutputStream;

public final class Buffer implements BufferedSource {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public ByteString readByteString() {
        ByteString content = new ByteString(bytes.toByteArray());
        bytes.reset();
        return content;
    }
}
