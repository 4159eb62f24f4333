// Stands in for the language runtime's null checks and string joins.
package runtime;

public final class Intrinsics {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static String stringPlus(String first, Object second) {
        return first + second;
    }
}
