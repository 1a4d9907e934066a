// Stand-in for the Realtime Database client's value event registration: hands values to a listener.
package dbcore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import dbquery.QuerySpec;

public class ValueRegistration extends DbEventRegistration {
    public final DbRepo repo;
    public final ValueEventListener listener;

    public ValueRegistration(DbRepo repo, ValueEventListener listener, QuerySpec spec) {
        super(spec);
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    void onValue(DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    void onCancel(DatabaseError error) {
        listener.onCancelled(error);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueRegistration)) {
            return false;
        }
        ValueRegistration registration = (ValueRegistration) other;
        return listener.equals(registration.listener) && repo == registration.repo
                && spec.equals(registration.spec);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * listener.hashCode() + repo.hashCode()) + spec.hashCode();
    }
}
