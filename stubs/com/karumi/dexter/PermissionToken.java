// Stand-in for Dexter's PermissionToken: the token of a request whose rationale is shown.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
