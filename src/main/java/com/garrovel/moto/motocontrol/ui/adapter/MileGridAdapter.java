/*
 * Fills a grid of tiles from a list of BasicStaticInfo. Each tile shows a menu name over a
 * value-plus-unit line whose number is drawn larger. Views are inflated once and their text views
 * cached in the view tag. setInfoList swaps the list without notifying the grid itself.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BasicStaticInfo;

import java.util.List;

public class MileGridAdapter extends BaseAdapter {
    private Context context;
    private List<BasicStaticInfo> infoList;
    private ViewHolder holder;

    public MileGridAdapter(Context context, List<BasicStaticInfo> infoList) {
        this.context = context;
        this.infoList = infoList;
    }


    public void setInfoList(List<BasicStaticInfo>infoList){
        this.infoList = infoList;
    }

    public MileGridAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getCount() {
        // A null list, as the one-argument constructor leaves it, reports zero tiles, so the grid
        // draws nothing.
        return infoList!=null?infoList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a fresh inflate whose two text views are cached in a ViewHolder
        // tag; a recycled view reads that tag instead.
        if(view==null){
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gd_mile_item,null);
            holder = new ViewHolder();
            holder.tv_des = view.findViewById(R.id.tv_des);
            holder.tv_info = view.findViewById(R.id.tv_info);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_des.setText(infoList.get(i).getMenuName());
        String infoText ="";
        String num =infoList.get(i).getDefaultValue()+"";
        String value =infoList.get(i).getValue();
        // A non-empty stored value wins; otherwise the default value is shown. Example: value ""
        // and default 120 with unit "km" gives "120 km".
        if(!TextUtils.isEmpty(value)){
            num = value;
        }
        num = num+" ";
        String unit = infoList.get(i).getParamUnit();
        infoText =num+unit;
        SpannableString spannableString = new SpannableString(infoText);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.dp2px(28));
        // The span covers num including its trailing space, so in "120 km" the first four
        // characters are drawn at 28dp and the unit keeps the view's own size.
        spannableString.setSpan(span,0,num.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tv_info.setText(spannableString);
        return view;
    }

    public class ViewHolder {
        public TextView tv_des;
        public TextView tv_info;
    }
}
