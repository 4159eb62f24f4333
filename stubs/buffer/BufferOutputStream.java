// Stands in for the I/O library's output stream that writes into a Buffer.
package buffer;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    private final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.bytes.write(b);
    }
}
