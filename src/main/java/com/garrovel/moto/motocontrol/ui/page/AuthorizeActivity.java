/*
 * Creates a time-limited authorization for the stored vehicle. The spinner chooses a one-day or
 * three-day term and writes the term and date range into the shared AuthorizeBody. The button then
 * adds the VIN, model, model id and remark and sends the body through AuthorizePresenter. The
 * returned text appears in a dialog that copies it to the clipboard. On start, the screen also
 * loads the authorization history for the same VIN into a HistoryAdapter list.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.AuthorizeHisBean;
import com.garrovel.moto.motocontrol.body.AuthorizeBody;
import com.garrovel.moto.motocontrol.presenter.AuthorizePresenter;
import com.garrovel.moto.motocontrol.ui.adapter.HistoryAdapter;
import com.garrovel.moto.motocontrol.ui.view.AuthorizeTipDialog;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.DateTimeUtil;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class AuthorizeActivity extends BaseActivity<AuthorizePresenter> {
    private HistoryAdapter mAdapter;
    /**
     * Model name from the "mode" extra; it is shown in tvVin and sent as the body's model.
     */
    private String mode;
    private String modelId;
    /**
     * A single request body is reused for every submit, so its date fields keep whatever the
     * spinner last wrote.
     */
    AuthorizeBody body = new AuthorizeBody();
    private AppCompatButton btSet;
    private AppCompatEditText etRemark;
    private AppCompatTextView tvVin;
    private AppCompatTextView tvDate;

    @Override
    protected AuthorizePresenter createPresent() {
        return new AuthorizePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorize;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("新建授权", ITitleBarLayout.Position.MIDDLE);
        mode = getIntent().getStringExtra("mode");
        modelId = getIntent().getStringExtra("modelId");
        AppCompatSpinner spinner = this.findViewById(R.id.sp);
        List<String> splist = new ArrayList<>();
        splist.add("一天");
        splist.add("三天");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, splist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // AdapterView reports the initial selection after layout, so the one-day term and its
        // dates are filled in even if the user never touches the spinner.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Start and end are taken when the item is selected, not when the request is sent.
                // For example, choosing index 1 at time T makes the end T plus three days,
                // formatted as yyyy-MM-dd HH:mm:ss.
                LocalDateTime time = LocalDateTime.now();
                String now =DateTimeUtil.LoaclDateTimeToStr(time, "yyyy-MM-dd HH:mm:ss");
                LocalDateTime date = null;
                if(position == 0){
                    date = time.plusDays(1);
                }
                if(position == 1){
                    date = time.plusDays(3);
                }
                String endDate =DateTimeUtil.LoaclDateTimeToStr(date, "yyyy-MM-dd HH:mm:ss");
                // splist为自己的数据list
                tvDate.setText(endDate);
                // The term holds the label text itself, and dateStr joins the start and end with
                // "--".
                body.setTerm(splist.get(position));
                body.setDateStr(now+"--"+endDate);
                body.setEndDate(endDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        etRemark = this.findViewById(R.id.etRemark);
        tvVin = this.findViewById(R.id.tvVin);
        tvVin.setText(mode);
        tvDate = this.findViewById(R.id.tvDate);
        btSet = this.findViewById(R.id.btSet);

        btSet.setOnClickListener(v -> {
            // The VIN is read from SPUtils at click time, so it matches the key used for the
            // history request below.
            body.setVin(SPUtils.getInstance().getString("vin"));
            body.setModel(mode);
            body.setModelId(modelId);
            body.setRemark(etRemark.getText().toString());
            // Both callbacks leave onError empty, so a failed request changes nothing on screen.
            mPresenter.authorize(body,new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    showAuthorize(data);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        });


        RecyclerView mRecyclerView = this.findViewById(R.id.recyclerView);
        mAdapter = new HistoryAdapter();
        RecyclerViewUtils.setLinearLayoutManager(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // The list stays empty if the history request fails, because onError does nothing.
        mPresenter.getAuthHis(SPUtils.getInstance().getString("vin"),new IUIKitCallback<List<AuthorizeHisBean>>() {
            @Override
            public void onSuccess(List<AuthorizeHisBean> data) {
                mAdapter.setList(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });



    }


    /**
     * builder() is called before the setters. The positive button copies the content as plain text
     * labelled "text" and then finishes the activity. Cancel-outside is enabled on the dialog.
     */
    private void showAuthorize(String content){
        AuthorizeTipDialog tipDialog = new AuthorizeTipDialog(this);
        tipDialog.builder();
        tipDialog.setContent(content);
        tipDialog.setCancelOutside(true);
        tipDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", content));
                finish();
            }
        });
        tipDialog.show();
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
