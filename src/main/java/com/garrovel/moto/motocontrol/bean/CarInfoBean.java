/*
 * Models a vehicle record: identity fields, a nested Config holding its settings, a string map for
 * live state and a list of model images, all Serializable. Every accessor simply stores or returns
 * a field reference, collections and Config included. So a caller that changes a returned map or
 * list changes this bean's own data. Both nested types are non-static inner classes, so each
 * instance is tied to an enclosing CarInfoBean. The state field is typed as a map of strings
 * rather than as State, so state is read by key from that map.
 */
package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 功能:车辆信息
 */
public class CarInfoBean implements Serializable {
    /**
     * Tenant, id and vin are plain strings with no checks; each starts null until set.
     */
    private String tenantId;
    private String id;
    private String vin;
    /** 车辆名称 */
    private String carName;
    /** 电瓶车牌号 */
    private String carNum;
    private String city;
    /** 实名认证标志位 */
    private int realNameRegStatus;
    private String carModelId;
    private String engineNumber;
    private String modelNumber;
    /**
     * Holds a single image reference. modelImageList below is a separate list, and this class does
     * not keep the two in step.
     */
    private String modelImage;
    /**
     * Timestamps are kept as strings, so no parsing or time-zone handling happens here.
     */
    private String createTime;
    private String updateTime;
    /** 控车密码设置标志位 */
    private int controlPasswordStatus;
    /** 信息配置 */
    private Config config;
    /** 车辆状态  --> MAP  */
    private Map<String, String> state;
    /** 车型图片集合 */
    private List<String> modelImageList;

    /**
     * Returns the live list, not a copy. Adding to it changes this bean, and it is null until set.
     */
    public List<String> getModelImageList() {
        return modelImageList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setModelImageList(List<String> modelImageList) {
        this.modelImageList = modelImageList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * This flag arrives as an int and starts at 0; this class attaches no meaning to any
     * particular code.
     */
    public int getRealNameRegStatus() {
        return realNameRegStatus;
    }

    public void setRealNameRegStatus(int realNameRegStatus) {
        this.realNameRegStatus = realNameRegStatus;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public int getControlPasswordStatus() {
        return controlPasswordStatus;
    }

    public void setControlPasswordStatus(int controlPasswordStatus) {
        this.controlPasswordStatus = controlPasswordStatus;
    }

    /**
     * Returns null until set, so a call such as getConfig().getTcs() needs a null check first.
     */
    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Returns the map itself. Keys and values are both strings, so any numeric state must be
     * parsed by the caller; for example, a value "1" needs Integer.parseInt before it is compared
     * with an int.
     */
    public Map<String, String> getState() {
        return state;
    }

    /**
     * Stores the map reference as given. A null map is accepted, and getState() then returns null.
     */
    public void setState(Map<String, String> state) {
        this.state = state;
    }

    /**
     * 车辆状态
     */
    public class State implements Serializable{
        /**
         * State is an inner class: creating one needs an outer instance, as in outer.new State().
         * Java serialization of a State also writes out its enclosing CarInfoBean.
         */
        private String id;
        private String vin;
        /** 车锁控制 */
        private int motoLock;
        /** 点火控制 */
        private int powerOn;
        /** 驾驶模式 */
        private int travel;
        /** 座桶锁状态 */
        private int sitBucketLock;
        /** 充电状态,0:未充电/1:正在充电/2:故障或充满 */
        private int chargeState;
        /** 预热状态,0:均未开启/1:空调开启/2:预热开启 ,在APP上显示为预热,不区分开启的是空调还是预热*/
        private int preheatState;
        /** 车辆在线状态 */
        private int isTBoxOffline;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getMotoLock() {
            return motoLock;
        }

        public void setMotoLock(int motoLock) {
            this.motoLock = motoLock;
        }

        public int getPowerOn() {
            return powerOn;
        }

        public void setPowerOn(int powerOn) {
            this.powerOn = powerOn;
        }

        public int getTravel() {
            return travel;
        }

        public void setTravel(int travel) {
            this.travel = travel;
        }

        public int getSitBucketLock() {
            return sitBucketLock;
        }

        public void setSitBucketLock(int sitBucketLock) {
            this.sitBucketLock = sitBucketLock;
        }

        /**
         * Per the field comment, 2 covers both fault and full, so this value alone cannot tell
         * those two cases apart.
         */
        public int getChargeState() {
            return chargeState;
        }

        public void setChargeState(int chargeState) {
            this.chargeState = chargeState;
        }

        /**
         * Per its comment, 1 and 2 both show as preheat in the app, so the preheat display applies
         * whenever the value is not 0.
         */
        public int getPreheatState() {
            return preheatState;
        }

        public void setPreheatState(int preheatState) {
            this.preheatState = preheatState;
        }

        /**
         * An int status that defaults to 0; the class defines no constant saying which value means
         * offline.
         */
        public int getIsTBoxOffline() {
            return isTBoxOffline;
        }

        public void setIsTBoxOffline(int isTBoxOffline) {
            this.isTBoxOffline = isTBoxOffline;
        }
    }


    /**
     * 车辆配置信息
     */
    public class Config implements Serializable{
        /**
         * Config is also an inner class, so the same outer-instance rule applies. It repeats the
         * settings fields of ActionConfigBean and adds bluetoothKey and autoLock, each a plain int
         * flag with no range check.
         */
        private String vin;
        /** 预热状态: 0-关闭, 1-开启 */
        private int preheat;
        /** 预热时间: 时分秒 */
        private String preheatTime;
        /** 预热运行周期: yyyyMMdd */
        private String preheatCycle;
        /** 电子钥匙回收: 0-关闭, 1-开启 */
        private int keRecovery;
        /** 安全体检: 0-关闭, 1-开启 */
        private int cushionCheck;
        /** 启动协助装置：0-OFF，1-ON */
        private int assistanceImplement;
        /** 撑脚检查：0-OFF，1-ON */
        private int sideBracketCheck;
        /** 欢迎灯光：0-ON，1-OFF */
        private int welcomeLighting;
        /** 充电功率限制：0-ON，1-OFF */
        private int chargePower;
        /** 低电量提醒：0-ON，1-OFF */
        private int lowChargeRemind;
        /** 自动SOS呼叫功能：0-ON，1-OFF */
        private int automaticSos;
        /** 呼叫号码 */
        private String automaticSosPhone;
        /** 防盗报警功能：0-OFF，1-ON */
        private int burglarAlarm;
        /** 钥匙无感解锁：0-OFF，1-ON */
        private int insensibilityUnlock;
        /** 摩托控制系统TCS：0-关闭，1-较强，2-强，3-弱；  */
        private int tcs;
        /** 摩托控制系统ABS：0-关闭，1-较强，2-强，3-弱； */
        private int abs;
        /** 蓝牙钥匙功能配置：0-OFF，1-ON */
        private int bluetoothKey;
        /** 自动锁车功能：0-OFF，1-ON */
        private int autoLock;

        /**
         * The default 0 reads as OFF per the field comment; any other int is stored unchanged.
         */
        public int getBluetoothKey() {
            return bluetoothKey;
        }

        public void setBluetoothKey(int bluetoothKey) {
            this.bluetoothKey = bluetoothKey;
        }

        public int getAutoLock() {
            return autoLock;
        }

        public void setAutoLock(int autoLock) {
            this.autoLock = autoLock;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getPreheat() {
            return preheat;
        }

        public void setPreheat(int preheat) {
            this.preheat = preheat;
        }

        public String getPreheatTime() {
            return preheatTime;
        }

        public void setPreheatTime(String preheatTime) {
            this.preheatTime = preheatTime;
        }

        public String getPreheatCycle() {
            return preheatCycle;
        }

        public void setPreheatCycle(String preheatCycle) {
            this.preheatCycle = preheatCycle;
        }

        public int getKeRecovery() {
            return keRecovery;
        }

        public void setKeRecovery(int keRecovery) {
            this.keRecovery = keRecovery;
        }

        public int getCushionCheck() {
            return cushionCheck;
        }

        public void setCushionCheck(int cushionCheck) {
            this.cushionCheck = cushionCheck;
        }

        public int getAssistanceImplement() {
            return assistanceImplement;
        }

        public void setAssistanceImplement(int assistanceImplement) {
            this.assistanceImplement = assistanceImplement;
        }

        public int getSideBracketCheck() {
            return sideBracketCheck;
        }

        public void setSideBracketCheck(int sideBracketCheck) {
            this.sideBracketCheck = sideBracketCheck;
        }

        /**
         * Per their comments, this flag and chargePower, lowChargeRemind and automaticSos use 0
         * for ON, the reverse of bluetoothKey or burglarAlarm. So a new Config with all zeros
         * reads as welcome lighting on but burglar alarm off.
         */
        public int getWelcomeLighting() {
            return welcomeLighting;
        }

        public void setWelcomeLighting(int welcomeLighting) {
            this.welcomeLighting = welcomeLighting;
        }

        public int getChargePower() {
            return chargePower;
        }

        public void setChargePower(int chargePower) {
            this.chargePower = chargePower;
        }

        public int getLowChargeRemind() {
            return lowChargeRemind;
        }

        public void setLowChargeRemind(int lowChargeRemind) {
            this.lowChargeRemind = lowChargeRemind;
        }

        public int getAutomaticSos() {
            return automaticSos;
        }

        public void setAutomaticSos(int automaticSos) {
            this.automaticSos = automaticSos;
        }

        public String getAutomaticSosPhone() {
            return automaticSosPhone;
        }

        /**
         * Stores the phone number as given, with no format check; it can be null while
         * automaticSos is 0.
         */
        public void setAutomaticSosPhone(String automaticSosPhone) {
            this.automaticSosPhone = automaticSosPhone;
        }

        public int getBurglarAlarm() {
            return burglarAlarm;
        }

        public void setBurglarAlarm(int burglarAlarm) {
            this.burglarAlarm = burglarAlarm;
        }

        public int getInsensibilityUnlock() {
            return insensibilityUnlock;
        }

        public void setInsensibilityUnlock(int insensibilityUnlock) {
            this.insensibilityUnlock = insensibilityUnlock;
        }

        /**
         * Accepts any int, though the field comment lists only 0 to 3.
         */
        public int getTcs() {
            return tcs;
        }

        public void setTcs(int tcs) {
            this.tcs = tcs;
        }

        public int getAbs() {
            return abs;
        }

        public void setAbs(int abs) {
            this.abs = abs;
        }
    }
}
