/*
 * Exposes one shared instance, made at class load, as its default.
 */
package app.ads;

public final class ReportDetails {
	private static final ReportDetails DEFAULT_INSTANCE = new ReportDetails();

	public static ReportDetails getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
