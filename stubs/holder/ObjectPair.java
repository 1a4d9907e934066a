// Stand-in for an obfuscated SDK holder of two values.
package holder;

public class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
