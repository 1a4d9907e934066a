// Stand-in for the Realtime Database client's value listener: told the value at its path, or that
// reading it was cancelled.
package adrequest;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;

public interface AdRequestListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseException error);
}
