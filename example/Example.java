/*
 * Runs the Gson converter factory once in each direction, then draws from the shared random
 * source. A Point with x=3 and y=4 goes through the request converter, and the resulting body's
 * media type and UTF-8 text are printed. A JSON literal, wrapped as a ResponseBody, goes through
 * the response converter into a new Point. The last step prints three ints from
 * RandomSource.GLOBAL.
 */
import app.gson.GsonConverterFactory;
import app.random.RandomSource;

import com.google.gson.Gson;

import converter.Converter;

import http.ByteStringRequestBody;
import http.ResponseBody;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

public class Example {
    static class Point {
        int x;
        int y;
    }

    public static void main(String[] args) {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        // The same empty annotation array serves as both parameter and method annotations, and no
        // Retrofit instance is passed, as the tests do too.
        Annotation[] none = new Annotation[0];

        Point point = new Point();
        point.x = 3;
        point.y = 4;
        Converter toJson = factory.requestBodyConverter(Point.class, none, none, null);
        // The cast gives access to the body's media type and raw bytes for printing; the tests
        // check that the request converter produces this body type.
        ByteStringRequestBody body = (ByteStringRequestBody) toJson.convert(point);
        System.out.println("request body (" + body.contentType.mediaType + "): " + new String(body.content.bytes, StandardCharsets.UTF_8));

        Converter fromJson = factory.responseBodyConverter(Point.class, none, null);
        // The literal is passed as UTF-8 bytes and read into a fresh Point, so this prints x=5,
        // y=6.
        Point read = (Point) fromJson.convert(new ResponseBody("{\"x\":5,\"y\":6}".getBytes(StandardCharsets.UTF_8)));
        System.out.println("response body read: x=" + read.x + ", y=" + read.y);

        System.out.println("random numbers: " + RandomSource.GLOBAL.nextInt() + ", " + RandomSource.GLOBAL.nextInt() + ", " + RandomSource.GLOBAL.nextInt());
    }
}
