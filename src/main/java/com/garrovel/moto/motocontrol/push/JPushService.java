/*
 * Adds nothing to JCommonService; it exists only as a named subclass.
 */
package com.garrovel.moto.motocontrol.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService{
}
