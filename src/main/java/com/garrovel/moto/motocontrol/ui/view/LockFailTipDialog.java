/*
 * Reuses UnlockFailTipDialog's layout, replacing its title and filling the content with an HTML
 * text whose img tags are resolved through ImageGetter.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.utils.ImageGetter;

/**
 * Full-screen tip shown when locking fails; the unlock tip's dialog with the advice for locking.
 */
public class LockFailTipDialog extends UnlockFailTipDialog {
    private Context mContext;

    public LockFailTipDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public LockFailTipDialog builder() {
        // The lookups below read dialog and getTxt_title(), so they come after super.builder().
        super.builder();
        getTxt_title().setText("关锁失败");
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // Html.fromHtml asks ImageGetter for a drawable for each img src name. HTML ignores the \n
        // characters, so the <br> tags make the line breaks.
        tv_content.setText(Html.fromHtml("车辆可能处于离线状态或网络环境较差，<br>推荐使用蓝牙关锁 <br><br>  蓝牙关锁使用方法：\n<br>1.保持app处于打开状态下靠近车辆\n<br>2.点击下方【确定】按钮后返回首页，在车辆右下角点击 <img src='ic_ble_discontect'/> 图标连接车辆蓝牙\n<br>3.蓝牙连接成功后（蓝牙图标为  <img src='ic_ble_con'/> ）远离车辆即可自动关锁",new ImageGetter(mContext),null));
        return this;
    }
}
