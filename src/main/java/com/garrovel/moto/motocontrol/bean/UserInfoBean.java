/*
 * Models a user's account data together with a menu tree of configurable entries, all held as
 * plain mutable fields. UserInfoBean holds the scalar account fields and one Menu. Menu holds five
 * lists whose element types are the static nested classes below, and Description stands beside
 * them with three strings. Nothing in these classes validates, copies or derives a value: each
 * setter stores exactly what it receives, and each getter returns the stored reference or
 * primitive. Every class here implements Serializable, so a whole UserInfoBean, menu lists
 * included, can go through Java serialization, provided the List objects placed in it are
 * serializable themselves.
 */
package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the whole object graph, because Menu and every list element type implement
 * it as well. List itself is not Serializable, so writing an instance succeeds only if each list
 * assigned into the Menu is a serializable implementation; otherwise NotSerializableException is
 * thrown.
 */
public class UserInfoBean implements Serializable {
    private String userId;
    private String userName;
    /**
     * The access token, the refresh token and expiresTime are independent fields, so updating one
     * leaves the others unchanged. No link between them is kept here.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * An int, so an instance whose expiresTime was never set reads back 0, the same as an explicit
     * 0. This class does not fix its unit.
     */
    private int expiresTime;
    /**
     * bindingStatus is an int while status below is a String. The two fields are independent, and
     * neither is checked against the other.
     */
    private int bindingStatus;
    private String status;
    private String vin;
    private String energyType;
    /**
     * The only link from the account fields to the menu tree. It stays null until setMenu is
     * called, so chained calls such as getMenu().getControlButtons() throw NullPointerException on
     * a fresh instance.
     */
    private Menu menu;
    private String topicNumber;
    /**
     * phone and partialPhone are set separately. partialPhone is not computed from phone here, so
     * the two disagree if only one is updated.
     */
    private String phone;
    private String partialPhone;
    /**
     * A String rather than a number, so any arithmetic on it needs parsing first; an absent value
     * is null, not 0.
     */
    private String unreadMessages;
    /**
     * An int flag, reading 0 when unset, unlike the String status fields around it.
     */
    private int isThereAnAudit;

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPartialPhone() {
        return partialPhone;
    }

    public void setPartialPhone(String partialPhone) {
        this.partialPhone = partialPhone;
    }

    public String getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(String unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public int getIsThereAnAudit() {
        return isThereAnAudit;
    }

    public void setIsThereAnAudit(int isThereAnAudit) {
        this.isThereAnAudit = isThereAnAudit;
    }

    /**
     * As with every setter in this file, the value is stored as given, with no trimming, null
     * check or conversion.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }


    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }


    public void setExpiresTime(int expiresTime) {
        this.expiresTime = expiresTime;
    }

    public int getExpiresTime() {
        return expiresTime;
    }


    public void setBindingStatus(int bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public int getBindingStatus() {
        return bindingStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }


    /**
     * Keeps the caller's Menu reference, so later changes to that Menu object are visible through
     * getMenu.
     */
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setTopicNumber(String topicNumber) {
        this.topicNumber = topicNumber;
    }

    public String getTopicNumber() {
        return topicNumber;
    }

    /**
     * A static nested class, so new UserInfoBean.Menu() needs no enclosing UserInfoBean. It groups
     * the five menu lists, each held by reference: a list returned by a getter is the same object
     * a setter received, so changing it changes this Menu. Any list is null if its setter was
     * never called.
     */
    public static class Menu implements Serializable {
        private List<Basic_dynamic_info> basicDynamicInfo;
        private List<Basic_control> basicControl;
        private List<Control_buttons> controlButtons;
        private List<BasicStaticInfo> basicStaticInfo;
        /**
         * BasicParameters entries carry more fields, and wrapper types, compared with the entries
         * in the first three lists.
         */
        private List<BasicParameters> basicParameters;

        public List<Basic_dynamic_info> getBasicDynamicInfo() {
            return basicDynamicInfo;
        }

        public void setBasicDynamicInfo(List<Basic_dynamic_info> basicDynamicInfo) {
            this.basicDynamicInfo = basicDynamicInfo;
        }

        public List<Basic_control> getBasicControl() {
            return basicControl;
        }

        public void setBasicControl(List<Basic_control> basicControl) {
            this.basicControl = basicControl;
        }

        public List<Control_buttons> getControlButtons() {
            return controlButtons;
        }

        public void setControlButtons(List<Control_buttons> controlButtons) {
            this.controlButtons = controlButtons;
        }

        public List<BasicStaticInfo> getBasicStaticInfo() {
            return basicStaticInfo;
        }

        public void setBasicStaticInfo(List<BasicStaticInfo> basicStaticInfo) {
            this.basicStaticInfo = basicStaticInfo;
        }

        public List<BasicParameters> getBasicParameters() {
            return basicParameters;
        }

        public void setBasicParameters(List<BasicParameters> basicParameters) {
            this.basicParameters = basicParameters;
        }
    }

    /**
     * A menu entry with the shared menuName, menuNumber, paramName, paramItemDescription and
     * buttonImage fields. It adds defaultValue, paramDescribe and paramUnit, and has no id. Its
     * numeric fields are Integer, so an absent value stays null. Unboxing such a getter result
     * into an int throws NullPointerException.
     */
    public static class BasicParameters implements Serializable {

        private String buttonImage;
        private String defaultValue;

        /**
         * isDefault and isNewOption are Integer here but int in the other entry classes, so code
         * copying values between those types must handle null first.
         */
        private Integer isDefault;
        private Integer isNewOption;
        private String menuName;
        private String menuNumber;
        private String paramDescribe;
        private String paramItemDescription;
        private String paramName;
        private String paramUnit;
        /**
         * sortNumber is only carried; nothing in these classes sorts a list by it, so ordering is
         * up to whoever reads the list.
         */
        private Integer sortNumber;
        private Integer status;

        public String getButtonImage() {
            return buttonImage;
        }

        public void setButtonImage(String buttonImage) {
            this.buttonImage = buttonImage;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Integer getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        public Integer getIsNewOption() {
            return isNewOption;
        }

        public void setIsNewOption(Integer isNewOption) {
            this.isNewOption = isNewOption;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuNumber() {
            return menuNumber;
        }

        public void setMenuNumber(String menuNumber) {
            this.menuNumber = menuNumber;
        }

        public String getParamDescribe() {
            return paramDescribe;
        }

        public void setParamDescribe(String paramDescribe) {
            this.paramDescribe = paramDescribe;
        }

        public String getParamItemDescription() {
            return paramItemDescription;
        }

        public void setParamItemDescription(String paramItemDescription) {
            this.paramItemDescription = paramItemDescription;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamUnit() {
            return paramUnit;
        }

        public void setParamUnit(String paramUnit) {
            this.paramUnit = paramUnit;
        }

        public Integer getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(Integer sortNumber) {
            this.sortNumber = sortNumber;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * A menu entry with ten fields: a String id, names and an image, plus int flags and a sort
     * number that default to 0 when absent. Basic_control and Control_buttons declare the same
     * fields with the same types, but the three are distinct classes. One cannot be used where
     * another is expected without copying field by field.
     */
    public static class Basic_dynamic_info implements Serializable {
        /**
         * Held as a String; BasicParameters, by contrast, carries no id at all.
         */
        private String id;
        private String menuName;
        private String menuNumber;
        private String paramName;
        private String paramItemDescription;
        private String buttonImage;
        /**
         * Primitive int, so an unset isDefault, isNewOption, sortNumber or status reads 0, the
         * same as an explicit 0; the same holds in the two classes that follow.
         */
        private int isDefault;
        private int isNewOption;
        private int sortNumber;
        private int status;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }


        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuName() {
            return menuName;
        }


        public void setMenuNumber(String menuNumber) {
            this.menuNumber = menuNumber;
        }

        public String getMenuNumber() {
            return menuNumber;
        }


        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamName() {
            return paramName;
        }


        public void setParamItemDescription(String paramItemDescription) {
            this.paramItemDescription = paramItemDescription;
        }

        public String getParamItemDescription() {
            return paramItemDescription;
        }


        public void setButtonImage(String buttonImage) {
            this.buttonImage = buttonImage;
        }

        public String getButtonImage() {
            return buttonImage;
        }


        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsDefault() {
            return isDefault;
        }


        public void setIsNewOption(int isNewOption) {
            this.isNewOption = isNewOption;
        }

        public int getIsNewOption() {
            return isNewOption;
        }


        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getSortNumber() {
            return sortNumber;
        }


        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }


    }

    /**
     * The same field layout as Basic_dynamic_info, used as the element type of Menu.basicControl.
     * Changing a field here does not change the other two look-alike classes.
     */
    public static class Basic_control implements Serializable {
        private String id;
        private String menuName;
        private String menuNumber;
        private String paramName;
        private String paramItemDescription;
        private String buttonImage;
        private int isDefault;
        private int isNewOption;
        private int sortNumber;
        private int status;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }


        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuName() {
            return menuName;
        }


        public void setMenuNumber(String menuNumber) {
            this.menuNumber = menuNumber;
        }

        public String getMenuNumber() {
            return menuNumber;
        }


        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamName() {
            return paramName;
        }


        public void setParamItemDescription(String paramItemDescription) {
            this.paramItemDescription = paramItemDescription;
        }

        public String getParamItemDescription() {
            return paramItemDescription;
        }


        public void setButtonImage(String buttonImage) {
            this.buttonImage = buttonImage;
        }

        public String getButtonImage() {
            return buttonImage;
        }


        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsDefault() {
            return isDefault;
        }


        public void setIsNewOption(int isNewOption) {
            this.isNewOption = isNewOption;
        }

        public int getIsNewOption() {
            return isNewOption;
        }


        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getSortNumber() {
            return sortNumber;
        }


        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }


    }

    /**
     * The same field layout as Basic_dynamic_info, used as the element type of
     * Menu.controlButtons. Like the other entry classes, it is static and can be built without an
     * outer instance.
     */
    public static class Control_buttons implements Serializable {


        private String id;
        private String menuName;
        private String menuNumber;
        private String paramName;
        private String paramItemDescription;
        private String buttonImage;
        private int isDefault;
        private int isNewOption;
        private int sortNumber;
        private int status;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }


        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuName() {
            return menuName;
        }


        public void setMenuNumber(String menuNumber) {
            this.menuNumber = menuNumber;
        }

        public String getMenuNumber() {
            return menuNumber;
        }


        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamName() {
            return paramName;
        }


        public void setParamItemDescription(String paramItemDescription) {
            this.paramItemDescription = paramItemDescription;
        }

        public String getParamItemDescription() {
            return paramItemDescription;
        }


        public void setButtonImage(String buttonImage) {
            this.buttonImage = buttonImage;
        }

        public String getButtonImage() {
            return buttonImage;
        }


        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsDefault() {
            return isDefault;
        }


        public void setIsNewOption(int isNewOption) {
            this.isNewOption = isNewOption;
        }

        public int getIsNewOption() {
            return isNewOption;
        }


        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getSortNumber() {
            return sortNumber;
        }


        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * A standalone three-string value holding color, describe and result, all null until set. It
     * is static, so it can be created without a UserInfoBean instance.
     */
    public static class Description implements Serializable {
        private String color;
        private String describe;
        private String result;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
