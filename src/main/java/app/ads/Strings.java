package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Strings {
	public static final Charset charset = StandardCharsets.UTF_8;

	private Strings() {
	}
}
