/*
 * Immutable EventBus message carrying one string, such as bleConnectionFinish or
 * state_disconnected from BleConnectUtil.
 */
package com.garrovel.moto.motocore.ble;

/**
 * 蓝牙/车辆相关的EventBus消息
 */
public class EventMsg {
    private String msg;

    public EventMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
