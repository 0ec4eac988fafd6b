package com.garrovel.moto.motocontrol.ui.page.setting;

/**
 * One row of the permission list: the name shown in the list, the title shown in the request
 * dialog, a description, and the permissions it stands for ("PRIVACY" for the agreement).
 */
public class PermissionItem {
    private String permissionName;
    private String permissionTitle;
    private String desc;
    /**
     * May hold the marker "PRIVACY" instead of Android permission names, so check before passing
     * it to a permission request.
     */
    private String[] permission;

    public PermissionItem(String permissionName, String permissionTitle, String desc, String[] permission) {
        this.permissionName = permissionName;
        this.permissionTitle = permissionTitle;
        this.desc = desc;
        this.permission = permission;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    /**
     * Returns the array held, not a copy.
     */
    public String[] getPermission() {
        return permission;
    }
}
