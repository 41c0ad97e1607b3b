/*
 * Sorts Permission objects into a granted list and a denied list, in the order they are added,
 * without checking for duplicates.
 */
package com.devdoo.rxpermissions;

import java.util.ArrayList;
import java.util.List;

public class Permissions {

    private List<Permission> granted = new ArrayList<>();
    private List<Permission> denied = new ArrayList<>();

    public Permissions() {
    }

    public void addGranted(Permission permission) {
        granted.add(permission);
    }

    public void addDenied(Permission permission) {
        denied.add(permission);
    }

    /**
     * Returns the internal list itself, so changes by callers change this object's contents.
     */
    public List<Permission> getGranted() {
        return granted;
    }

    public List<Permission> getDenied() {
        return denied;
    }
}
