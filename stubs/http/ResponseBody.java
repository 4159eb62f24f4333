// Stands in for the HTTP library's response body: the bytes received.
package http;

import java.nio.charset.StandardCharsets;

public final class ResponseBody {
    private final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Always decodes as UTF-8 and can be called again, unlike the HTTP library's body, which takes
     * the charset from its content type and can be consumed only once.
     */
    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
