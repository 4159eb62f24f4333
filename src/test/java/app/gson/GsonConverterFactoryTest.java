/*
 * Checks the Gson converter factory in both directions with a Gson built to write nulls. Writing
 * an Item must give the shared JSON media type and JSON that includes unset fields. Reading must
 * fill an Item from JSON and let a malformed-JSON error through unchanged.
 */
package app.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.gson.GsonBuilder;
import com.google.gson.stream.MalformedJsonException;

import http.ByteStringRequestBody;
import http.ResponseBody;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class GsonConverterFactoryTest {
    static class Item {
        String name;
        Integer count;
    }

    /**
     * serializeNulls makes the unset count appear as "count":null in the first test; a default
     * Gson would leave that field out.
     */
    private final GsonConverterFactory factory = new GsonConverterFactory(new GsonBuilder().serializeNulls().create());
    private final Annotation[] none = new Annotation[0];

    @Test
    public void requestBodyIsJsonWrittenWithTheGsonSettings() {
        Item item = new Item();
        item.name = "a";
        ByteStringRequestBody body = (ByteStringRequestBody) ((GsonRequestBodyConverter) factory.requestBodyConverter(Item.class, none, none, null)).convert(item);
        // The content type must be the converter's own constant instance, not merely an equal one.
        assertSame(GsonRequestBodyConverter.JSON_MEDIA_TYPE, body.contentType);
        assertEquals("{\"name\":\"a\",\"count\":null}", new String(body.content.bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void responseBodyIsReadIntoTheDeclaredType() {
        Item item = (Item) factory.responseBodyConverter(Item.class, none, null).convert(body("{\"name\":\"b\",\"count\":2}"));
        assertEquals("b", item.name);
        assertEquals(Integer.valueOf(2), item.count);
        // The missing colon makes the JSON malformed. The test expects Gson's own checked
        // MalformedJsonException rather than a wrapper, which holds only because the converter
        // rethrows the original exception.
        assertThrows(MalformedJsonException.class, () -> factory.responseBodyConverter(Item.class, none, null).convert(body("{\"name\" \"b\"}")));
    }

    /**
     * Encodes as UTF-8, the charset the response body decodes with.
     */
    private static ResponseBody body(String text) {
        return new ResponseBody(text.getBytes(StandardCharsets.UTF_8));
    }
}
