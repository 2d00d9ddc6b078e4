/*
 * Value object for one permission's name, grant state and rationale flag, with equality and
 * hashing over all three fields.
 */
package com.pingan.lib.platform.permission;

public class Permission {

    /** 权限名称 */
    public final String name;
    /** 是否已被允许 */
    public final boolean granted;
    /** 是否需要弹出提示框 */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Rationale flag defaults to false.
     */
    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * Two Permissions are equal only when name, granted and rationale flag all match; name must be
     * non-null, as equals and hashCode call methods on it.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) {
            return false;
        }
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {
            return false;
        }
        return name.equals(that.name);
    }

    /**
     * Folds the two flags into the name's hash with factor 31, e.g. granted true, rationale false
     * gives (h*31+1)*31+0, keeping it consistent with equals.
     */
    @Override public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "Permission{"
                + "name='"
                + name + '\''
                + ", granted="
                + granted
                + ", shouldShowRequestPermissionRationale="
                + shouldShowRequestPermissionRationale
                + '}';
    }
}
