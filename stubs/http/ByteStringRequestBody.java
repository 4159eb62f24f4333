// Stands in for the HTTP library's request body over a ByteString.
package http;

import buffer.ByteString;

public final class ByteStringRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ByteString content;

    public ByteStringRequestBody(MediaType contentType, ByteString content) {
        this.contentType = contentType;
        this.content = content;
    }
}
