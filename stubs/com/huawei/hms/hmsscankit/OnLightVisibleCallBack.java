// Stand-in for the Huawei Scan Kit (camera device, not served): torch button visibility.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
