// Stands in for the HTTP library's request body.
package http;

/**
 * Empty in this stub, unlike the HTTP library's body, which declares contentType and writeTo.
 */
public abstract class RequestBody {
}
