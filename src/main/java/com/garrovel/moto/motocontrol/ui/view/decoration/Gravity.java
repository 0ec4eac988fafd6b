package com.garrovel.moto.motocontrol.ui.view.decoration;

/**
 * @description item的方向
 *
 */
public enum Gravity {
    /**
     * 顶部或者左边
     */
    Start,
    /**
     * 中间
     */
    Center,

    /**
     * 右边或底部
     */
    End
}
