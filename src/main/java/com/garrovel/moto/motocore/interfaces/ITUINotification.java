/*
 * Callback for an event named by a key and sub-key, with a parameter map.
 */
package com.garrovel.moto.motocore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
