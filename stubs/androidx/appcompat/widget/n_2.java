// Stand-in for an obfuscated SDK holder class; only the member that DispatchRunnable uses.
package androidx.appcompat.widget;

public class n_2 {
    public Object c_4;
}
