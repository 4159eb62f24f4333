// Stands in for the HTTP client that a converter factory is handed.
package converter;

public final class Retrofit {
}
