// Stand-in for the Play services object wrapper: an object handed across as is.
package dynamic;

public class WrappedObject<T> {
    public final T object;

    public WrappedObject(T object) {
        this.object = object;
    }
}
