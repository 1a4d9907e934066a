/*
 * Holds an audio format's MIME types and codecs string, each fixed at construction.
 */
package app.ads;

// 오디오 형식: 필드가 없으면 null
public final class AudioFormatInfo {
	public final String mimeType;
	public final String sampleMimeType;
	public final String codecs;

	public AudioFormatInfo(String mimeType, String sampleMimeType, String codecs) {
		this.mimeType = mimeType;
		this.sampleMimeType = sampleMimeType;
		this.codecs = codecs;
	}
}
