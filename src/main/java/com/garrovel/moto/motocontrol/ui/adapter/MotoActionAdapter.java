/*
 * Lays out vehicle quick actions in rows of up to four slots; each item is a list of controls
 * whose first four entries fill the slots in order. Each shown slot gets the control's name, an
 * icon (the bundled "more" drawable, the control's image or a fallback) and a click handler that
 * toAction chooses by menu number. Some controls open activities directly or through MotoCore, and
 * the rest go to the GoMore callback, which must be set before taps. Lock, unlock and car search
 * first check a stored control-password flag.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.ui.page.MotoEngineInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.PlayerActivity;
import com.garrovel.moto.motocontrol.ui.page.info.BatteryInfoActivity;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MotoActionAdapter extends BaseQuickAdapter<List<UserInfoBean.Basic_control>,BaseViewHolder> {

    public MotoActionAdapter() {
        super(R.layout.item_moto_action);
    }

    /**
     * Receives the "more", "burglarproof", "fence", "car_search", "unlock" and "atresia" taps, so
     * it must be set through setGoMore before any of those slots is tapped.
     */
    public GoMore goMore;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<UserInfoBean.Basic_control> basic_controlList) {

        // All four slots start INVISIBLE, so a reused row never shows slots left from a longer
        // list, and hidden slots still keep their space so the visible ones stay aligned.
        LinearLayoutCompat llAction1 = baseViewHolder.findView(R.id.llAction1);
        llAction1.setVisibility(View.INVISIBLE);

        LinearLayoutCompat llAction2 = baseViewHolder.findView(R.id.llAction2);
        llAction2.setVisibility(View.INVISIBLE);

        LinearLayoutCompat llAction3 = baseViewHolder.findView(R.id.llAction3);
        llAction3.setVisibility(View.INVISIBLE);

        LinearLayoutCompat llAction4 = baseViewHolder.findView(R.id.llAction4);
        llAction4.setVisibility(View.INVISIBLE);

        AppCompatTextView tvAction1 = baseViewHolder.findView(R.id.tvAction1);
        AppCompatTextView tvAction2 = baseViewHolder.findView(R.id.tvAction2);
        AppCompatTextView tvAction3 = baseViewHolder.findView(R.id.tvAction3);
        AppCompatTextView tvAction4 = baseViewHolder.findView(R.id.tvAction4);

        AppCompatImageView imAction1 = baseViewHolder.findView(R.id.imAction1);
        AppCompatImageView imAction2 = baseViewHolder.findView(R.id.imAction2);
        AppCompatImageView imAction3 = baseViewHolder.findView(R.id.imAction3);
        AppCompatImageView imAction4 = baseViewHolder.findView(R.id.imAction4);

        // Indexes 0 to 3 fill slots 1 to 4, and entries from index 4 on are ignored; for example,
        // a list of two leaves slots 3 and 4 invisible.
        for(int i = 0;i<basic_controlList.size();i++){
            UserInfoBean.Basic_control basic_control = basic_controlList.get(i);
            if(i==0){
                tvAction1.setText(basic_control.getMenuName());
                // The "more" entry uses the bundled ic_more_action drawable and ignores any button
                // image.
                if(basic_control.getMenuNumber().equals("more")){
                    GlideEngine.loadImage(imAction1,R.drawable.ic_more_action);
                }else{
                    loadImageIcon(imAction1, basic_control.getButtonImage());
                }
                llAction1.setVisibility(View.VISIBLE);

                toAction(basic_control, llAction1);
            }else
            if(i==1){
                tvAction2.setText(basic_control.getMenuName());
                if(basic_control.getMenuNumber().equals("more")){
                    GlideEngine.loadImage(imAction2,R.drawable.ic_more_action);
                }else{
                    loadImageIcon(imAction2, basic_control.getButtonImage());
                }

                llAction2.setVisibility(View.VISIBLE);

                toAction(basic_control, llAction2);
            }else
            if(i==2){
                tvAction3.setText(basic_control.getMenuName());
                if(basic_control.getMenuNumber().equals("more")){
                    GlideEngine.loadImage(imAction3,R.drawable.ic_more_action);
                }else{
                    loadImageIcon(imAction3, basic_control.getButtonImage());
                }
                llAction3.setVisibility(View.VISIBLE);

                toAction(basic_control, llAction3);
            }else
            if(i==3){
                tvAction4.setText(basic_control.getMenuName());
                if(basic_control.getMenuNumber().equals("more")){
                    GlideEngine.loadImage(imAction4,R.drawable.ic_more_action);
                }else{
                    loadImageIcon(imAction4, basic_control.getButtonImage());
                }
                llAction4.setVisibility(View.VISIBLE);

                toAction(basic_control, llAction4);
            }
        }
    }

    /**
     * A null or empty image URL falls back to the local ic_find_moto drawable; otherwise the
     * string is loaded through GlideEngine.
     */
    private void loadImageIcon(AppCompatImageView imAction, String image) {
        if(TextUtils.isEmpty(image)){
            GlideEngine.loadImage(imAction,R.drawable.ic_find_moto);
        }else{
            GlideEngine.loadImage(imAction,image);
        }
    }

    public void setGoMore(GoMore goMore){
        this.goMore = goMore;
    }


    /**
     * The checks are separate ifs on distinct strings, so at most one listener is set. A menu
     * number that matches none leaves whatever listener the view already had.
     */
    private void toAction(UserInfoBean.Basic_control basic_control, View itemView) {
        // obd
        if(basic_control.getMenuNumber().equals("obd")){
            itemView.setOnClickListener(v->{
                // Opens the activity registered under "DagnoseActivity" through MotoCore with an
                // empty Bundle.
                MotoCore.startActivity("DagnoseActivity",new Bundle());
            });
        }
        // more
        if(basic_control.getMenuNumber().equals("more")){
            itemView.setOnClickListener(v->{
                goMore.onGoMore();
            });
        }
        // 防盗
        if(basic_control.getMenuNumber().equals("burglarproof")){
            itemView.setOnClickListener(v->{
                goMore.antiTheft();
            });
        }
        // 电子围栏
        if(basic_control.getMenuNumber().equals("fence")){
            itemView.setOnClickListener(v->{
                goMore.onGoFence();
            });
        }
        // 寻车
        if(basic_control.getMenuNumber().equals("car_search")){
            itemView.setOnClickListener(v->{
                // A stored "controlPasswordStatus" of 0, which is also the default when nothing
                // was saved, opens ControlPasswordActivity with control_type 0 instead. Any other
                // value goes on to goMore.carSearch().
                if(SPUtils.getInstance().getInt("controlPasswordStatus", 0)==0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("control_type",0);
                    MotoCore.startActivity("ControlPasswordActivity",bundle);
                }else{
                    goMore.carSearch();
                }
            });
        }
        //开锁
        if(basic_control.getMenuNumber().equals("unlock")){
            itemView.setOnClickListener(v->{

                // Same password gate as car search, applied before unlocking.
                if(SPUtils.getInstance().getInt("controlPasswordStatus", 0)==0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("control_type",0);
                    MotoCore.startActivity("ControlPasswordActivity",bundle);
                }else{
                    goMore.unlock();
                }
            });
        }
        //关锁
        if(basic_control.getMenuNumber().equals("atresia")){
            itemView.setOnClickListener(v->{

                // Same gate, applied before locking.
                if(SPUtils.getInstance().getInt("controlPasswordStatus", 0)==0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("control_type",0);
                    MotoCore.startActivity("ControlPasswordActivity",bundle);
                }else{
                    goMore.lock();
                }
            });
        }
        // 查询车辆信息
        if(basic_control.getMenuNumber().equals("engineInfo")){
            itemView.setOnClickListener(v->{
                // These three entries start local activities with plain intents from the adapter's
                // context and no extras.
                getContext().startActivity(new Intent(getContext(), MotoEngineInfoActivity.class));
            });
        }
        // 播放监控事件
        if(basic_control.getMenuNumber().equals("holographicRecord")){
            itemView.setOnClickListener(v->{
                getContext().startActivity(new Intent(getContext(), PlayerActivity.class));
            });
        }
        // 查看电瓶信息
        if(basic_control.getMenuNumber().equals("batteryInfo")){
            itemView.setOnClickListener(v->{
                getContext().startActivity(new Intent(getContext(), BatteryInfoActivity.class));
            });
        }
    }

    /**
     * Each method matches one menu number in toAction: onGoMore to "more", antiTheft to
     * "burglarproof", onGoFence to "fence", carSearch to "car_search", unlock to "unlock" and lock
     * to "atresia".
     */
    public interface GoMore {
        // 更多
        void onGoMore();
        // 电子围栏
        void onGoFence();
        // 防盗
        void antiTheft();
        // 寻车
        void carSearch();
        // 开锁
        void unlock();
        // 上锁
        void lock();
    }
}
