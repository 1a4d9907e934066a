// Stand-in for the measurement SDK's thread check: whether work is to wait for a later pass.
package threading;

public final class ThreadCheck {
    public static volatile boolean defer;

    private ThreadCheck() {
    }

    public static boolean shouldDefer() {
        return defer;
    }
}
