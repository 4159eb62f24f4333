/*
 * Serialises one value into a JSON request body. The Gson type adapter writes the value through a
 * UTF-8 writer into an in-memory buffer, and the buffer's bytes become the body content, tagged as
 * JSON with a UTF-8 charset.
 */
package app.gson;

import buffer.Buffer;
import buffer.BufferOutputStream;
import buffer.ByteString;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import converter.Converter;

import http.ByteStringRequestBody;
import http.MediaType;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;


    @Override
    public Object convert(Object value) {
        try {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // The cast to T is unchecked, so a value of the wrong type fails inside the adapter
            // rather than here.
            this.adapter.write(jsonWriter, (T) value);
            // Closing the JsonWriter flushes the stream writer into the buffer, so reading the
            // bytes before this could miss pending characters.
            jsonWriter.close();
            ByteString content = buffer.readByteString();
            return new ByteStringRequestBody(JSON_MEDIA_TYPE, content);
        } catch (Throwable thrown) {
            // Any failure, checked IOExceptions included, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public void citrus() {
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
