/*
 * Drives a list of extra vehicle control buttons. The "tcs" and "abs" rows show an on/off switch,
 * and every other row shows a four-step level selector. Each row's current state is looked up by
 * the button's menu number in a map set through updateBtnData, which must be set before rows bind.
 * User input is reported through OnActionLinListener as an action type and a status, and level
 * taps repaint the selector at once.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

public class MoreActionAdapter extends BaseQuickAdapter<UserInfoBean.Control_buttons,BaseViewHolder> {

    /**
     * Maps menu numbers to Double states, which are turned into decimal strings before comparison;
     * for example, 2.0 becomes "2.0".
     */
    private Map data;
    /**
     * Called directly by the switch and level click handlers, so it must be set before the user
     * can tap.
     */
    private OnActionLinListener onActionLinListener;

    public void setOnActionLinListener(OnActionLinListener onActionLinListener){
        this.onActionLinListener = onActionLinListener;
    }

    public MoreActionAdapter() {
        super(R.layout.item_more_action);
    }

    /**
     * Only stores the map reference; rows show new states only after they are rebound.
     */
    public void updateBtnData(Map data){
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserInfoBean.Control_buttons control_buttons) {

        baseViewHolder.setText(R.id.tvAcName,control_buttons.getMenuName());

        AppCompatTextView tvEnergy1 = baseViewHolder.findView(R.id.tvEnergy1);
        AppCompatTextView tvEnergy2 = baseViewHolder.findView(R.id.tvEnergy2);
        AppCompatTextView tvEnergy3 = baseViewHolder.findView(R.id.tvEnergy3);
        AppCompatTextView tvEnergy4 = baseViewHolder.findView(R.id.tvEnergy4);

        SwitchCompat swAc = baseViewHolder.findView(R.id.SwAc);
        LinearLayoutCompat llAction = baseViewHolder.findView(R.id.llAction);

        // A missing key yields null, and null + "" is "null". That matches none of the status
        // strings, so the switch keeps its previous check state and the level buttons keep their
        // previous highlight.
        String status = (Double) data.get(control_buttons.getMenuNumber())+"";

        if(control_buttons.getMenuNumber().equals("tcs")||control_buttons.getMenuNumber().equals("abs")){
            swAc.setVisibility(View.VISIBLE);
            llAction.setVisibility(View.GONE);

            if(status!=null){
                // Status "1.0" means off and "2.0" means on, matching the 1 and 2 sent back on
                // click.
                if(status.equals("1.0")) {
                    swAc.setChecked(false);
                }
                if(status.equals("2.0")) {
                    swAc.setChecked(true);
                }
            }

            // A click listener, not a checked-change listener, is used, so only user taps report
            // an action and the setChecked calls above send nothing.
            swAc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads isChecked after the click has toggled it, so checked is the new state,
                    // sent as 2 for on or 1 for off.
                    boolean checked = swAc.isChecked();
                    switch (control_buttons.getMenuNumber()){
                        case "tcs":
                            // tcs reports action type 20, and abs reports type 21.
                            onActionLinListener.onAction(20,checked?2:1);
                            break;
                        case "abs":
                            onActionLinListener.onAction(21,checked?2:1);
                            break;
                    }
                }
            });

        }else {
            swAc.setVisibility(View.GONE);
            llAction.setVisibility(View.VISIBLE);

            // Highlights the level that matches the bound state; for example, a map value of 3.0
            // becomes "3.0" and lights the fourth button.
            updatePowerBackUI(status,tvEnergy1,tvEnergy2,tvEnergy3,tvEnergy4);

            // The four buttons send levels 0 to 3 in order. handlebarHeat uses action type 25 and
            // cushionHeat type 26; any other menu number sends nothing but still repaints the
            // selector.
            tvEnergy1.setOnClickListener(v->{
                switch (control_buttons.getMenuNumber()){
                    case "handlebarHeat":
                        onActionLinListener.onAction(25,0);
                        break;
                    case "cushionHeat":
                        onActionLinListener.onAction(26,0);
                        break;
                }
                // Repaints with the tapped level right away, without waiting for the map to report
                // the new state.
                updatePowerBackUI("0.0",tvEnergy1,tvEnergy2,tvEnergy3,tvEnergy4);
            });

            tvEnergy2.setOnClickListener(v->{
                switch (control_buttons.getMenuNumber()){
                    case "handlebarHeat":
                        onActionLinListener.onAction(25,1);
                        break;
                    case "cushionHeat":
                        onActionLinListener.onAction(26,1);
                        break;
                }
                updatePowerBackUI("1.0",tvEnergy1,tvEnergy2,tvEnergy3,tvEnergy4);
            });

            tvEnergy3.setOnClickListener(v->{
                switch (control_buttons.getMenuNumber()){
                    case "handlebarHeat":
                        onActionLinListener.onAction(25,2);
                        break;
                    case "cushionHeat":
                        onActionLinListener.onAction(26,2);
                        break;
                }
                updatePowerBackUI("2.0",tvEnergy1,tvEnergy2,tvEnergy3,tvEnergy4);
            });

            tvEnergy4.setOnClickListener(v->{
                switch (control_buttons.getMenuNumber()){
                    case "handlebarHeat":
                        onActionLinListener.onAction(25,3);
                        break;
                    case "cushionHeat":
                        onActionLinListener.onAction(26,3);
                        break;
                }
                updatePowerBackUI("3.0",tvEnergy1,tvEnergy2,tvEnergy3,tvEnergy4);
            });
        }
    }

    /**
     * Gives one of the first four views the rounded background and white text, and clears the
     * other three to gray with no background. Status "0.0" to "3.0" selects index 0 to 3, and any
     * other string leaves all four unchanged. Callers pass four views.
     */
    public void updatePowerBackUI(String status,AppCompatTextView...tvs){
        if(status.equals("0.0")){
            tvs[0].setBackgroundResource(R.drawable.bg_round_btn);
            tvs[0].setTextColor(ContextCompat.getColor(getContext(),R.color.white));

            tvs[1].setBackground(null);
            tvs[1].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
            tvs[2].setBackground(null);
            tvs[2].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
            tvs[3].setBackground(null);
            tvs[3].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
        }else
        if(status.equals("1.0")){
            tvs[0].setBackground(null);
            tvs[0].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[1].setBackgroundResource(R.drawable.bg_round_btn);
            tvs[1].setTextColor(ContextCompat.getColor(getContext(),R.color.white));

            tvs[2].setBackground(null);
            tvs[2].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
            tvs[3].setBackground(null);
            tvs[3].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
        }else
        if(status.equals("2.0")){
            tvs[0].setBackground(null);
            tvs[0].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[1].setBackground(null);
            tvs[1].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[2].setBackgroundResource(R.drawable.bg_round_btn);
            tvs[2].setTextColor(ContextCompat.getColor(getContext(),R.color.white));

            tvs[3].setBackground(null);
            tvs[3].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
        }else
        if(status.equals("3.0")){
            tvs[0].setBackground(null);
            tvs[0].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[1].setBackground(null);
            tvs[1].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[2].setBackground(null);
            tvs[2].setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));

            tvs[3].setBackgroundResource(R.drawable.bg_round_btn);
            tvs[3].setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    /**
     * Carries an action type (20, 21, 25 or 26 from this adapter) and a status (1 or 2 for the
     * switch, 0 to 3 for levels).
     */
    public interface OnActionLinListener{
        void onAction(Integer type,Integer status);
    }
}
