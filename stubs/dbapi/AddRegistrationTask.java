// Stand-in for the Realtime Database client's task that adds an event registration to a query's repo.
package dbapi;

import com.google.firebase.database.Query;

import dbcore.DbEventRegistration;

public class AddRegistrationTask implements Runnable {
    private final Query query;
    private final DbEventRegistration registration;

    public AddRegistrationTask(Query query, DbEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventRegistration(registration);
    }
}
