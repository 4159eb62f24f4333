// Stands in for the coroutine library's context: elements joined by plus.
package context;

public interface CoroutineContext {
    interface Element extends CoroutineContext {
        final class DefaultImpls {
            /**
             * Always wraps both in a new Combined, unlike the coroutine library, whose plus
             * replaces an element with the same key and returns this context unchanged when the
             * other is empty.
             */
            public static CoroutineContext plus(Element element, CoroutineContext context) {
                return new Combined(element, context);
            }
        }
    }

    final class Combined implements CoroutineContext {
        public final Element element;
        public final CoroutineContext context;

        Combined(Element element, CoroutineContext context) {
            this.element = element;
            this.context = context;
        }
    }
}
