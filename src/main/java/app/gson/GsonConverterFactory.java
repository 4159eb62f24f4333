/*
 * Supplies converters backed by Gson. For both request and response types it asks the shared Gson
 * instance for a TypeAdapter matching the reflected type, then wraps that adapter and the same
 * Gson in a converter for that direction. The annotations and Retrofit arguments are ignored.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import converter.Converter;
import converter.Retrofit;

import http.RequestBody;
import http.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import responses.GsonResponseBodyConverter;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up again on every call, and the raw TypeAdapter lets the generic
        // converter take any type.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public void citrus() {
    }
}
