/*
 * Static entry points for carrier one-tap phone-number login. initSdk records the screen width,
 * app version and device details, reads the operator type from GenAuthnHelper, initialises the
 * matching carrier and stores its tag "CM", "CU" or "CT" in uvigywb_2.dqvmwj. The other methods
 * branch on uvigywb_2.grhjemt, which this class never assigns and which must be non-null because
 * equals is called on it; a tag other than the three does nothing. For CM, getToken builds a
 * RelativeLayout page from the static fields of OnenessAuthThemeConfig or
 * OnenessAuthThemeDialogConfig, wraps it in a GenAuthThemeConfig and calls loginAuth. Calls share
 * state only through static fields: each CM request overwrites the handler in
 * outfvt.uvigywb_2.grhjemt_3, and every CM getToken rewrites the clause fields.
 */
package com.example.cfYun.init;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.example.cfYun.R;
import com.example.cfYun.backInterface.CustomCallback;
import com.example.cfYun.backInterface.MobileAuthCallback;
import com.example.cfYun.themeconfig.OnenessAuthThemeConfig;
import com.example.cfYun.themeconfig.OnenessAuthThemeDialogConfig;
import com.example.cfYun.utils.initCallOnClick;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import org.json.JSONException;
import org.json.JSONObject;

import uvigywb.uvigywb.uvigywb.dqvmwj.aqukkbx;
import uvigywb.uvigywb.uvigywb.dqvmwj.audsp;
import uvigywb.uvigywb.uvigywb.dqvmwj.grhjemt;
import uvigywb.uvigywb.uvigywb.dqvmwj.inxlfwu;
import uvigywb.uvigywb.uvigywb.dqvmwj.ivbhjg;
import uvigywb.uvigywb.uvigywb.dqvmwj.outfvt;
import uvigywb.uvigywb.uvigywb.dqvmwj.xhweggy;
import uvigywb.uvigywb.uvigywb.dqvmwj.yqskj;
import uvigywb.uvigywb.uvigywb.rojlloi.dqvmwj;
import uvigywb.uvigywb.uvigywb.rojlloi.rojlloi;
import uvigywb.uvigywb.uvigywb.rojlloi.xntfgpnq;
import uvigywb.uvigywb.uvigywb.uvigywb.uvigywb_2;

/** 接口对接类
 */
public class IdealSplash {

    /**
     * Shared GenAuthnHelper reference. initSdk and isMobileNetwork overwrite it with
     * GenAuthnHelper.getInstance(context) and read it straight away; the other methods take their
     * own instance and never read this field.
     */
    private static GenAuthnHelper mGenAuthnHelper;
    /**
     * Stays 0 until initSdk runs. The full-screen getToken sets the login button width to this
     * value minus both margins: 360 − 30 − 30 gives 300, but before initSdk the same margins give
     * −60.
     */
    public static int widthWindow;//当前屏幕宽度（dp）
    /**
     * Public and non-final, so any caller can replace it; nothing in this class reads it.
     */
    public static String getSDKVersion = "V1.2.0";

    /** 是否处于调试模式中
     */
    public static Boolean isLog = false;

    /** 设置调试模式
     * @param isLog 是否进行日志 打印
     */
    public static void setDebug(Boolean isLog){
        // A null argument is ignored and the earlier flag is kept. Only a non-null Boolean
        // replaces isLog, which starts as false.
        if (isLog != null){
            IdealSplash.isLog = isLog;
        }
    }

    /** 初始化sdk
     * @param context 上下文，Activity,需与getToken(Context context)使用中的一致
     * @param APP_ID_CMCC APP_ID
     * @param APP_ID_CMCC_KEY 密钥
     */
    public static void initSdk(Context context, String APP_ID_CMCC,
                               String APP_ID_CMCC_KEY) {
        //获取屏幕密度和逻辑像素的值
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getMetrics reports the size for the current rotation, so widthWindow holds the
        // width in the orientation in effect when initSdk runs.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Dividing pixels by density gives dp, and the int cast truncates. For example, 1080 px at
        // density 3.0 gives 360, and 1080 at 2.75 gives 392.7, stored as 392.
        widthWindow = (int) (dm.widthPixels / dm.density);//将屏幕宽度像素转换成dp
        // The host app's versionName goes into uvigywb_2.rojlloi. If the package lookup throws,
        // the stack trace is printed and the field keeps whatever it held before.
        try {
            uvigywb_2.rojlloi = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Manufacturer and model are joined with no separator. If reading any build value throws,
        // both device fields are set to null together, so neither is left holding a partial
        // result.
        try {
            // 当前手机厂商
            uvigywb_2.xntfgpnq = Build.MANUFACTURER + Build.MODEL;
            // 当前手机版本
            uvigywb_2.inxlfwu = Build.VERSION.RELEASE;
        } catch (Exception e) {
            // Both fields are cleared even if the first assignment above had already succeeded.
            uvigywb_2.inxlfwu = null;
            uvigywb_2.xntfgpnq = null;
        }

        //查询到的获取到的网络类型
        mGenAuthnHelper = GenAuthnHelper.getInstance(context);
        // The returned JSONObject is read twice: its "operatortype" string picks the carrier
        // below, and isMobileNetwork reads its "networktype" string.
        JSONObject jsonObject = mGenAuthnHelper.getNetworkType(context);
        // A missing "operatortype" key throws JSONException, which is caught at the end. In that
        // case no carrier is initialised, uvigywb_2.dqvmwj is unchanged and no callback fires.
        try {
            String operatorType = jsonObject.getString("operatortype");
            // Codes "1", "2" and "3" map to CM, CU and CT. Each branch passes the same app ID and
            // key, with its carrier tag, to outfvt.outfvt.uvigywb, then records the tag in
            // uvigywb_2.dqvmwj; the slogan wording in getToken reads that field later.
            if (operatorType.equals("1")) {
                //移动
                uvigywb.uvigywb.uvigywb.outfvt.outfvt.uvigywb(context, APP_ID_CMCC, "CM", APP_ID_CMCC_KEY);
                uvigywb_2.dqvmwj = "CM";
            } else if (operatorType.equals("2")) {
                //联通
                uvigywb.uvigywb.uvigywb.outfvt.outfvt.uvigywb(context, APP_ID_CMCC, "CU", APP_ID_CMCC_KEY);
                uvigywb_2.dqvmwj = "CU";
            } else if (operatorType.equals("3")) {
                //电信
                uvigywb.uvigywb.uvigywb.outfvt.outfvt.uvigywb(context, APP_ID_CMCC, "CT", APP_ID_CMCC_KEY);
                uvigywb_2.dqvmwj = "CT";
            } else {
                //错误
                JSONObject json = new JSONObject();
                // Any other code, such as "0" or an empty string, skips initialisation. It reports
                // code "01000001" as a JSON string through the initCallOnClick callback and leaves
                // uvigywb_2.dqvmwj at its old value.
                json.put("code", "01000001");
                json.put("msg", "未知的运营商类型");
                // The object returned by getOnclickCallBack() is used without a null check.
                initCallOnClick.getInstance().getOnclickCallBack().initCallBack(json.toString());
            }
        } catch (JSONException e) {
            // Parse failures are only printed, so the caller gets no callback and cannot tell from
            // here that initSdk did nothing.
            e.printStackTrace();
        }
    }

    /** 判断当前是否使用移动数据网络
     * @param context 上下文
     * @return 是否使用移动数据网络
     */
    public static Boolean isMobileNetwork(Context context) {
        // Reassigns the shared mGenAuthnHelper as a side effect. Nothing read here depends on
        // initSdk having run.
        mGenAuthnHelper = GenAuthnHelper.getInstance(context);
        JSONObject jsonObject = mGenAuthnHelper.getNetworkType(context);
        boolean isMobile = false;
        try {
            // Only "networktype" values "1" and "3" count as mobile data. Any other value, or a
            // missing key (a JSONException, which is printed), returns false.
            String networkType = jsonObject.getString("networktype");
            if (networkType.equals("1") || networkType.equals("3")) {
                isMobile = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isMobile;
    }


    /** 本机号码校验时调用该方法取号
     * @param context 上下文，Activity
     * @param timeout 传递给取号回调的参数
     * @param phoneCallBack 登录回调
     */
    public static void getMobileAuthToken(Context context, String timeout, MobileAuthCallback phoneCallBack) {
        // The tag tested here is uvigywb_2.grhjemt, not the uvigywb_2.dqvmwj set by initSdk. A
        // value other than CM, CU or CT makes the call return without ever invoking phoneCallBack.
        if (uvigywb_2.grhjemt.equals("CM")){
            // Stores a new CM handler holding timeout and phoneCallBack, then passes that same
            // object to mobileAuth. A later preLogin or getToken replaces the static field, but
            // not the object this request already holds.
            uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3 = new outfvt(timeout,
                    phoneCallBack);
            GenAuthnHelper.getInstance(context).mobileAuth(uvigywb_2.uvigywb,
                    uvigywb_2.outfvt, uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3, -1);
        }else if (uvigywb_2.grhjemt.equals("CU")){
            // On the CU path, timeout, phoneCallBack and context go into a yqskj listener, and the
            // integer 10 is passed to getAuthoriseCode as given.
            OauthManager.getInstance(context).getAuthoriseCode(10,new yqskj(timeout, phoneCallBack,context));

        }else if (uvigywb_2.grhjemt.equals("CT")){
            // The grhjemt.uvigywb_3 flag is set before the request. preLogin checks the same flag,
            // so while it stays true every later CT call here or in preLogin returns without
            // requesting or calling back; this class never clears it.
            if(!grhjemt.uvigywb_3){
                grhjemt.uvigywb_3=true;
                // Passes three 10000 values to CtSetting, where preLogin passes 5000, 5000 and
                // 10000.
                CtSetting ctSetting = new CtSetting(
                        10000, 10000, 10000);

                // The inxlfwu listener receives timeout and phoneCallBack for this single
                // pre-login request.
                CtAuth.getInstance().requestPreLogin(ctSetting, new inxlfwu(timeout, phoneCallBack));
            }
        }
    }

    /** 在此方法中弹出授权页（一键登录）
     * @param context 上下文，Activity
     * @param onenessAuthThemeConfig 一键登录授权页参数对象
     * @param callback 结果回调
     */
    public static void getToken(Context context, OnenessAuthThemeConfig onenessAuthThemeConfig, CustomCallback callback) {
        // A null theme object shows nothing and never calls callback. Every value below is read
        // from OnenessAuthThemeConfig's static fields, so the argument only acts as a non-null
        // switch.
        if (onenessAuthThemeConfig != null) {
            // Only CM builds the page in this method. CU and CT queue a Runnable on the main
            // thread and hand callback to their own classes.
            if (uvigywb_2.grhjemt.equals("CM")) {
                //获取认证实例
                GenAuthnHelper authHelper = GenAuthnHelper.getInstance(context);
                //自定义布局viewgroup
                RelativeLayout layout = new RelativeLayout(context);
                //运营商属性
                if (OnenessAuthThemeConfig.clause1 != null){
                    // Each clause name and URL pair is copied into static fields of
                    // outfvt.uvigywb_2 for the privacy text built below. A null name blanks both
                    // the name and its URL, even when the URL is set. The copy runs on every call,
                    // so values left by an earlier getToken are overwritten.
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq = OnenessAuthThemeConfig.clause1;
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2 = OnenessAuthThemeConfig.clauseUrl1;
                }else {
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq = "";
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2 = "";
                }
                if (OnenessAuthThemeConfig.clause2!= null){
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu = OnenessAuthThemeConfig.clause2;
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd = OnenessAuthThemeConfig.clauseUrl2;
                }else {
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu = "";
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd = "";
                }
                if (OnenessAuthThemeConfig.clause3 != null){
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg = OnenessAuthThemeConfig.clause3;
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj = OnenessAuthThemeConfig.clauseUrl3;
                }else {
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg = "";
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj = "";
                }
                // Clause 4 follows the same rule. With all four names null, the privacy text
                // shrinks to privacyTextBefore, both splits, the operator token and
                // privacyTextAfter.
                if (OnenessAuthThemeConfig.clause4 != null){
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp = OnenessAuthThemeConfig.clause4;
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm = OnenessAuthThemeConfig.clauseUrl4;
                }else {
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp = "";
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm = "";
                }

                //以下为授权页背景
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //设置背景图片
                layout.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.authBGImgPath));
                //设置自定义控件填充整个屏幕
                layout.setLayoutParams(rlp);

                // Each section is inflated with a null parent, so the root layout attributes in
                // its XML are ignored. The LayoutParams set in code are the only ones applied.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                //导航
                RelativeLayout navigator = (RelativeLayout) layoutInflater.inflate(R.layout.custom_navigator, null);
                // 设置标题的背景颜色
                navigator.setBackgroundColor(0xffffff);
                // 为标题布局设置参数，这里宽度填充整个屏幕，高度随具体控件而定
                RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 放置在屏幕顶部
                titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // The top margin is pinned to 0. The next line replaces the WRAP_CONTENT height
                // with the helper's value for navHeight, so the bar height comes from config, not
                // from the inflated content.
                titleLp.topMargin = 0;
                titleLp.height = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.navHeight);
                // 将标题布局对象设置给标题布局
                navigator.setLayoutParams(titleLp);
                // The bar is added first, so any later sibling that overlaps it is drawn on top.
                layout.addView(navigator);
                // 获取控件，并设置参数，尺寸也是dp转像素px确保不同分辨率是实际大小一样
                ImageButton custom_nav_iv = navigator.findViewById(R.id.custom_nav_iv);
                // Reuses the params the button already has from custom_navigator, so the cast
                // holds only while its parent there is a RelativeLayout. Width, height and left
                // margin come from the helper; the other margins are 0.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) custom_nav_iv.getLayoutParams();
                lp.width = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.navReturnImageWeight);
                lp.height = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.navReturnImageHeight);
                lp.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.navReturnImgOffsetX), 0, 0, 0);
                //如果不为空 就加载  //为空就隐藏
                if(OnenessAuthThemeConfig.navReturnImage!= null) {
                    // Here the helper's result is used as a drawable resource ID, while the same
                    // helper's results above are used as pixel sizes.
                    custom_nav_iv.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.navReturnImage));
                }else {
                    // GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
                    custom_nav_iv.setVisibility(View.GONE);
                }

                TextView custom_nav_title = navigator.findViewById(R.id.custom_nav_title);
                // A plain float passed to setTextSize is treated as sp. A null navText on the next
                // line shows an empty title.
                custom_nav_title.setTextSize(OnenessAuthThemeConfig.navTextSize);
                custom_nav_title.setText(OnenessAuthThemeConfig.navText);
                custom_nav_title.setTextColor(OnenessAuthThemeConfig.navTextColor);

                //设置关闭页面按钮
                custom_nav_iv.setOnClickListener(new uvigywb.uvigywb.uvigywb.rojlloi.outfvt(context));

                LayoutInflater layoutInflater_slogan = LayoutInflater.from(context);
                //口号
                RelativeLayout slogan = (RelativeLayout) layoutInflater_slogan.inflate(R.layout.ideal_slogan, null);
                // The slogan starts with WRAP_CONTENT params and no vertical rule, so it sits at
                // the top of the page, pushed down only by its top margin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // A non-zero sloganOffsetX places the slogan that far from the left edge; 0
                // centres it horizontally instead, with a left margin from the helper's value for
                // 0. The top margin goes through the helper, but sloganTexOffsetY_B is used as the
                // bottom margin unchanged, in pixels.
                if (OnenessAuthThemeConfig.sloganOffsetX != 0){
                    layoutParams.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.sloganOffsetX), uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.sloganTexOffsetY),0,OnenessAuthThemeConfig.sloganTexOffsetY_B);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            0),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.sloganTexOffsetY),0,OnenessAuthThemeConfig.sloganTexOffsetY_B);

                }
                slogan.setLayoutParams(layoutParams);
                layout.addView(slogan);

                // The slogan TextView is built in code and added to the inflated ideal_slogan
                // container, after any children that XML already holds.
                TextView main_slogan = new TextView(context);
                main_slogan.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                    // The wording follows uvigywb_2.dqvmwj as set by initSdk, not the grhjemt
                    // value that chose this branch. A tag other than CM, CU or CT leaves the text
                    // empty.
                    if (uvigywb_2.dqvmwj.equals("CM")){
                        main_slogan.setText("中国移动提供认证服务");
                    }else if (uvigywb_2.dqvmwj.equals("CU")){
                        main_slogan.setText("中国联通提供认证服务");
                    }else if (uvigywb_2.dqvmwj.equals("CT")){
                        main_slogan.setText("天翼账号提供认证服务");
                        }

                main_slogan.setTextColor(OnenessAuthThemeConfig.sloganColor);
                main_slogan.setTextSize(OnenessAuthThemeConfig.sloganTextSize);
                slogan.addView(main_slogan);

                LayoutInflater layoutInflater_logo = LayoutInflater.from(context);
                //logo
                RelativeLayout logo = (RelativeLayout) layoutInflater_logo.inflate(R.layout.ideal_logo, null);
                RelativeLayout.LayoutParams layoutParams_logo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Uses the same placement rule as the slogan: a non-zero logoImgOffsetX offsets
                // the logo from the left, 0 centres it, and logoImgOffsetY_B is the bottom margin
                // as given.
                if (  OnenessAuthThemeConfig.logoImgOffsetX != 0){
                    layoutParams_logo.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.logoImgOffsetX), uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.logoImgOffsetY),0,OnenessAuthThemeConfig.logoImgOffsetY_B);
                } else {
                    layoutParams_logo.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams_logo.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            0),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeConfig.logoImgOffsetY),0,OnenessAuthThemeConfig.logoImgOffsetY_B);

                }
                logo.setLayoutParams(layoutParams_logo);
                layout.addView(logo);
                // The logo is a TextView used only for its background. Its size comes from
                // logoImageWeight and logoImageHeight through the helper; with no logoImage it
                // stays an empty box of that size that still takes space.
                TextView main_logo = new TextView(context);
                main_logo.setLayoutParams(new RelativeLayout.LayoutParams(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                        OnenessAuthThemeConfig.logoImageWeight),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                        OnenessAuthThemeConfig.logoImageHeight)));
                if(OnenessAuthThemeConfig.logoImage != null){
                    main_logo.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeConfig.logoImage));
                }
                logo.addView(main_logo);

                LayoutInflater layoutInflater_login = LayoutInflater.from(context);
                //其他
                RelativeLayout mOtherLogin = (RelativeLayout) layoutInflater_login.inflate(R.layout.ideal_other_login, null);
                RelativeLayout.LayoutParams layoutParams_login = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The switch link is always centred horizontally. Only its top margin can be
                // configured, through switchTextOffsetY passed to the helper.
                layoutParams_login.setMargins(0,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                        OnenessAuthThemeConfig.switchTextOffsetY),0,0);
                layoutParams_login.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mOtherLogin.setLayoutParams(layoutParams_login);
                layout.addView(mOtherLogin);
                // switchTv must exist in ideal_other_login, because its text, color and size are
                // set without a null check.
                TextView mSwitchTv = mOtherLogin.findViewById(R.id.switchTv);
                mSwitchTv.setText(OnenessAuthThemeConfig.switchText);
                mSwitchTv.setTextColor(OnenessAuthThemeConfig.switchTextColor);
                mSwitchTv.setTextSize(OnenessAuthThemeConfig.switchTextSize);
                // The click handler rojlloi.grhjemt gets the context. The dialog variant uses
                // rojlloi.ivbhjg for the same link.
                mSwitchTv.setOnClickListener(new uvigywb.uvigywb.uvigywb.rojlloi.grhjemt(context));

                // 回调自定义布局
                OnenessAuthThemeConfig.getAuthThemListener().onAddCustomLayout(context,layout);

                //这个是勾选框监听监听方法
                if (OnenessAuthThemeConfig.privacyStateSelect) {
                //通知勾选框初始为选中状态
                    OnenessAuthThemeConfig.getAuthThemListener().onCheckedStateChange(context,true);
                } else {
                //通知勾选框初始为未选中状态
                    OnenessAuthThemeConfig.getAuthThemListener().onCheckedStateChange(context,false);
                }

                // Chains the CM page settings: the built layout, a fixed nav text size of 17 in
                // black, an empty check tip, and the listener objects xntfgpnq, rojlloi and
                // dqvmwj(context). The privacy string is privacyTextBefore + clause1 +
                // privacySplit1 + clause2 + privacySplit2 + clause3 + clause4 + "$$运营商条款$$" +
                // privacyTextAfter; clauses 3 and 4 are joined with no split. For example, before
                // "同意", clause1 "《A》", split1 "和", all else empty gives "同意《A》和$$运营商条款$$". The
                // eight arguments that follow are the four name and URL pairs, in order.
                GenAuthThemeConfig.Builder builder = new GenAuthThemeConfig.Builder().setStatusBar(OnenessAuthThemeConfig.statusBarColor,
                        true)// 沉浸式状态栏，第一个参数为状态栏颜色，第二个参数为状态栏黑色字体（true为黑色字体，false为白色字体）
                        .setAuthContentView(layout) // 自定义布局
                        .setClauseLayoutResID(R.layout.page_navigator,"custom_page_iv") // 协议布局,并设置关闭按钮ID以便覆盖SDK内部点击事件
                        // 授权页导航栏
                        .setNavTextSize(17) // 导航栏文字大小
                        .setNavTextColor(Color.BLACK) // 导航栏文字颜色
                        .setNumberColor(OnenessAuthThemeConfig.numberColor)// 手机号码字体颜色
                        .setNumberOffsetX(OnenessAuthThemeConfig.numberOffsetX)
                        .setNumFieldOffsetY(OnenessAuthThemeConfig.numFieldOffsetY)// 手机号码栏的偏移量
                        // 登录按钮
                        .setLogBtnImgPath(OnenessAuthThemeConfig.logBtnImgPath) //登录按钮的背景
                        .setLogBtnText(OnenessAuthThemeConfig.logBtnText, OnenessAuthThemeConfig.logBtnTextColor, OnenessAuthThemeConfig.logBtnTextSize,false)// 登录按钮文字
                        .setLogBtnOffsetY_B(OnenessAuthThemeConfig.logBtnOffsetY_B)
                        .setLogBtnOffsetY(OnenessAuthThemeConfig.logBtnOffsetY)
                        .setLogBtn(widthWindow - OnenessAuthThemeConfig.logBtnMarginLeft - OnenessAuthThemeConfig.logBtnMarginRight, OnenessAuthThemeConfig.logBtnHeight)// 登录按钮宽高
                        .setLogBtnMargin(OnenessAuthThemeConfig.logBtnMarginLeft,OnenessAuthThemeConfig.logBtnMarginRight) //登录按钮左右边距
                            // 隐私栏
                        .setCheckTipText("")// 授权页中间复选框没勾选时 toast的提示文案
                        .setLogBtnClickListener(new xntfgpnq())
                        .setGenCheckBoxListener(new rojlloi())
                        .setGenCheckedChangeListener(new dqvmwj(context))
                        .setCheckBoxImgPath(OnenessAuthThemeConfig.checkBoxPicStr,  OnenessAuthThemeConfig.unCheckBoxPicStr,OnenessAuthThemeConfig.checkBoxWeight,OnenessAuthThemeConfig.checkBoxHeight)
                        .setPrivacyState(OnenessAuthThemeConfig.privacyStateSelect)
                        .setPrivacyAlignment(OnenessAuthThemeConfig.privacyTextBefore + uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq +OnenessAuthThemeConfig.privacySplit1
                                +uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu+OnenessAuthThemeConfig.privacySplit2+uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg+uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp+"$$运营商条款$$"+OnenessAuthThemeConfig.privacyTextAfter
                                ,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm)//协议条款字段
                        .setPrivacyText(OnenessAuthThemeConfig.privacyTextSize, OnenessAuthThemeConfig.clauseBaseColor, OnenessAuthThemeConfig.clauseColor,false,false)//协议条款字号
                        .setPrivacyMargin(OnenessAuthThemeConfig.privacyMarginLeft,OnenessAuthThemeConfig.privacyMarginRight)//协议条款左右边距
                        .setCheckBoxLocation(0)// 授权页中间复选框位置
                        .setAppLanguageType(0)//国际化版本  0表示中文版，1表示英文版，2繁体版
                        .setPrivacyBookSymbol(OnenessAuthThemeConfig.privacyBookSymbol)//是否增加书名号
                        .setAuthPageActIn("in_activity", "in_activity")
                        .setAuthPageActOut("out_activity", "out_activity");
                // The bold flag passed to setNumberSize matches numberThickness; the size is
                // numberSize in both branches.
                if (OnenessAuthThemeConfig.numberThickness){
                    builder.setNumberSize(OnenessAuthThemeConfig.numberSize, true); // 手机号码字体大小
                }else {
                    builder.setNumberSize(OnenessAuthThemeConfig.numberSize, false); // 手机号码字体大小
                }
                // A non-zero privacyOffsetY_B anchors the privacy block from the bottom, and
                // privacyOffsetY is then ignored. So a value of 40 uses bottom offset 40, while 0
                // falls back to privacyOffsetY.
                if (OnenessAuthThemeConfig.privacyOffsetY_B != 0){
                    builder.setPrivacyOffsetY_B(OnenessAuthThemeConfig.privacyOffsetY_B);
                }else {
                    builder.setPrivacyOffsetY(OnenessAuthThemeConfig.privacyOffsetY);
                }
                 GenAuthThemeConfig config= builder.build();

                // The config is set before loginAuth so that the page this request opens is built
                // from it.
                authHelper.setAuthThemeConfig(config);
                // Overwrites the shared CM handler with one wrapping callback and passes that
                // object to loginAuth. A later preLogin or getMobileAuthToken replaces the field,
                // but not the handler this request holds.
                uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3 = new uvigywb.uvigywb.uvigywb.dqvmwj.uvigywb_2(callback);
                // The two uvigywb_2 arguments are static values not assigned in this class. The
                // last argument is 3333 here, while preLogin passes 1111 and getMobileAuthToken
                // passes -1.
                GenAuthnHelper.getInstance(context).loginAuth(uvigywb_2.uvigywb, uvigywb_2.outfvt, uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3, 3333);
            }else if (uvigywb_2.grhjemt.equals("CU")){
                // On the CU path, the Runnable built from context is only queued on the main
                // looper. When getToken runs on the main thread, the flag and
                // xhweggy.uvigywb(callback) below execute before that Runnable does.
                new Handler(Looper.getMainLooper()).post(new audsp(context));
                //发起拉起授权页似有请求
                xhweggy.xntfgpnq=true;
                xhweggy.uvigywb(callback);
            }else if (uvigywb_2.grhjemt.equals("CT")){
                // CT follows the CU steps, queuing dqvmwj.rojlloi and then using grhjemt's inxlfwu
                // flag and uvigywb(callback) in place of xhweggy's.
                new Handler(Looper.getMainLooper()).post(new uvigywb.uvigywb.uvigywb.dqvmwj.rojlloi(context));
                //发起拉起授权页似有请求
                grhjemt.inxlfwu=true;
                grhjemt.uvigywb(callback);
            }
        }
    }

    /** 预取号接口
     * @param context 上下文，Activity
     * @param callback 结果回调
     */
    public static void preLogin(Context context, CustomCallback callback) {
            // Branches on uvigywb_2.grhjemt again; an unmatched tag returns without calling
            // callback.
            if (uvigywb_2.grhjemt.equals("CM")){
                // This replaces the shared static handler until getToken or getMobileAuthToken sets
                // their own.
                uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3 = new uvigywb.uvigywb.uvigywb.dqvmwj.uvigywb_2(callback);
                // getPhoneInfo receives the handler object just stored, with 1111 as its last
                // argument. delScrip is then called on a fresh getInstance(context) result right
                // away, without waiting for the phone-info reply.
                GenAuthnHelper.getInstance(context).getPhoneInfo(uvigywb_2.uvigywb, uvigywb_2.outfvt, uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3, 1111);
                GenAuthnHelper.getInstance(context).delScrip();
            }else if (uvigywb_2.grhjemt.equals("CU")){
                // The CU pre-login passes 5 and an ivbhjg listener holding callback and context to
                // UiOauthManager.login.
                UiOauthManager.getInstance(context).login(5, new ivbhjg(callback, context));
            }else if (uvigywb_2.grhjemt.equals("CT")){
                // Shares the grhjemt.uvigywb_3 flag with getMobileAuthToken. Whichever CT call
                // runs first sets it, and later CT calls to either method are skipped while it
                // stays true, so their callbacks are never called.
                if(!grhjemt.uvigywb_3){
                    grhjemt.uvigywb_3=true;
                    // Passes 5000, 5000 and 10000 here, against three 10000 values in
                    // getMobileAuthToken.
                    CtSetting ctSetting = new CtSetting(
                            5000, 5000, 10000);
                    //预取号
                    CtAuth.getInstance().requestPreLogin(ctSetting, new uvigywb.uvigywb.uvigywb.dqvmwj.dqvmwj(callback));
                }
            }

    }

    /** 关闭授权页
     * @param context 上下文，Activity
     */
    public static void quitAuthPage(Context context) {
        // CM closes the page through GenAuthnHelper.quitAuthActivity. CU and CT both call the same
        // grhjemt.grhjemt_2.uvigywb_3.uvigywb() chain, which is dereferenced without checks, so it
        // must be populated before quitting on those carriers.
        if (uvigywb_2.grhjemt.equals("CM")){
            GenAuthnHelper loginAuth = GenAuthnHelper.getInstance(context);
            loginAuth.quitAuthActivity();
        }else if (uvigywb_2.grhjemt.equals("CU")){
            grhjemt.grhjemt_2.uvigywb_3.uvigywb();
        }else if (uvigywb_2.grhjemt.equals("CT")){
            grhjemt.grhjemt_2.uvigywb_3.uvigywb();
        }
    }


    /** 异步请求token, 本函数是获得运营商认证token的入口函数,请按具体实际情况调用
     * @param context 上下文，Activity,需与initSdk()使用中的一致
     * @param onenessAuthThemeDialogConfig 一键登录授权页参数对象
     * @param callback 结果回调
     */
    public static void getToken(Context context, OnenessAuthThemeDialogConfig onenessAuthThemeDialogConfig, CustomCallback callback) {
            // Dialog-style variant of getToken. Its CM branch repeats the full-screen build but
            // reads OnenessAuthThemeDialogConfig's static fields and uses other listener classes;
            // a null config again does nothing and never calls back.
            if (onenessAuthThemeDialogConfig != null) {
                if (uvigywb_2.grhjemt.equals("CM")){
                    //获取认证实例
                    GenAuthnHelper authHelper = GenAuthnHelper.getInstance(context);
                    //自定义布局viewgroup
                    RelativeLayout layout = new RelativeLayout(context);
                    //运营商属性
                    if (OnenessAuthThemeDialogConfig.clause1 != null){
                        // Copies into the same static clause fields as the full-screen variant, so
                        // whichever getToken ran last decides the clause texts and URLs.
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq = OnenessAuthThemeDialogConfig.clause1;
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2 = OnenessAuthThemeDialogConfig.clauseUrl1;
                    }else {
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq = "";
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2 = "";
                    }
                    if (OnenessAuthThemeDialogConfig.clause2!= null){
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu = OnenessAuthThemeDialogConfig.clause2;
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd = OnenessAuthThemeDialogConfig.clauseUrl2;
                    }else {
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu = "";
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd = "";
                    }
                    if (OnenessAuthThemeDialogConfig.clause3 != null){
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg = OnenessAuthThemeDialogConfig.clause3;
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj = OnenessAuthThemeDialogConfig.clauseUrl3;
                    }else {
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg = "";
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj = "";
                    }
                    if (OnenessAuthThemeDialogConfig.clause4 != null){
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp = OnenessAuthThemeDialogConfig.clause4;
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm = OnenessAuthThemeDialogConfig.clauseUrl4;
                    }else {
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp = "";
                        uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm = "";
                    }

                    //以下为授权页背景
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置背景图片
                    layout.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.authBGImgPath));
                    //设置自定义控件填充整个屏幕
                    layout.setLayoutParams(rlp);

                    // Builds the navigation bar the same way as the full-screen page: inflated
                    // with a null parent, pinned to the top and sized from navHeight through the
                    // helper.
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    //导航
                    RelativeLayout navigator = (RelativeLayout) layoutInflater.inflate(R.layout.custom_navigator, null);
                    // 设置标题的背景颜色
                    navigator.setBackgroundColor(0xffffff);
                    // 为标题布局设置参数，这里宽度填充整个屏幕，高度随具体控件而定
                    RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 放置在屏幕顶部
                    titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    titleLp.topMargin = 0;
                    titleLp.height = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.navHeight);
                    navigator.setLayoutParams(titleLp);
                    // Added first, so the slogan, logo and switch link added later are drawn above
                    // it where they overlap.
                    layout.addView(navigator);

                    // 获取控件，并设置参数，尺寸也是dp转像素px确保不同分辨率是实际大小一样
                    ImageButton custom_nav_iv = navigator.findViewById(R.id.custom_nav_iv);
                    // The cast relies on custom_nav_iv having RelativeLayout params in
                    // custom_navigator, as in the full-screen variant.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) custom_nav_iv.getLayoutParams();
                    lp.width = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.navReturnImageWeight);
                    lp.height = uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.navReturnImageHeight);
                    lp.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.navReturnImgOffsetX), 0, 0, 0);
                    //如果不为空 就加载  //为空就隐藏
                        if(OnenessAuthThemeDialogConfig.navReturnImage!= null) {
                            custom_nav_iv.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.navReturnImage));
                        }else {
                            custom_nav_iv.setVisibility(View.GONE);
                        }

                    TextView custom_nav_title = navigator.findViewById(R.id.custom_nav_title);
                    custom_nav_title.setTextSize(OnenessAuthThemeDialogConfig.navTextSize);
                    custom_nav_title.setText(OnenessAuthThemeDialogConfig.navText);
                    custom_nav_title.setTextColor(OnenessAuthThemeDialogConfig.navTextColor);

                    //设置关闭页面按钮
                    custom_nav_iv.setOnClickListener(new uvigywb.uvigywb.uvigywb.rojlloi.inxlfwu(context));

                    LayoutInflater layoutInflater_slogan = LayoutInflater.from(context);
                    //口号
                    RelativeLayout slogan = (RelativeLayout) layoutInflater_slogan.inflate(R.layout.ideal_slogan, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Uses the same slogan rule: a non-zero sloganOffsetX offsets from the left, 0
                    // centres it, and the bottom margin is sloganTexOffsetY_B as given.
                    if (OnenessAuthThemeDialogConfig.sloganOffsetX != 0){
                        layoutParams.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.sloganOffsetX), uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.sloganTexOffsetY),0,OnenessAuthThemeDialogConfig.sloganTexOffsetY_B);
                    } else {
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                0),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.sloganTexOffsetY),0,OnenessAuthThemeDialogConfig.sloganTexOffsetY_B);

                    }
                    slogan.setLayoutParams(layoutParams);
                    layout.addView(slogan);

                    TextView main_slogan = new TextView(context);
                    main_slogan.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                    // The wording again follows the initSdk tag in uvigywb_2.dqvmwj; any other
                    // value leaves the slogan empty.
                    if (uvigywb_2.dqvmwj.equals("CM")){
                        main_slogan.setText("中国移动提供认证服务");
                    }else if (uvigywb_2.dqvmwj.equals("CU")){
                        main_slogan.setText("中国联通提供认证服务");
                    }else if (uvigywb_2.dqvmwj.equals("CT")){
                        main_slogan.setText("天翼账号提供认证服务");
                    }
                    main_slogan.setTextColor(OnenessAuthThemeDialogConfig.sloganColor);
                    main_slogan.setTextSize(OnenessAuthThemeDialogConfig.sloganTextSize);
                    slogan.addView(main_slogan);


                    LayoutInflater layoutInflater_logo = LayoutInflater.from(context);
                    //logo
                    RelativeLayout logo = (RelativeLayout) layoutInflater_logo.inflate(R.layout.ideal_logo, null);
                    RelativeLayout.LayoutParams layoutParams_logo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // A non-zero logoImgOffsetX offsets the logo from the left, 0 centres it;
                    // logoImgOffsetY_B is applied unchanged.
                    if (OnenessAuthThemeDialogConfig.logoImgOffsetX != 0){
                        layoutParams_logo.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.logoImgOffsetX), uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.logoImgOffsetY),0,OnenessAuthThemeDialogConfig.logoImgOffsetY_B);
                    } else {
                        layoutParams_logo.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams_logo.setMargins(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                0),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                                OnenessAuthThemeDialogConfig.logoImgOffsetY),0,OnenessAuthThemeDialogConfig.logoImgOffsetY_B);

                    }
                    logo.setLayoutParams(layoutParams_logo);
                    layout.addView(logo);

                    // Same box as in the full-screen page, sized from the dialog config's logo
                    // width and height. It stays empty but still takes space when logoImage is
                    // null.
                    TextView main_logo = new TextView(context);
                    main_logo.setLayoutParams(new RelativeLayout.LayoutParams(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeDialogConfig.logoImageWeight),uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeDialogConfig.logoImageHeight)));
                    if(OnenessAuthThemeDialogConfig.logoImage != null){
                        main_logo.setBackgroundResource(uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context, OnenessAuthThemeDialogConfig.logoImage));
                    }
                    logo.addView(main_logo);

                    LayoutInflater layoutInflater_login = LayoutInflater.from(context);
                    //其他
                    RelativeLayout mOtherLogin = (RelativeLayout) layoutInflater_login.inflate(R.layout.ideal_other_login, null);
                    RelativeLayout.LayoutParams layoutParams_login = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams_login.setMargins(0,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.uvigywb(context,
                            OnenessAuthThemeDialogConfig.switchTextOffsetY),0,0);
                    layoutParams_login.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mOtherLogin.setLayoutParams(layoutParams_login);
                    layout.addView(mOtherLogin);
                    TextView mSwitchTv = mOtherLogin.findViewById(R.id.switchTv);
                    mSwitchTv.setText(OnenessAuthThemeDialogConfig.switchText);
                    mSwitchTv.setTextColor(OnenessAuthThemeDialogConfig.switchTextColor);
                    mSwitchTv.setTextSize(OnenessAuthThemeDialogConfig.switchTextSize);
                    // The switch link uses rojlloi.ivbhjg here, and the close button above uses
                    // rojlloi.inxlfwu, where the full-screen page uses rojlloi.grhjemt and
                    // rojlloi.outfvt.
                    mSwitchTv.setOnClickListener(new uvigywb.uvigywb.uvigywb.rojlloi.ivbhjg(context));



                    //这个是勾选框监听监听方法
                    if (OnenessAuthThemeDialogConfig.privacyStateSelect) {
                        //通知勾选框初始为选中状态
                        OnenessAuthThemeDialogConfig.getAuthThemListener().onCheckedStateChange(context,true);
                    } else {
                        //通知勾选框初始为未选中状态
                        OnenessAuthThemeDialogConfig.getAuthThemListener().onCheckedStateChange(context,false);
                    }
                    // 回调自定义布局
                    OnenessAuthThemeDialogConfig.getAuthThemListener().onAddCustomLayout(context,layout);

                    // Here the checkbox listener learns its initial state before onAddCustomLayout
                    // runs, the reverse of the full-screen order. The button width uses
                    // windowWidth, not widthWindow: windowWidth 300 with margins 20 and 20 gives
                    // 260. The builder also adds setAuthPageWindowMode with windowWidth and
                    // windowHeight, setWindowBottom(dialogBottom) and the R.style.loginDialog
                    // theme.
                    GenAuthThemeConfig.Builder builder = new GenAuthThemeConfig.Builder().setStatusBar(OnenessAuthThemeDialogConfig.statusBarColor,
                            true)// 沉浸式状态栏，第一个参数为状态栏颜色，第二个参数为状态栏黑色字体（true为黑色字体，false为白色字体）
                            .setAuthContentView(layout) // 自定义布局
                            .setClauseLayoutResID(R.layout.page_navigator,"custom_page_iv") // 协议布局,并设置关闭按钮ID以便覆盖SDK内部点击事件
                            // 授权页导航栏
                            .setNavTextSize(17) // 导航栏文字大小
                            .setNavTextColor(Color.BLACK) // 导航栏文字颜色
                            .setNumberColor(OnenessAuthThemeDialogConfig.numberColor)// 手机号码字体颜色
                            .setNumberOffsetX(OnenessAuthThemeDialogConfig.numberOffsetX)
                            .setNumFieldOffsetY(OnenessAuthThemeDialogConfig.numFieldOffsetY)// 手机号码栏的偏移量
                            // 登录按钮
                            .setLogBtnImgPath(OnenessAuthThemeDialogConfig.logBtnImgPath) //登录按钮的背景
                            .setLogBtnText(OnenessAuthThemeDialogConfig.logBtnText, OnenessAuthThemeDialogConfig.logBtnTextColor, OnenessAuthThemeDialogConfig.logBtnTextSize,false)// 登录按钮文字
                            .setLogBtnOffsetY_B(OnenessAuthThemeDialogConfig.logBtnOffsetY_B)
                            .setLogBtnOffsetY(OnenessAuthThemeDialogConfig.logBtnOffsetY)
                            .setLogBtn(OnenessAuthThemeDialogConfig.windowWidth - OnenessAuthThemeDialogConfig.logBtnMarginRight -OnenessAuthThemeDialogConfig.logBtnMarginLeft, OnenessAuthThemeDialogConfig.logBtnHeight)// 登录按钮宽高
                            .setLogBtnMargin(OnenessAuthThemeDialogConfig.logBtnMarginLeft,OnenessAuthThemeDialogConfig.logBtnMarginRight) //登录按钮左右边距
                            // 隐私栏
                            .setCheckTipText("")// 授权页中间复选框没勾选时 toast的提示文案
                            .setLogBtnClickListener(new uvigywb.uvigywb.uvigywb.rojlloi.uvigywb_2())
                            .setGenCheckBoxListener(new uvigywb.uvigywb.uvigywb.rojlloi.xhweggy())
                            .setGenCheckedChangeListener(new uvigywb.uvigywb.uvigywb.rojlloi.audsp(context))
                            .setCheckBoxImgPath(OnenessAuthThemeDialogConfig.checkBoxPicStr,  OnenessAuthThemeDialogConfig.unCheckBoxPicStr,OnenessAuthThemeDialogConfig.checkBoxWeight,OnenessAuthThemeDialogConfig.checkBoxHeight)
                            .setPrivacyState(OnenessAuthThemeDialogConfig.privacyStateSelect)
                            .setPrivacyAlignment(OnenessAuthThemeDialogConfig.privacyTextBefore + uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq +OnenessAuthThemeDialogConfig.privacySplit1
                                    +uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu+OnenessAuthThemeDialogConfig.privacySplit2+uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg+uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp+"$$运营商条款$$"+OnenessAuthThemeDialogConfig.privacyTextAfter
                                    ,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xntfgpnq,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.xhweggy_2,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.inxlfwu,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.lrjrzd,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.ivbhjg,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.yqskj,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.audsp,uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.siulynm)//协议条款字段
                            .setPrivacyText(OnenessAuthThemeDialogConfig.privacyTextSize, OnenessAuthThemeDialogConfig.clauseBaseColor, OnenessAuthThemeDialogConfig.clauseColor,false,false)//协议条款字号
                            .setPrivacyMargin(OnenessAuthThemeDialogConfig.privacyMarginLeft,OnenessAuthThemeDialogConfig.privacyMarginRight)//协议条款左右边距
                            .setCheckBoxLocation(0)// 授权页中间复选框位置
                            .setAppLanguageType(0)//国际化版本  0表示中文版，1表示英文版，2繁体版
                            .setPrivacyBookSymbol(OnenessAuthThemeDialogConfig.privacyBookSymbol)//是否增加书名号
                            .setAuthPageWindowMode(OnenessAuthThemeDialogConfig.windowWidth,OnenessAuthThemeDialogConfig.windowHeight)      //设置弹窗模式授权页的宽高
                            .setAuthPageActIn("in_activity", "in_activity")
                            .setAuthPageActOut("out_activity", "out_activity")
                            .setWindowBottom(OnenessAuthThemeDialogConfig.dialogBottom)
                            .setThemeId(R.style.loginDialog);
                    // The bold flag matches numberThickness, exactly as on the full-screen page.
                    if (OnenessAuthThemeDialogConfig.numberThickness){
                        builder.setNumberSize(OnenessAuthThemeDialogConfig.numberSize, true); // 手机号码字体大小
                    }else {
                        builder.setNumberSize(OnenessAuthThemeDialogConfig.numberSize, false); // 手机号码字体大小
                    }
                        // A non-zero privacyOffsetY_B again takes precedence over privacyOffsetY.
                        if (OnenessAuthThemeDialogConfig.privacyOffsetY_B != 0){
                        builder.setPrivacyOffsetY_B(OnenessAuthThemeDialogConfig.privacyOffsetY_B);
                    }else {
                        builder.setPrivacyOffsetY(OnenessAuthThemeDialogConfig.privacyOffsetY);
                    }
                    GenAuthThemeConfig config= builder.build();

                    authHelper.setAuthThemeConfig(config);
                    // Uses the same handler class and loginAuth code 3333 as the full-screen CM
                    // path, so both variants report through
                    // uvigywb.uvigywb.uvigywb.dqvmwj.uvigywb_2.
                    uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3 = new uvigywb.uvigywb.uvigywb.dqvmwj.uvigywb_2(callback);
                    GenAuthnHelper.getInstance(context).loginAuth(uvigywb_2.uvigywb, uvigywb_2.outfvt, uvigywb.uvigywb.uvigywb.outfvt.uvigywb_2.grhjemt_3, 3333);
                }else if (uvigywb_2.grhjemt.equals("CU")){
                    // CU opens aqukkbx's page only when its stored object is null or reports
                    // isShowing() as false, so repeating the call while it shows does not open a
                    // second one. The open runs directly on the calling thread, whereas the
                    // full-screen variant posts a Runnable.
                    if (aqukkbx.outfvt == null || !aqukkbx.outfvt.isShowing()) {
                        aqukkbx.uvigywb(context);
                    }
                    //发起拉起授权页似有请求
                    xhweggy.xntfgpnq=true;
                    xhweggy.uvigywb(callback);

                }else if (uvigywb_2.grhjemt.equals("CT")){
                    // CT uses the same aqukkbx check, then sets grhjemt's inxlfwu flag before
                    // calling grhjemt.uvigywb(callback).
                    if (aqukkbx.outfvt == null || !aqukkbx.outfvt.isShowing()) {
                        aqukkbx.uvigywb(context);
                    }
                    //发起拉起授权页似有请求
                    grhjemt.inxlfwu=true;
                    grhjemt.uvigywb(callback);
                }
            }
    }
}
