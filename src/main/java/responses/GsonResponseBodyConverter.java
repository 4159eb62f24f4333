/*
 * Turns an HTTP response body into a T. The whole body is decoded to a string, wrapped in a JSON
 * reader created by the held Gson, and read by the held TypeAdapter. Any failure, checked or not,
 * leaves convert as the same Throwable through sneakyThrow. Both fields are set once in the
 * constructor.
 */
package responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import converter.Converter;

import http.ResponseBody;

import java.io.StringReader;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;


    @Override
    public T convert(ResponseBody value) {
        try {
            // Reads through this Gson so the body is parsed with the same settings it writes with.
            return this.adapter.read(gson.newJsonReader(new StringReader(value.string())));
        } catch (Throwable thrown) {
            // Rethrows read errors unchanged and unchecked, so convert needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public void citrus() {
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes this cast a no-op at run time, so the original Throwable, such as Gson's
        // MalformedJsonException, is what propagates. The RuntimeException return type only lets
        // the caller write throw.
        throw (E) thrown;
    }
}
