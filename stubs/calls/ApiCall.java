// Stand-in for the Play services remote call: which call it is and its argument.
package calls;

public class ApiCall {
    public final int kind;
    public final Object argument;

    public ApiCall(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
