// Stands in for the HTTP client's converter: turns a value of one type into another.
package converter;

import http.RequestBody;
import http.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    /**
     * Declares no checked exception here, unlike Retrofit's convert, which may throw IOException.
     */
    T convert(F value);

    void citrus();

    abstract class Factory {
        /**
         * Abstract in this stub, unlike Retrofit's factory, whose converter methods return null
         * unless overridden.
         */
        public abstract Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit);

        public abstract Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit);

        public abstract void citrus();
    }
}
