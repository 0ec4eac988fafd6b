/*
 * Presenter subclass that adds nothing beyond what BasePresenter provides.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.garrovel.moto.motocore.http.BasePresenter;

public class SetControlPwdpresenter extends BasePresenter {
}
