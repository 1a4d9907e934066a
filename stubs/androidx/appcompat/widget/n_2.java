// Stand-in for an obfuscated SDK holder of two values.
package androidx.appcompat.widget;

public class n_2 {
    public Object b;
    public Object c_4;

    public n_2() {
    }

    public n_2(Object b, Object c_4) {
        this.b = b;
        this.c_4 = c_4;
    }
}
