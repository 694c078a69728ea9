// Stand-in for the XXPermissions library (com.hjq.permissions), written for this app from its callers.
package com.hjq.permissions;

import java.util.List;

/**
 * Told the outcome of a request. onGranted gets the granted permissions and whether that is all
 * of them; onDenied gets the refused ones and whether any was refused for good ("don't ask again").
 * A request with some of each calls both.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
