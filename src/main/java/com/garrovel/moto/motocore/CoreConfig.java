package com.garrovel.moto.motocore;

import com.blankj.utilcode.util.SPUtils;

public class CoreConfig {
    /**
     * Only these keys are cleared; a new session key must be added here to be cleared.
     */
    private static final String[] SELF_INFO_KEYS = {"Token", "refreshToken", "bindingStatus", "vin", "phone",
            "userId", "controlPasswordStatus"};

    /**
     * Clears the stored session of the logged-in user; the agreement consent stays.
     */
    public static void clearSelfInfo() {
        for (String key : SELF_INFO_KEYS) {
            SPUtils.getInstance().remove(key);
        }
    }
}
