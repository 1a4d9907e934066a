// Stand-in for Dexter's PermissionRequest: a permission whose rationale is to be shown.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
