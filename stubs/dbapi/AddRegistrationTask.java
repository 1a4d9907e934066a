// Stand-in for the Realtime Database client's task that adds an event registration to a query's repo.
package dbapi;

import dbcore.DbEventRegistration;

public class AddRegistrationTask implements Runnable {
    private final DbQuery query;
    private final DbEventRegistration registration;

    public AddRegistrationTask(DbQuery query, DbEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventRegistration(registration);
    }
}
