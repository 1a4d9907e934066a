// Stand-in for the SDK's callable that may run under a cleared Binder calling identity.
package script;

public interface IdentityCall {
    Object call();
}
