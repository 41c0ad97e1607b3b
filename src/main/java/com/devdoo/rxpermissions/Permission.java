/*
 * Holds one permission name together with whether the user granted it; two instances are equal
 * only when both the name and the granted flag match.
 */
package com.devdoo.rxpermissions;

/**
 * A class wrapping a permission name and the define if it has been granted or denied from the User.
 */
public class Permission {

    public final String name;
    public final boolean isGranted;

    public Permission(String name, boolean isGranted) {
        this.name = name;
        this.isGranted = isGranted;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Permission that = (Permission) o;
        // Comparing the flag first is cheap; `name.equals` throws if this instance was built with
        // a null name.
        return isGranted == that.isGranted && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Mixes the flag into the name's hash, so "CAMERA" granted and "CAMERA" denied land in
        // different buckets, consistent with equals.
        result = 31 * result + (isGranted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Permission{");
        sb.append("name='").append(name).append('\'');
        sb.append(", granted=").append(isGranted);
        sb.append('}');
        return sb.toString();
    }
}
