package com.garrovel.moto.motocore.ble.bleutils;

/**
 * 蓝牙连接回调（可能在非主线程回调）
 */
public interface BleConnectionCallBack {
    /**
     * 读取到的信号强度
     */
    void onRssi(int rssi);

    /**
     * 连接断开
     */
    void onDisconnect();

    /**
     * 收到设备通知，内容为大写十六进制字符串，如 "55AA"
     */
    void onRecive(String s);

    /**
     * 指令写入成功
     */
    void onSuccessSend();
}
