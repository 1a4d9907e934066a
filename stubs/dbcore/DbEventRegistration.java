// Stand-in for the Realtime Database client's event registration: a listener on a query's events.
package dbcore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import dbquery.QuerySpec;

public abstract class DbEventRegistration {
    public final QuerySpec spec;
    public boolean registered;
    public RegistrationManager zombieListener;

    protected DbEventRegistration(QuerySpec spec) {
        this.spec = spec;
    }

    /** Nothing removes a registration in this stand-in, so none is detached. */
    public boolean isDetached() {
        return false;
    }

    abstract void onValue(DataSnapshot snapshot);

    abstract void onCancel(DatabaseError error);
}
