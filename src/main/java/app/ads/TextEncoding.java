/*
 * Holds the charset for text in media data, UTF-8.
 */
package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The encodings of text in media data.
 */
public final class TextEncoding {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
