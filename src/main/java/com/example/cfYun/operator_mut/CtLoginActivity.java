/*
 * Builds the one-tap login screen entirely in code: a RelativeLayout root holds the inflated login
 * layout and a custom navigation bar, each styled and placed from static OnenessAuthThemeConfig
 * fields. User actions are not handled here but forwarded to the theme listener from
 * OnenessAuthThemeConfig.getAuthThemListener(), and a permitted login tap also goes to the
 * LoginOnClick callback. The privacyChecked field, kept in step with the checkbox, is the state
 * shared between the checkbox listener and the login button. The privacy line is assembled from
 * configured clause texts plus a clause chosen by OperatorInfo.operatorType, each one a
 * PrivacySpan that opens PrivacyActivity with url and name extras. currentInstance exposes the
 * latest live instance statically and is cleared in onDestroy.
 */
package com.example.cfYun.operator_mut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cfYun.R;
import com.example.cfYun.themeconfig.OnenessAuthThemeConfig;
import com.example.cfYun.utils.LoginOnClick;

import authsdk.internal.core.data.LoginNumber;
import authsdk.internal.core.operator.OperatorInfo;
import authsdk.internal.core.util.UiUtils;

public class CtLoginActivity extends AppCompatActivity {
    /**
     * Same object as this; kept as a field so the anonymous listeners and spans can pass it to the
     * theme listener and to Intent constructors.
     */
    public Context context;
    /**
     * Static handle to the live screen for code outside this class; onDestroy clears it only if it
     * still points at the instance being destroyed.
     */
    public static CtLoginActivity currentInstance;

    /**
     * Mirrors the checkbox: only the checkbox listener writes it, and the login button reads it to
     * choose between logging in and reporting onUnCheckedState. It starts false, so login is
     * refused until the box reports checked.
     */
    public Boolean privacyChecked = false;

    /**
     * All configuration is read here, once, so later changes to OnenessAuthThemeConfig do not
     * reach the visible screen, except values read inside click handlers such as the clause URLs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The static field points at the most recently created instance until it is destroyed.
        currentInstance = this;

        //由应用绘制状态栏背景
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Both window flags are needed for setStatusBarColor below to take effect: the
        // system-bar-background flag lets the window paint the bar, and a translucent status bar
        // would not show the color.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(OnenessAuthThemeConfig.statusBarColor);
        //状态栏深色图标
        View decor = this.getWindow().getDecorView();
        // Replaces any other system UI visibility flags with the light-status-bar flag, which
        // draws dark status icons over a light statusBarColor.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Later children of a RelativeLayout draw above earlier ones, so the login layout goes in
        // first, the navigation bar over its top edge, and onAddCustomLayout views last, above
        // both.
        RelativeLayout mContainer = new RelativeLayout(context);
        this.setContentView(mContainer);

        //加载布局
        int layoutId = R.layout.activity_ct_login;
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflated with a null root, so the layout's own root params are dropped, which is why
        // lpLogin is created and set below. Child views keep params typed by their XML parents,
        // and the casts below depend on those types.
        RelativeLayout mLoginLayout = (RelativeLayout) factory.inflate(layoutId, null);
        //登录界面的背景图片
        mLoginLayout.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.authBGImgPath));
        //让背景图片全屏
        LayoutParams lpLogin = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mLoginLayout.setLayoutParams(lpLogin);
        //把主登录界面的布局加载到container中
        mContainer.addView(mLoginLayout);
        //自定义导航条
        RelativeLayout customNav = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_navigator, null);
        customNav.setBackgroundColor(0xFFFFFF);
        LayoutParams lpNav = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpNav.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lpNav.topMargin = 0;
        // All sizes and margins in this method pass through dpToPx to become pixels, while text
        // sizes go to setTextSize as given, in sp.
        lpNav.height = UiUtils.dpToPx(context, OnenessAuthThemeConfig.navHeight);
        customNav.setLayoutParams(lpNav);
        mContainer.addView(customNav);
        ImageButton navImageView = customNav.findViewById(R.id.custom_nav_iv);
        // Params are changed in place rather than reassigned; this works because onCreate runs
        // before the first layout pass reads them.
        RelativeLayout.LayoutParams naviParams = (RelativeLayout.LayoutParams) navImageView.getLayoutParams();
        naviParams.width = UiUtils.dpToPx(context, OnenessAuthThemeConfig.navReturnImageWeight);   //图标宽度
        naviParams.height = UiUtils.dpToPx(context, OnenessAuthThemeConfig.navReturnImageHeight); //图标高度
        // Only the left margin is configurable; top, right and bottom stay 0.
        naviParams.setMargins(UiUtils.dpToPx(context, OnenessAuthThemeConfig.navReturnImgOffsetX), 0, 0, 0);

        //返回按钮图标
        if (OnenessAuthThemeConfig.navReturnImage != null){
            navImageView.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.navReturnImage));
        }

        TextView navTv = customNav.findViewById(R.id.custom_nav_title);
        navTv.setTextSize(OnenessAuthThemeConfig.navTextSize);
        navTv.setText(OnenessAuthThemeConfig.navText);
        navTv.setTextColor(OnenessAuthThemeConfig.navTextColor);

        navImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen does not close itself on return; any closing is up to the theme
                // listener's onReturnClick.
                OnenessAuthThemeConfig.getAuthThemListener().onReturnClick(context);
            }
        });
        //logo图片
        ImageView logoView = mLoginLayout.findViewById(R.id.ct_login_logo);
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        logoParams.width = UiUtils.dpToPx(context, OnenessAuthThemeConfig.logoImageWeight);  //图标宽度
        logoParams.height = UiUtils.dpToPx(context, OnenessAuthThemeConfig.logoImageHeight); //图标高度
        int logoMarginLeft;
        // A nonzero logoImgOffsetX places the logo by left margin, and zero centers it instead.
        // For example, 24 gives a left margin of dpToPx(24) with no centering rule, while 0 adds
        // CENTER_HORIZONTAL and a zero left margin.
        if (OnenessAuthThemeConfig.logoImgOffsetX !=0){
            logoMarginLeft = UiUtils.dpToPx(context, OnenessAuthThemeConfig.logoImgOffsetX);
        }else {
            logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            logoMarginLeft = UiUtils.dpToPx(context, 0.0F);
        }
        //logo的右边距为0
        logoParams.setMargins(logoMarginLeft, UiUtils.dpToPx(context, OnenessAuthThemeConfig.logoImgOffsetY), 0,
                UiUtils.dpToPx(context, OnenessAuthThemeConfig.logoImgOffsetY_B));
        // Without logoImage the logo is GONE and takes no space, so the margins set above have no
        // effect.
        if (OnenessAuthThemeConfig.logoImage != null){
            logoView.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.logoImage));
        }else {
            logoView.setVisibility(View.GONE);
        }

        //手机号文本框
        TextView numberTv = mLoginLayout.findViewById(R.id.ct_login_number_tv);
        RelativeLayout.LayoutParams numberParams = (RelativeLayout.LayoutParams) numberTv.getLayoutParams();
        numberParams.topMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.numFieldOffsetY);             //上边距
        numberParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);                                                            //顶部对齐到父元素的上边缘

        numberTv.setTextSize(OnenessAuthThemeConfig.numberSize);                      //字体大小
        numberTv.setTextColor(OnenessAuthThemeConfig.numberColor);                      //字体颜色
        // maskedNumber is read only here, so it has to be set before this screen is created; later
        // changes are not shown.
        numberTv.setText(LoginNumber.maskedNumber);
        if (OnenessAuthThemeConfig.numberThickness){
            numberTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));   //加粗
        }

        numberParams.bottomMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.numFieldOffsetY_B);          //下边距

        // Same placement rule as the logo: a nonzero numberOffsetX gives a left margin, and zero
        // centers the number.
        if (OnenessAuthThemeConfig.numberOffsetX !=0){
            numberParams.leftMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.numberOffsetX);
        }else {
            numberParams.addRule(RelativeLayout.CENTER_HORIZONTAL);                                                         //水平居中
        }

        //登录按钮上方文本
        TextView mobileLoginTV = mLoginLayout.findViewById(R.id.ct_login_login_tv);
        RelativeLayout.LayoutParams mobileLoginParams = (RelativeLayout.LayoutParams) mobileLoginTV.getLayoutParams();
        mobileLoginParams.topMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.sloganTexOffsetY);           //上边距

        // Only the CU and CT operator types replace this text; any other type keeps the text the
        // view was inflated with.
        if (OperatorInfo.operatorType.equals("CU")) {
            mobileLoginTV.setText("中国联通提供认证服务");
        }else if (OperatorInfo.operatorType.equals("CT")) {
            mobileLoginTV.setText("天翼账号提供认证服务");
        }

        mobileLoginTV.setTextSize(OnenessAuthThemeConfig.sloganTextSize);              //字体大小
        mobileLoginTV.setTextColor(OnenessAuthThemeConfig.sloganColor);      //字体颜色
        if (OnenessAuthThemeConfig.sloganOffsetX !=0){
            mobileLoginParams.leftMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.sloganOffsetX);
        }else {
            mobileLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);                                                         //水平居中
        }

        //自定义LoginKey
        RelativeLayout logBtnLayout = mLoginLayout.findViewById(R.id.ct_login_submit_layout);
        RelativeLayout.LayoutParams logBtnLayoutParams = (RelativeLayout.LayoutParams) logBtnLayout.getLayoutParams();
        logBtnLayoutParams.width = LayoutParams.MATCH_PARENT;                             // 宽度设置为与父容器相等
        logBtnLayoutParams.setMargins(
                UiUtils.dpToPx(context, OnenessAuthThemeConfig.logBtnMarginLeft),                      // 左边距
                0,                                                                                        // 上边距不设置
                UiUtils.dpToPx(context, OnenessAuthThemeConfig.logBtnMarginRight),                     // 右边距
                0                                                                                         // 下边距不设置
        );

        logBtnLayoutParams.height = UiUtils.dpToPx(context, OnenessAuthThemeConfig.logBtnHeight);              //高度
        // setMargins above writes all four margins, so this topMargin assignment has to come after
        // it; in the reverse order logBtnOffsetY would be overwritten with 0.
        logBtnLayoutParams.topMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.logBtnOffsetY);          //上边距
        logBtnLayout.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.logBtnImgPath));          //背景图

        // 提交按钮
        TextView login_tv_btn = mLoginLayout.findViewById(R.id.ct_login_submit_tv);
        RelativeLayout.LayoutParams login_tv_params = (RelativeLayout.LayoutParams) login_tv_btn.getLayoutParams();
        login_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);                        //按钮相对于父容器水平居中
        login_tv_btn.setText(OnenessAuthThemeConfig.logBtnText);                                    //按钮文字
        login_tv_btn.setTextSize(OnenessAuthThemeConfig.logBtnTextSize);                  //按钮文字大小
        login_tv_btn.setTextColor(OnenessAuthThemeConfig.logBtnTextColor);               //按钮文字颜色

        //按钮点击事件
        logBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap proceeds only when privacyChecked is true. Then, if
                // UiUtils.isNotFastClick(1000) also returns true, the theme listener's
                // setLogBtnClickListener runs before the LoginOnClick callback, and both are given
                // this Activity. If that check returns false, the tap does nothing. With privacy
                // unchecked, onUnCheckedState is reported instead.
                if (privacyChecked) {
                    if (UiUtils.isNotFastClick(1000)) {
                        OnenessAuthThemeConfig.getAuthThemListener().setLogBtnClickListener(context);
                        // getLoginCallBack() is used on every permitted tap, so a callback has to
                        // be registered with LoginOnClick before this screen is used.
                        LoginOnClick.getInstance().getLoginCallBack().LoginCallBack(context);
                    }
                }else {
                    OnenessAuthThemeConfig.getAuthThemListener().onUnCheckedState(context);
                }
            }
        });

        //其他按钮
        TextView logchangetv = mLoginLayout.findViewById(R.id.ct_login_switch_tv);
        RelativeLayout.LayoutParams logchangelp = (RelativeLayout.LayoutParams) logchangetv.getLayoutParams();
        logchangelp.topMargin = UiUtils.dpToPx(context, OnenessAuthThemeConfig.switchTextOffsetY);            //上边距
        logchangetv.setText(OnenessAuthThemeConfig.switchText);                                          //文字
        logchangetv.setTextSize(OnenessAuthThemeConfig.switchTextSize);                   //字体大小
        logchangetv.setTextColor(OnenessAuthThemeConfig.switchTextColor);                //字体颜色

        //其他按钮点击事件
        logchangetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to another login method is left wholly to the theme listener; nothing
                // here finishes the screen.
                OnenessAuthThemeConfig.getAuthThemListener().onOtherLogin(context);
            }
        });
        //隐私政策
        LinearLayout privacyLL = mLoginLayout.findViewById(R.id.ct_login_privacy_ll);
        RelativeLayout.LayoutParams privacyParams = (RelativeLayout.LayoutParams) privacyLL.getLayoutParams();
        privacyParams.width = LayoutParams.MATCH_PARENT;
        // A nonzero privacyOffsetY_B anchors the privacy block to the bottom of the login layout
        // with that bottom margin, and privacyOffsetY is ignored. Zero places the block from the
        // top using privacyOffsetY. For example, privacyOffsetY_B 30 gives ALIGN_PARENT_BOTTOM and
        // a bottom margin of dpToPx(30).
        if (0 != OnenessAuthThemeConfig.privacyOffsetY_B) {
            privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            privacyParams.setMargins(                                                         //外边距
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyMarginLeft),
                    0,                                                                        // 上边距不设置
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyMarginRight),
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyOffsetY_B)      // 底部
            );

        }else {
            privacyParams.setMargins(                                                         //外边距
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyMarginLeft),
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyOffsetY),
                    UiUtils.dpToPx(context, OnenessAuthThemeConfig.privacyMarginRight),
                    0                                                                         // 下边距不设置
            );
        }
        //勾选框
        CheckBox ctCheck = mLoginLayout.findViewById(R.id.ct_login_check);
        // LinearLayout params, because the checkbox sits inside privacyLL rather than directly in
        // the RelativeLayout.
        LinearLayout.LayoutParams ctCheckParams = (LinearLayout.LayoutParams) ctCheck.getLayoutParams();
        ctCheckParams.height = UiUtils.dpToPx(context, OnenessAuthThemeConfig.checkBoxHeight); // 设置高度
        ctCheckParams.width = UiUtils.dpToPx(context, OnenessAuthThemeConfig.checkBoxWeight);  // 设置宽度
        // The checkbox's look is its background drawable, which the listener switches between
        // unCheckBoxPicStr and checkBoxPicStr; it starts with the unchecked picture.
        ctCheck.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.unCheckBoxPicStr));
        // Registered before setChecked below, so a configured checked start passes through this
        // listener and sets privacyChecked and the checked picture. Registering it later would
        // leave privacyChecked false under a checked box.
        ctCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ctCheck.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.checkBoxPicStr));
                    privacyChecked = true;
                }else {
                    ctCheck.setBackgroundResource(UiUtils.getDrawableId(context, OnenessAuthThemeConfig.unCheckBoxPicStr));
                    privacyChecked = false;
                }
                // The theme listener hears every change, after privacyChecked has been updated.
                OnenessAuthThemeConfig.getAuthThemListener().onCheckedStateChange(context, isChecked);
            }
        });
        ctCheck.setChecked(OnenessAuthThemeConfig.privacyStateSelect);
        //选中状态变化
        if (OnenessAuthThemeConfig.privacyStateSelect){
            OnenessAuthThemeConfig.getAuthThemListener().onCheckedStateChange(context, true);
        }else {
            OnenessAuthThemeConfig.getAuthThemListener().onCheckedStateChange(context, false);
        }

        //隐私文本1
        TextView ctParam = mLoginLayout.findViewById(R.id.ct_login_param_tv);
        // clauseBaseColor colors the plain parts; each clause overrides it with clauseColor
        // through its own ForegroundColorSpan.
        ctParam.setTextColor(OnenessAuthThemeConfig.clauseBaseColor);
        ctParam.setTextSize(OnenessAuthThemeConfig.privacyTextSize);
        // The line is built in this order: privacyTextBefore, clause1, privacySplit1, clause2,
        // privacySplit2, clause3, clause4, the operator clause, then privacyTextAfter. Null
        // clauses are skipped, but their splits are still appended.
        SpannableStringBuilder spannable = new SpannableStringBuilder(OnenessAuthThemeConfig.privacyTextBefore);
        String title_name;

        //url1
        title_name = OnenessAuthThemeConfig.privacyBookSymbol?
                '\u300A' + OnenessAuthThemeConfig.clause1 + '\u300B' :OnenessAuthThemeConfig.clause1;
        // The title is computed before this check, but when clause1 is null it is never used, so
        // no span or text is added.
        if (OnenessAuthThemeConfig.clause1 != null){
            SpannableString spannableURL = new SpannableString(title_name);
            // Each clause becomes its own SpannableString with a click span over its whole length
            // and is then appended; the spans keep their range inside the builder.
            spannableURL.setSpan(new PrivacySpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    // The URL is read from the config when the clause is tapped, not when the span
                    // is built.
                    intent.putExtra("url", OnenessAuthThemeConfig.clauseUrl1);
                    intent.putExtra("name", OnenessAuthThemeConfig.clause1);
                    startActivity(intent);
                }
            }, 0, spannableURL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableURL.setSpan(new ForegroundColorSpan(OnenessAuthThemeConfig.clauseColor), 0, spannableURL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(spannableURL);
        }

        //url中间文本1
        spannable.append(OnenessAuthThemeConfig.privacySplit1);

        //url2
        title_name = OnenessAuthThemeConfig.privacyBookSymbol?
                '\u300A' + OnenessAuthThemeConfig.clause2 + '\u300B' :OnenessAuthThemeConfig.clause2;
        // clause2 through clause4 follow the same pattern as clause1, each opening PrivacyActivity
        // with its own URL and name.
        if (OnenessAuthThemeConfig.clause2 != null){
            SpannableString spannable2 = new SpannableString(title_name);
            spannable2.setSpan(new PrivacySpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    intent.putExtra("url", OnenessAuthThemeConfig.clauseUrl2);
                    intent.putExtra("name", OnenessAuthThemeConfig.clause2);
                    startActivity(intent);
                }
            }, 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable2.setSpan(new ForegroundColorSpan(OnenessAuthThemeConfig.clauseColor), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(spannable2);
        }

        //url中间文本2
        spannable.append(OnenessAuthThemeConfig.privacySplit2);

        //url3
        title_name = OnenessAuthThemeConfig.privacyBookSymbol?
                '\u300A' + OnenessAuthThemeConfig.clause3 + '\u300B' :OnenessAuthThemeConfig.clause3;
        if (OnenessAuthThemeConfig.clause3 != null){
            SpannableString spannable3 = new SpannableString(title_name);
            spannable3.setSpan(new PrivacySpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    intent.putExtra("url", OnenessAuthThemeConfig.clauseUrl3);
                    intent.putExtra("name", OnenessAuthThemeConfig.clause3);
                    startActivity(intent);
                }
            }, 0, spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable3.setSpan(new ForegroundColorSpan(OnenessAuthThemeConfig.clauseColor), 0, spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(spannable3);
        }

        //url4
        title_name = OnenessAuthThemeConfig.privacyBookSymbol?
                '\u300A' + OnenessAuthThemeConfig.clause4 + '\u300B' :OnenessAuthThemeConfig.clause4;
        if (OnenessAuthThemeConfig.clause4 != null){
            SpannableString spannable4 = new SpannableString(title_name);
            spannable4.setSpan(new PrivacySpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    intent.putExtra("url", OnenessAuthThemeConfig.clauseUrl4);
                    intent.putExtra("name", OnenessAuthThemeConfig.clause4);
                    startActivity(intent);
                }
            }, 0, spannable4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable4.setSpan(new ForegroundColorSpan(OnenessAuthThemeConfig.clauseColor), 0, spannable4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(spannable4);
        }

        // 设置运营商协议名称
        String OperatorPrivacyClause;
        // The operator clause name depends on OperatorInfo.operatorType: "CT" and "CU" each get
        // their own title, with or without 《 》 to match privacyBookSymbol; any other gets none.
        if (OnenessAuthThemeConfig.privacyBookSymbol) {
            if (OperatorInfo.operatorType.equals("CT")) {
                OperatorPrivacyClause = "《天翼服务隐私协议》";
            } else if (OperatorInfo.operatorType.equals("CU")) {
                OperatorPrivacyClause = "《联通统一认证服务条款》";
            }else {
                // For other operator types the clause is empty, so the span below covers zero
                // characters and nothing visible is added.
                OperatorPrivacyClause = "";
            }
        }else {
            if (OperatorInfo.operatorType.equals("CT")) {
                OperatorPrivacyClause = "天翼服务隐私协议";
            } else if (OperatorInfo.operatorType.equals("CU")) {
                OperatorPrivacyClause = "联通统一认证服务条款";
            }else {
                OperatorPrivacyClause = "";
            }
        }

        // 获取并格式化运营商协议
        SpannableString privacyClause = new SpannableString(OperatorPrivacyClause);
        privacyClause.setSpan(new PrivacySpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                // The URL and name are chosen from operatorType at click time; for types other
                // than CT and CU the Intent carries no extras.
                if (OperatorInfo.operatorType.equals("CT")) {
                    intent.putExtra("url", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
                    intent.putExtra("name", "天翼服务隐私协议");
                } else if (OperatorInfo.operatorType.equals("CU")) {
                    intent.putExtra("url", "https://protocol.example/html/oauth/protocol2.html");
                    intent.putExtra("name", "联通统一认证服务条款");
                }
                startActivity(intent);
            }
        }, 0, privacyClause.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyClause.setSpan(new ForegroundColorSpan(OnenessAuthThemeConfig.clauseColor), 0, privacyClause.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(privacyClause);

        //隐私政策后 文本
        SpannableString afterTextSpan = new SpannableString(OnenessAuthThemeConfig.privacyTextAfter);
        // privacyTextAfter is appended last with no span, so it shows in clauseBaseColor and is
        // not clickable.
        spannable.append(afterTextSpan);

        //展示区域
        ctParam.setMovementMethod(LinkMovementMethod.getInstance());
        ctParam.setText(spannable);
        //文字中链接高亮的背景色
        ctParam.setHighlightColor(Color.TRANSPARENT);

        // Called last, once every view exists and is placed, so views added to mContainer here
        // draw above all the others.
        OnenessAuthThemeConfig.getAuthThemListener().onAddCustomLayout(context, mContainer);
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created finds currentInstance already
        // pointing at the newer one and leaves it alone.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    // 隐私链接点击事件处理
    public abstract class PrivacySpan extends ClickableSpan implements View.OnClickListener {
        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link color and an underline first; the two calls after it then
            // drop the underline and any shadow.
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 移除下划线
            ds.clearShadowLayer(); // 移除阴影
        }
    }

}
