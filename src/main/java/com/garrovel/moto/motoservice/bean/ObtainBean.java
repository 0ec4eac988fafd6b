/*
 * Plain mutable data holder for one configured entry. Each of its nine fields has a matching
 * setter and getter with no validation, conversion or side effects, so whatever a caller sets is
 * returned unchanged.
 */
package com.garrovel.moto.motoservice.bean;

public class ObtainBean {

    private String id;
    private String appServiceConfigId;
    private String code;
    private String name;
    private String buttonImage;
    /**
     * Being a primitive int, sortNumber reads as 0 until it is set, so an unset value cannot be
     * told apart from an explicit 0 when entries are compared by it.
     */
    private int sortNumber;
    private String displayType;
    private String displayUrl;
    /**
     * Like sortNumber, status defaults to 0 rather than null when never set, while every String
     * field above defaults to null.
     */
    private int status;

    public void setId(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public void setAppServiceConfigId(String appServiceConfigId) {
        this.appServiceConfigId = appServiceConfigId;
    }

    public String getAppServiceConfigId() {
        return appServiceConfigId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
