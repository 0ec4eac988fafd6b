package com.garrovel.moto.motocontrol.bean;

/**
 * An empty fileUrl means the installed version is the latest.
 */
public class VersionBean {
    private String fileUrl;

    /**
     * Null when fileUrl is never set, since the field has no default.
     */
    public String getFileUrl() {
        return fileUrl;
    }
}
