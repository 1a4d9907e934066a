// Stand-in for the Realtime Database client's registration manager: every registration, by its key.
package dbcore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegistrationManager {
    public static final RegistrationManager INSTANCE = new RegistrationManager();

    public final Map<DbEventRegistration, List<DbEventRegistration>> registrations = new HashMap<>();

    private RegistrationManager() {
    }
}
