/*
 * A checked exception for malformed media data; create builds one exactly as the constructor does.
 */
package app.ads;

/**
 * Media data that does not have the expected form.
 */
public class MediaParseException extends Exception {

    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException create(String message, Throwable cause) {
        return new MediaParseException(message, cause);
    }
}
