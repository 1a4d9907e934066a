// Stand-in for the Realtime Database client's exception: a bad URL or path, or a refused read.
package dbapi;

public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
