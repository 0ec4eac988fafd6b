/*
 * Request body for a version check: a type, the app's package name and its installed version, all
 * as strings.
 */
package com.garrovel.moto.motocontrol.body;

public class VersionBody {
    private String type;
    private String packageName;
    private String version;

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
