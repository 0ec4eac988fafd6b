/*
 * Presenter with no members of its own; everything comes from BasePresenter.
 */
package com.garrovel.moto.externalmoto.presenter;

import com.garrovel.moto.motocore.http.BasePresenter;

public class RecordListPresenter extends BasePresenter {

}
