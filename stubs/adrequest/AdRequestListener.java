// Stand-in for the Realtime Database client's value listener: told the value at its path, or that
// reading it was cancelled.
package adrequest;

import dbapi.DbException;
import dbapi.DbSnapshot;

public interface AdRequestListener {
    void onDataChange(DbSnapshot snapshot);

    void onCancelled(DbException error);
}
