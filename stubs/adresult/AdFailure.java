// Stand-in for the ads SDK's load failure: a code and a message.
package adresult;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
