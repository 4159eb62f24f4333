// Stands in for the HTTP library's media type: keeps the text it was parsed from.
package http;

public final class MediaType {
    public final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType parse(String mediaType) {
        // Accepts any text, unlike the HTTP library's parse, which returns null for text that is
        // not a valid media type.
        return new MediaType(mediaType);
    }
}
