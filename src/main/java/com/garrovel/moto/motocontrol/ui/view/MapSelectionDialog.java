/*
 * Bottom sheet with three map rows and a cancel row. init wires every row to onClick. onClick
 * reports the chosen index to the OnMapSelect callback given in the constructor, then dismisses
 * the sheet.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.view.View;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.dialog.BaseBottomSheetFragment;

/**
 * Bottom sheet to pick the map app for navigation: 0 Baidu, 1 AMap, 2 Tencent.
 */
public class MapSelectionDialog extends BaseBottomSheetFragment implements View.OnClickListener {

    /**
     * Must not be null, as onClick calls it without a check.
     */
    private OnMapSelect onMapSelect;

    public MapSelectionDialog(OnMapSelect onMapSelect) {
        this.onMapSelect = onMapSelect;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_map_selection;
    }

    @Override
    public void init() {
        mRootView.findViewById(R.id.tvMapBd).setOnClickListener(this);
        mRootView.findViewById(R.id.tvMapGd).setOnClickListener(this);
        mRootView.findViewById(R.id.tvMapGg).setOnClickListener(this);
        mRootView.findViewById(R.id.tvCancle).setOnClickListener(this);
    }

    /**
     * Empty: the sheet keeps no view model.
     */
    @Override
    protected void initViewModel() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMapBd) {
            onMapSelect.setOnMapSelect(0);
        } else if (v.getId() == R.id.tvMapGd) {
            onMapSelect.setOnMapSelect(1);
        } else if (v.getId() == R.id.tvMapGg) {
            onMapSelect.setOnMapSelect(2);
        }
        // Also reached for the cancel row, which therefore closes the sheet without calling the
        // callback.
        dismiss();
    }

    public interface OnMapSelect {
        void setOnMapSelect(int type);
    }
}
