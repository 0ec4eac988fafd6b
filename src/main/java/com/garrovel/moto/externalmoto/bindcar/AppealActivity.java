/*
 * Collects a vehicle appeal: a VIN of at least 17 characters plus four photos (hand-held ID,
 * hand-held driving licence, registration certificate, purchase invoice), each uploaded separately
 * before submission. Each photo slot has a preview image, an add icon and a reload label. Tapping
 * the icon or the label runs selectImg, which checks storage permission, opens a single-image
 * picker in selectPic and uploads the chosen file through BindPresenter. A successful upload
 * stores the returned attachment id in that slot's urlId field, chosen by a CODE_ constant.
 * Submitting checks the VIN and that all four ids are non-zero, sends them in a BindBody and, on
 * success, clears the activity stack and moves to InAppealActivity.
 */
package com.garrovel.moto.externalmoto.bindcar;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.garrovel.moto.externalmoto.GlideEngine;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.bean.UploadBean;
import com.garrovel.moto.externalmoto.bindcar.body.BindBody;
import com.garrovel.moto.externalmoto.presenter.BindPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 车辆申诉
 */
public class AppealActivity extends BaseActivity<BindPresenter> implements View.OnClickListener {
    /**
     * Slot 1 (hand-held ID) has three views: the preview that receives the uploaded picture, the
     * add icon that is hidden after an upload, and the reload label that appears after an upload
     * so the photo can be replaced. Slots 2 to 4 repeat this trio.
     */
    private AppCompatImageView ivUpload1;
    private AppCompatTextView tvUploadReload1;
    private AppCompatImageView ivUploadLogo1;

    private AppCompatImageView ivUpload2;
    private AppCompatTextView tvUploadReload2;
    private AppCompatImageView ivUploadLogo2;

    private AppCompatImageView ivUpload3;
    private AppCompatTextView tvUploadReload3;
    private AppCompatImageView ivUploadLogo3;

    private AppCompatImageView ivUpload4;
    private AppCompatTextView tvUploadReload4;
    private AppCompatImageView ivUploadLogo4;

    private AppCompatTextView tvSubmit;
    private AppCompatEditText etVin;

    /**
     * Slot keys passed through selectImg and selectPic so that the upload callback knows which
     * urlId field to fill. In this class they are only compared in that switch.
     */
    public static final int CODE_ID = 10001;
    public static final int CODE_DRIVE = 10002;
    public static final int CODE_CAR = 10003;
    public static final int CODE_INVOICE = 10004;

    /**
     * Attachment ids returned by the server for slots 1 to 4. A value of 0 means nothing has been
     * uploaded for that slot, and submit stops while any id is 0. Uploading again for a slot
     * overwrites its id.
     */
    private Long urlId1 = 0L;
    private Long urlId2 = 0L;
    private Long urlId3 = 0L;
    private Long urlId4 = 0L;

    /**
     * Opens the appeal screen and finishes the caller, so pressing back here does not return to
     * the scanning or manual-binding screen that launched it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AppealActivity.class));
        activity.finish();
    }

    @Override
    protected BindPresenter createPresent() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("车辆申诉", ITitleBarLayout.Position.MIDDLE);
        ivUpload1 = findViewById(R.id.ivUpload1);
        tvUploadReload1 = findViewById(R.id.tvUploadReload1);
        ivUploadLogo1 = findViewById(R.id.ivUploadLogo1);
        ivUpload2 = findViewById(R.id.ivUpload2);
        tvUploadReload2 = findViewById(R.id.tvUploadReload2);
        ivUploadLogo2 = findViewById(R.id.ivUploadLogo2);
        ivUpload3 = findViewById(R.id.ivUpload3);
        tvUploadReload3 = findViewById(R.id.tvUploadReload3);
        ivUploadLogo3 = findViewById(R.id.ivUploadLogo3);
        ivUpload4 = findViewById(R.id.ivUpload4);
        tvUploadReload4 = findViewById(R.id.tvUploadReload4);
        ivUploadLogo4 = findViewById(R.id.ivUploadLogo4);
        tvSubmit = findViewById(R.id.tvSubmit);
        etVin = findViewById(R.id.etVin);
        // Listeners are attached only after every view field has been assigned, because onClick
        // reads all of them.
        initEvent();
    }


    /**
     * Entry point for every slot tap. If storage permission is already granted, the picker opens
     * at once. Otherwise a dialog explains the need for storage: its confirm button opens the
     * picker, and its cancel button finishes the whole appeal screen, discarding any ids uploaded
     * so far. Touching outside the dialog does not dismiss it.
     */
    private void selectImg(int requestCode, ImageView img, ImageView addImg, TextView reloadTv) {
        if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            selectPic(requestCode, img, addImg, reloadTv);
        } else {
            new CommonDialog(mContext).builder().setCancelable(true)
                    .setCancelOutside(false)
                    .setTitle("我们需要申请您设备的存储权限,\n使客服人员快速审核")
                    .setDialogWidth(0.85f)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPic(requestCode, img, addImg, reloadTv);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Both the add icon and the reload label of each slot are routed to onClick. The preview image
     * itself has no listener.
     */
    private void initEvent() {
        tvUploadReload1.setOnClickListener(this);
        ivUploadLogo1.setOnClickListener(this);
        tvUploadReload2.setOnClickListener(this);
        ivUploadLogo2.setOnClickListener(this);
        tvUploadReload3.setOnClickListener(this);
        ivUploadLogo3.setOnClickListener(this);
        tvUploadReload4.setOnClickListener(this);
        ivUploadLogo4.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Single-image picker. The preview is swapped in once the upload succeeds, so a failed upload
     * leaves the slot showing the photo whose id it keeps.
     */
    private void selectPic(int requestCode, ImageView img, ImageView addImg, TextView reloadTv) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理结果回调
                        if (result != null && result.size() > 0) {
                            // Only the first picked entry is used. Its display path (getPath) is
                            // kept for loading the preview, while the file sent to the server is
                            // built from getRealPath.
                            LocalMedia localMedia = result.get(0);
                            // 处理选择的媒体文件
                            String path = localMedia.getPath();
                            // The upload callback captures requestCode and the three slot views,
                            // so each result updates only its own slot's fields, even when uploads
                            // for different slots overlap.
                            mPresenter.upLoad(new File(localMedia.getRealPath()), new IUIKitCallback<UploadBean>() {
                                @Override
                                public void onSuccess(UploadBean urlBean) {
                                    ToastUtils.show("图片上传成功");
                                    // On success the slot switches state: the preview is shown,
                                    // the add icon is removed and the reload label appears. From
                                    // then on, the slot is re-picked through the label.
                                    GlideEngine.createGlideEngine().loadImage(AppealActivity.this, path, img);
                                    addImg.setVisibility(View.GONE);
                                    reloadTv.setVisibility(View.VISIBLE);
                                    // Example: a tap on tvUploadReload3 passes CODE_CAR, so the
                                    // returned attachment id goes to urlId3.
                                    switch (requestCode) {
                                        case CODE_ID:
                                            urlId1 = urlBean.getAttachId();
                                            break;
                                        case CODE_DRIVE:
                                            urlId2 = urlBean.getAttachId();
                                            break;
                                        case CODE_CAR:
                                            urlId3 = urlBean.getAttachId();
                                            break;
                                        case CODE_INVOICE:
                                            urlId4 = urlBean.getAttachId();
                                            break;
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    ToastUtils.show(errMsg);
                                }
                            });
                        }
                    }

                    // Cancelling the picker leaves the slot's views and id untouched.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The icon and label of the same slot share a case, so either one starts the same
        // pick-and-upload for that slot.
        switch (v.getId()) {
            case R.id.ivUploadLogo1:
            case R.id.tvUploadReload1:
                selectImg(CODE_ID, ivUpload1, ivUploadLogo1, tvUploadReload1);
                break;
            case R.id.ivUploadLogo2:
            case R.id.tvUploadReload2:
                selectImg(CODE_DRIVE, ivUpload2, ivUploadLogo2, tvUploadReload2);
                break;
            case R.id.ivUploadLogo3:
            case R.id.tvUploadReload3:
                selectImg(CODE_CAR, ivUpload3, ivUploadLogo3, tvUploadReload3);
                break;
            case R.id.ivUploadLogo4:
            case R.id.tvUploadReload4:
                selectImg(CODE_INVOICE, ivUpload4, ivUploadLogo4, tvUploadReload4);
                break;
            case R.id.tvSubmit:
                BindBody bindBody = new BindBody();
                String vin = etVin.getText().toString();
                // Only a minimum length is enforced. A 16-character VIN is rejected, while 17 or
                // more characters pass unchanged, with no trimming or character check.
                if (TextUtils.isEmpty(vin) || vin.length() < 17) {
                    ToastUtils.show("请输入正确的VIN");
                    return;
                }
                // The checks run in slot order and stop at the first missing photo, so the toast
                // always names the earliest slot whose id is still 0.
                if (urlId1 == 0) {
                    ToastUtils.show("请上传本人手持身份证照片");
                    return;
                }
                if (urlId2 == 0) {
                    ToastUtils.show("请上传本人手持行驶证照片");
                    return;
                }

                if (urlId3 == 0) {
                    ToastUtils.show("请上传车辆登记证照片");
                    return;
                }

                if (urlId4 == 0) {
                    ToastUtils.show("请上传购车发票");
                    return;
                }


                // Ids are added in slot order: ID, driving licence, registration, invoice. After
                // the checks above all four are non-zero, so the list always holds four entries in
                // that order.
                List<Long> idsList = new ArrayList<>();
                if (urlId1 != 0) {
                    idsList.add(urlId1);
                }
                if (urlId2 != 0) {
                    idsList.add(urlId2);
                }
                if (urlId3 != 0) {
                    idsList.add(urlId3);
                }
                if (urlId4 != 0) {
                    idsList.add(urlId4);
                }
                bindBody.setVin(vin);
                bindBody.setFileIds(idsList);
                // On success, every activity is finished before the under-review screen is
                // started, so back cannot reach the binding flow. On failure the user stays here
                // with all uploaded ids intact and sees the server message.
                mPresenter.bindSubmit(bindBody, new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("申诉材料提交成功");
                        ActivityUtils.finishAllActivities();
                        InAppealActivity.start(AppealActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }
                });
                break;
        }

    }
}
