// Stand-in for the Firebase messenger request failure: a code and a message.
package messaging;

public class RequestFailure extends Exception {
    public final int code;

    public RequestFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
