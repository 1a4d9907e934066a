// Stand-in for Dexter's MultiplePermissionsReport: which of the asked permissions were denied.
package com.karumi.dexter;

import java.util.List;

public class MultiplePermissionsReport {
    private final List<String> deniedPermissions;

    MultiplePermissionsReport(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    public boolean areAllPermissionsGranted() {
        return deniedPermissions.isEmpty();
    }
}
