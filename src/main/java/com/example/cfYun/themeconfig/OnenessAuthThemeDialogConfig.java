/*
 * Holds the look and text settings of a dialog-style authorization page in public static fields,
 * which a chained Builder fills. Callers set values on a Builder and then call build(). build()
 * runs the constructor, which copies the builder's values into the static fields; the returned
 * instance holds no state of its own. Other code reads the settings from the static fields or
 * through getAuthThemListener(). The fields are shared across the whole class, so each build()
 * replaces what the previous one left. Anything the current builder did not set goes back to 0,
 * null, false or the builder's initial value.
 */
package com.example.cfYun.themeconfig;

import android.graphics.Color;

import com.example.cfYun.utils.AuthThemListener;

/**
 * Direct writes to the public static fields are allowed. The next build() undoes them for every
 * field the constructor assigns.
 */
public class OnenessAuthThemeDialogConfig {
    /**
     * Returns the listener from the last build(), or a value written straight into
     * authThemListener. It is null before any build and after a build whose builder never called
     * setAuthThemListener, so callers have to handle null.
     */
    public static AuthThemListener getAuthThemListener() {
        return authThemListener;
    }

    /**
     * Window size comes from setPageWindowMode and is 0 when the last builder never called it.
     */
    public static int windowWidth;
    public static int windowHeight;
    /**
     * This initializer only shows before the first build(). After that, contentView takes the
     * builder's value, whose own default is also 0.
     */
    public static int contentView = 0;
    /**
     * White and true here match the Builder's starting values, so a build() that leaves these
     * settings alone reports the same values as before any build.
     */
    public static int statusBarColor = Color.WHITE;
    public static boolean isLightColor = true;
    /**
     * Set by setNavHeight and 0 otherwise.
     */
    public static int navHeight;
    /**
     * Clause titles 1 to 4. Each title is set in one call together with the clauseUrl of the same
     * number, through setPrivacyTextAndUrl1 to setPrivacyTextAndUrl4.
     */
    public static String clause1;
    public static String clause2;
    public static String clause3;
    public static String clause4;
    public static String clauseUrl1;
    public static String clauseUrl2;
    public static String clauseUrl3;
    public static String clauseUrl4;
    /**
     * One setPrivacyReturnStyle call fills these six values: the image, its height, weight and x
     * offset, and the title size and colour.
     */
    public static String pageReturnImage;
    public static int pageReturnImageHeight;
    public static int pageReturnImageWeight;
    public static int pageReturnImgOffsetX;
    public static int pageTitleTextColor;
    public static int pageTitleTextSize;
    /**
     * setCheckBoxImgPath sets the checked and unchecked image strings together with their weight
     * and height. checkBoxLocation is set on its own by setCheckBoxLocation.
     */
    public static String checkBoxPicStr;
    public static String unCheckBoxPicStr;
    public static int checkBoxWeight;
    public static int checkBoxHeight;
    public static int checkBoxLocation;
    /**
     * setSloganView fills colour, size, x offset and sloganTexOffsetY.
     */
    public static int sloganColor;
    public static int sloganTextSize;
    public static int sloganOffsetX;
    public static int sloganTexOffsetY;
    public static int sloganTexOffsetY_B;
    /**
     * A string path taken as given from setAuthBGImgPath. It is null when that setter was not
     * called.
     */
    public static String authBGImgPath;
    /**
     * setLogoStyle fills these six values. It takes weight before height, the opposite of
     * setReturnStyle.
     */
    public static String logoImage;
    public static int logoImageHeight;
    public static int logoImageWeight;
    public static int logoImgOffsetX;
    public static int logoImgOffsetY;
    public static int logoImgOffsetY_B;
    /**
     * setReturnStyle fills these four values in the order image, height, weight, x offset.
     */
    public static String navReturnImage;
    public static int navReturnImageHeight;
    public static int navReturnImageWeight;
    public static int navReturnImgOffsetX;
    /**
     * The single argument of setLogBtnWeightHeight lands here.
     */
    public static int logBtnHeight;
    public static String navText;
    /**
     * setLogBtnText sets text, colour and size in one call.
     */
    public static String logBtnText;
    public static int logBtnTextColor;
    public static int logBtnTextSize;
    public static boolean logBtnTextThickness;
    public static String logBtnImgPath;
    /**
     * Vertical offsets come in plain and _B pairs, each with its own setter. The same pairing is
     * used for the logo, the number field and the privacy text.
     */
    public static int logBtnOffsetY;
    public static int logBtnOffsetY_B;
    public static int logBtnWeight;
    public static int logBtnMarginLeft;
    public static int logBtnMarginRight;
    public static int logBtnOffsetX;
    /**
     * setPrivacyMargin fills both margins at once.
     */
    public static int privacyMarginLeft;
    public static int privacyMarginRight;
    public static int privacyTextSize;
    /**
     * setPrivacyText fills the base colour and the clause colour, together with privacyTextSize.
     */
    public static int clauseBaseColor;
    public static int clauseColor;
    public static int privacyOffsetY;
    public static int privacyOffsetY_B;
    /**
     * Colour, size, x offset and bold flag of the number each come from their own setter.
     */
    public static int numberColor;
    public static int numberSize;
    public static int numberOffsetX;
    public static int numFieldOffsetY;
    public static int numFieldOffsetY_B;
    /**
     * Because this field is public, it can be swapped without a build(). The next build()
     * overwrites it with the builder's listener, which may be null.
     */
    public static AuthThemListener authThemListener;
    /**
     * An int set by setLogo, kept apart from the logoImage string.
     */
    public static int logo;
    public static boolean isBlod;
    public static boolean isCenter;
    public static int dialogBottom;
    /**
     * setSwitchStyle fills all four switch values.
     */
    public static String switchText;
    public static int switchTextColor;
    public static int switchTextSize;
    public static int switchTextOffsetY;
    /**
     * setNavTextSize and setNavTextColor set these separately from navText.
     */
    public static int navTextSize;
    public static int navTextColor;
    /**
     * A string taken as given from setUncheckTip.
     */
    public static String uncheckTip;
    public static boolean numberThickness;
    /**
     * setPrivacyBookSymbol sets this; it is false when that setter was not called.
     */
    public static boolean privacyBookSymbol;
    public static boolean privacyStateSelect;
    /**
     * setPrivacyTextBefore and setPrivacyTextAfter set these two strings independently.
     */
    public static String privacyTextAfter;
    public static String privacyTextBefore;
    /**
     * setPrivacySplit fills both split strings in one call, in argument order.
     */
    public static String privacySplit1;
    public static String privacySplit2;
    /**
     * setPrivacyTextAndUrl5 fills these five strings in argument order. Despite that setter's
     * name, no URLs are stored here.
     */
    public static String order1;
    public static String order2;
    public static String order3;
    public static String order4;
    public static String order5;
    /**
     * An int set by setPrivacyViewId, stored separately from contentView.
     */
    public static int privacyView;
    public static String privacyBackName;

    /**
     * Each animation is stored as an int id next to a String name. setAuthPageActIn fills the in
     * and inout pairs, and setAuthPageActOut fills the out and outin pairs. A build that calls
     * only one of these setters leaves the other two pairs at 0 and null.
     */
    public static int id_in_animation;
    public static String name_in_animation;
    public static int id_out_animation;
    public static String name_out_animation;
    public static int id_inout_animation;
    public static String name_inout_animation;
    public static int id_outin_animation;
    public static String name_outin_animation;


    /**
     * Copies the builder's values into the static fields, one assignment per value, and keeps no
     * reference to the builder afterwards. A null builder throws NullPointerException at the first
     * read. The assignments do not depend on each other, so their order does not matter. A value
     * added to Builder reaches the static fields only when a matching assignment is added here.
     */
    public OnenessAuthThemeDialogConfig(Builder builder) {
        authThemListener = builder.authThemListener;
        dialogBottom = builder.dialogBottom;
        navHeight = builder.navHeight;
        switchText = builder.switchText;
        switchTextColor = builder.switchTextColor;
        switchTextSize = builder.switchTextSize;
        switchTextOffsetY = builder.switchTextOffsetY;

        pageTitleTextSize = builder.pageTitleTextSize;
        pageTitleTextColor = builder.pageTitleTextColor;
        pageReturnImage = builder.pageReturnImage;
        pageReturnImageHeight = builder.pageReturnImageHeight;
        pageReturnImageWeight = builder.pageReturnImageWeight;
        pageReturnImgOffsetX = builder.pageReturnImgOffsetX;

        sloganOffsetX = builder.sloganOffsetX;
        sloganColor = builder.sloganColor;
        sloganTextSize = builder.sloganTextSize;
        sloganTexOffsetY = builder.sloganTexOffsetY;
        authBGImgPath = builder.authBGImgPath;
        logoImage = builder.logoImage;
        logoImageHeight = builder.logoImageHeight;
        logoImageWeight = builder.logoImageWeight;
        logoImgOffsetX = builder.logoImgOffsetX;
        logoImgOffsetY = builder.logoImgOffsetY;
        logoImgOffsetY_B = builder.logoImgOffsetY_B;
        navReturnImgOffsetX = builder.navReturnImgOffsetX;
        navReturnImageHeight = builder.navReturnImageHeight;
        navReturnImageWeight = builder.navReturnImageWeight;
        navReturnImage = builder.navReturnImage;
        logBtnOffsetX = builder.logBtnOffsetX;
        navText = builder.navText;

        // Both sizes are copied even when setPageWindowMode was never called, which resets them to
        // 0.
        windowWidth = builder.windowWidth;
        windowHeight = builder.windowHeight;
        contentView = builder.contentView;
        // Unless this builder called setStatusBar, this puts back white and undoes any colour set
        // by an earlier build().
        statusBarColor = builder.statusBarColor;
        // The Builder starts this value at true and none of its setters changes it, so
        // isLightColor is true after any build().
        isLightColor = builder.isLightColor;

        logo = builder.logo;


        numberColor = builder.numberColor;
        numberSize = builder.numberSize;
        numberThickness = builder.numberThickness;
        numberOffsetX = builder.numberOffsetX;
        numFieldOffsetY = builder.numFieldOffsetY;
        numFieldOffsetY_B = builder.numFieldOffsetY_B;
        logBtnText = builder.logBtnText;
        logBtnTextColor = builder.logBtnTextColor;
        logBtnTextSize = builder.logBtnTextSize;
        logBtnTextThickness = builder.logBtnTextThickness;
        logBtnImgPath = builder.logBtnImgPath;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnOffsetY_B = builder.logBtnOffsetY_B;
        logBtnWeight = builder.logBtnWeight;
        logBtnHeight = builder.logBtnHeight;
        logBtnMarginLeft = builder.logBtnMarginLeft;
        logBtnMarginRight = builder.logBtnMarginRight;


        // All five checkbox values are copied together. A builder that never called
        // setCheckBoxImgPath clears both image strings to null.
        uncheckTip = builder.uncheckTip;
        checkBoxPicStr = builder.checkBoxPicStr;
        unCheckBoxPicStr = builder.unCheckBoxPicStr;
        checkBoxWeight = builder.checkBoxWeight;
        checkBoxHeight = builder.checkBoxHeight;

        privacyStateSelect = builder.privacyStateSelect;


        // Each clause title is copied next to its URL, so the n-th title and the n-th URL always
        // come from the same builder.
        clause1 = builder.clause1;
        clauseUrl1 = builder.clauseUrl1;
        clause2 = builder.clause2;
        clauseUrl2 = builder.clauseUrl2;
        clause3 = builder.clause3;
        clauseUrl3 = builder.clauseUrl3;
        clause4 = builder.clause4;
        clauseUrl4 = builder.clauseUrl4;
        order1 = builder.order1;
        order2 = builder.order2;
        order3 = builder.order3;
        order4 = builder.order4;
        order5 = builder.order5;

        privacyTextBefore = builder.privacyTextBefore;
        privacyTextAfter = builder.privacyTextAfter;
        privacySplit1 = builder.privacySplit1;
        privacySplit2 = builder.privacySplit2;

        privacyTextSize = builder.privacyTextSize;
        clauseBaseColor = builder.clauseBaseColor;
        clauseColor = builder.clauseColor;

        isBlod = builder.isBlod;
        isCenter = builder.isCenter;

        privacyMarginLeft = builder.privacyMarginLeft;
        privacyMarginRight = builder.privacyMarginRight;

        privacyOffsetY = builder.privacyOffsetY;
        privacyOffsetY_B = builder.privacyOffsetY_B;

        checkBoxLocation = builder.checkBoxLocation;
        privacyBookSymbol = builder.privacyBookSymbol;

        // All four id and name pairs are copied on every build, so settings from an earlier
        // setAuthPageActIn or setAuthPageActOut do not carry over.
        id_in_animation = builder.id_in_animation;
        name_in_animation = builder.name_in_animation;
        id_inout_animation = builder.id_inout_animation;
        name_inout_animation = builder.name_inout_animation;
        id_out_animation = builder.id_out_animation;
        name_out_animation = builder.name_out_animation;
        id_outin_animation = builder.id_outin_animation;
        name_outin_animation = builder.name_outin_animation;

        privacyView = builder.privacyView;
        privacyBackName = builder.privacyBackName;

        navTextSize = builder.navTextSize;
        navTextColor = builder.navTextColor;
    }

    /**
     * Gathers values in private fields that mirror the static ones, and each setter returns this
     * so calls can be chained. Nothing reaches the static fields until build(). A builder can be
     * built more than once, and each build writes its current values again.
     */
    public static class Builder {

        private AuthThemListener authThemListener;
        /**
         * These initializers match the static defaults, so an untouched builder restores them on
         * build().
         */
        private int contentView = 0;
        private int statusBarColor = Color.WHITE;
        private boolean isLightColor = true;


        private int dialogBottom;
        private int navHeight;
        private String switchText;
        private int switchTextColor;
        private int switchTextSize;
        private int switchTextOffsetY;


        private int pageTitleTextSize;
        private int pageTitleTextColor;
        private String pageReturnImage;
        private int pageReturnImageHeight;
        private int pageReturnImageWeight;
        private int pageReturnImgOffsetX;

        private int sloganOffsetX;
        private int sloganColor;
        private int sloganTextSize;
        private int sloganTexOffsetY;
        private String authBGImgPath;
        private String logoImage;
        private int logoImageHeight;
        private int logoImageWeight;
        private int logoImgOffsetX;
        private int logoImgOffsetY;
        private int logoImgOffsetY_B;
        private String navReturnImage;
        private int navReturnImageHeight;
        private int navReturnImageWeight;
        private int navReturnImgOffsetX;
        private int logBtnHeight;
        private String navText;

        private int windowWidth;
        private int windowHeight;


        private int logo;
        private int numberSize;
        private int numberColor;
        /**
         * Written out as false, which is the same as Java's default for a boolean field.
         */
        private boolean numberThickness = false;
        private int numFieldOffsetY;
        private int numFieldOffsetY_B;
        private String logBtnText;
        private int logBtnTextColor;
        private int logBtnTextSize;
        private boolean logBtnTextThickness;
        private String logBtnImgPath;
        private int logBtnOffsetY;
        private int logBtnOffsetY_B;
        private int logBtnWeight;
        private int logBtnMarginLeft;
        private int logBtnMarginRight;
        private int numberOffsetX;
        private int logBtnOffsetX;

        private String uncheckTip;
        private String checkBoxPicStr;
        private String unCheckBoxPicStr;
        private int checkBoxWeight;
        private int checkBoxHeight;
        private boolean privacyStateSelect;

        private String clause1;
        private String clauseUrl1;
        private String clause2;
        private String clauseUrl2;
        private String clause3;
        private String clauseUrl3;
        private String clause4;
        private String clauseUrl4;

        private String order1;
        private String order2;
        private String order3;
        private String order4;
        private String order5;

        private String privacyTextBefore;
        private String privacyTextAfter;
        private String privacySplit1;
        private String privacySplit2;
        private int privacyTextSize;
        private int clauseBaseColor;
        private int clauseColor;
        private boolean isBlod;
        private boolean isCenter;

        private int privacyMarginLeft;
        private int privacyMarginRight;

        private int privacyOffsetY;
        private int privacyOffsetY_B;

        private int checkBoxLocation;
        /**
         * Also an explicit false; the value changes only through setPrivacyBookSymbol.
         */
        private boolean privacyBookSymbol = false;

        private int privacyView;

        private int id_in_animation;
        private String name_in_animation;
        private int id_out_animation;
        private String name_out_animation;
        private int id_inout_animation;
        private String name_inout_animation;
        private int id_outin_animation;
        private String name_outin_animation;
        private String privacyBackName;

        private int navTextSize;
        private int navTextColor;



        /**
         * Stores two animations as id and name pairs in argument order. For example, (1, "a", 2,
         * "b") gives id_in_animation 1, name_in_animation "a", id_inout_animation 2 and
         * name_inout_animation "b". Calling it again replaces all four values.
         */
        public Builder setAuthPageActIn(int id_in_animation, String name_in_animation, int id_inout_animation, String name_inout_animation) {
            this.id_in_animation = id_in_animation;
            this.name_in_animation = name_in_animation;
            this.id_inout_animation = id_inout_animation;
            this.name_inout_animation = name_inout_animation;
            return this;
        }

        /**
         * Works like setAuthPageActIn but fills the out and outin pairs. The first pair of
         * arguments goes to the out animation and the second pair to outin.
         */
        public Builder setAuthPageActOut(int id_out_animation, String name_out_animation, int id_outin_animation, String name_outin_animation) {
            this.id_out_animation = id_out_animation;
            this.name_out_animation = name_out_animation;
            this.id_outin_animation = id_outin_animation;
            this.name_outin_animation = name_outin_animation;
            return this;
        }

        /**
         * Passing null is accepted and stored as is, so getAuthThemListener() then returns null
         * after build().
         */
        public Builder setAuthThemListener(AuthThemListener listener) {
            this.authThemListener = listener;
            return this;
        }

        /**
         * Sets contentView, which starts at 0 in both the builder and the static field.
         */
        public Builder setContentViewId(int val) {
            this.contentView = val;
            return this;
        }

        /**
         * Arguments go in width then height. For example, (300, 400) gives windowWidth 300 and
         * windowHeight 400.
         */
        public Builder setPageWindowMode(int windowWidth, int windowHeight) {
            this.windowWidth = windowWidth;
            this.windowHeight = windowHeight;
            return this;
        }


        /**
         * Takes an Android color int. Without this call the default, opaque white, is kept.
         */
        public Builder setStatusBar(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }


        /**
         * The four arguments map in order to switchText, switchTextColor, switchTextSize and
         * switchTextOffsetY.
         */
        public Builder setSwitchStyle(String text, int textColor, int textSize, int offsetY) {
            this.switchText = text;
            this.switchTextColor = textColor;
            this.switchTextSize = textSize;
            this.switchTextOffsetY = offsetY;
            return this;
        }


        /**
         * Argument order is image, height, weight, x offset, title size, then title colour. Height
         * comes before weight, unlike in setLogoStyle.
         */
        public Builder setPrivacyReturnStyle(String pageReturnImage, int pageReturnImageHeight, int pageReturnImageWeight, int pageReturnImgOffsetX, int pageTitleTextSize, int pageTitleTextColor) {
            this.pageReturnImage = pageReturnImage;
            this.pageReturnImageHeight = pageReturnImageHeight;
            this.pageReturnImageWeight = pageReturnImageWeight;
            this.pageReturnImgOffsetX = pageReturnImgOffsetX;
            this.pageTitleTextSize = pageTitleTextSize;
            this.pageTitleTextColor = pageTitleTextColor;
            return this;
        }


        /**
         * Order is colour, size, x offset, y offset. sloganTexOffsetY is the only vertical slogan
         * value set here.
         */
        public Builder setSloganView(int sloganColor, int sloganTextSize, int sloganOffsetX, int sloganTexOffsetY) {
            this.sloganColor = sloganColor;
            this.sloganTextSize = sloganTextSize;
            this.sloganOffsetX = sloganOffsetX;
            this.sloganTexOffsetY = sloganTexOffsetY;
            return this;
        }


        /**
         * The path is stored without checks, so null or an empty string passes straight through to
         * the static field.
         */
        public Builder setAuthBGImgPath(String authBGImgPath) {
            this.authBGImgPath = authBGImgPath;
            return this;
        }


        /**
         * Order is image, weight, height, plain y offset, _B y offset, then x offset. For example,
         * ("logo", 80, 60, 10, 20, 5) sets weight 80, height 60, logoImgOffsetY 10,
         * logoImgOffsetY_B 20 and logoImgOffsetX 5.
         */
        public Builder setLogoStyle(String logoImage, int logoImageWeight, int logoImageHeight, int logoImgOffsetY, int logoImgOffsetY_B, int logoImgOffsetX) {
            this.logoImage = logoImage;
            this.logoImageWeight = logoImageWeight;
            this.logoImageHeight = logoImageHeight;
            this.logoImgOffsetY = logoImgOffsetY;
            this.logoImgOffsetY_B = logoImgOffsetY_B;
            this.logoImgOffsetX = logoImgOffsetX;
            return this;
        }


        /**
         * Order is image, height, weight, x offset. Height comes first here but second in
         * setLogoStyle.
         */
        public Builder setReturnStyle(String navReturnImage, int navReturnImageHeight, int navReturnImageWeight, int navReturnImgOffsetX) {
            this.navReturnImage = navReturnImage;
            this.navReturnImageHeight = navReturnImageHeight;
            this.navReturnImageWeight = navReturnImageWeight;
            this.navReturnImgOffsetX = navReturnImgOffsetX;
            return this;
        }

        /**
         * Stores its one argument as logBtnHeight. No other value is changed.
         */
        public Builder setLogBtnWeightHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        /**
         * Stored without range checks; a 0 here is the same as never calling the setter.
         */
        public Builder setNavHeight(int navHeight) {
            this.navHeight = navHeight;
            return this;
        }

        /**
         * The text is stored as is; navTextSize and navTextColor have their own setters further
         * down.
         */
        public Builder setNavText(String text) {
            this.navText = text;
            return this;
        }

        /**
         * Sets the int logo, not the logoImage string from setLogoStyle.
         */
        public Builder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Each number setter below changes only its own field, so they can be called in any order.
         */
        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int number) {
            this.numberSize = number;
            return this;
        }

        public Builder setNumberOffsetX(int numberOffsetX) {
            this.numberOffsetX = numberOffsetX;
            return this;
        }

        /**
         * Default false; only this setter makes it true.
         */
        public Builder setNumberThickness(boolean thickness) {
            this.numberThickness = thickness;
            return this;
        }

        /**
         * Sets the plain offset. setNumFieldOffsetY_B below sets the _B partner independently.
         */
        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            this.numFieldOffsetY_B = numFieldOffsetY_B;
            return this;
        }

        /**
         * Order is text, colour, size. logBtnTextThickness is not changed here.
         */
        public Builder setLogBtnText(String logBtnText, int logBtnTextColor, int logBtnTextSize) {
            this.logBtnText = logBtnText;
            this.logBtnTextColor = logBtnTextColor;
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        /**
         * The path is stored without checks.
         */
        public Builder setLogBtnImgPath(String logBtnImgPath) {
            this.logBtnImgPath = logBtnImgPath;
            return this;
        }

        /**
         * Sets the plain button offset; the _B partner follows below.
         */
        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int logBtnOffsetY_B) {
            this.logBtnOffsetY_B = logBtnOffsetY_B;
            return this;
        }

        /**
         * The first argument is the left margin and the second the right margin.
         */
        public Builder setLogBtnMarginLeftRight(int logBtnMarginLeft, int logBtnMarginRight) {
            this.logBtnMarginLeft = logBtnMarginLeft;
            this.logBtnMarginRight = logBtnMarginRight;
            return this;
        }
        /**
         * offsetX 用来校准x坐标
         */
        public Builder setLogBtnOffsetX(int logBtnOffsetX) {
            this.logBtnOffsetX = logBtnOffsetX;
            return this;
        }
        /**
         * Stored as is; null when the setter is not called.
         */
        public Builder setUncheckTip(String uncheckTip) {
            this.uncheckTip = uncheckTip;
            return this;
        }
        /**
         * Order is checked image, unchecked image, weight, height. The two image strings are
         * stored as given.
         */
        public Builder setCheckBoxImgPath(String checkBoxPicStr, String unCheckBoxPicStr, int checkBoxWeight, int checkBoxHeight) {
            this.checkBoxPicStr = checkBoxPicStr;
            this.unCheckBoxPicStr = unCheckBoxPicStr;
            this.checkBoxWeight = checkBoxWeight;
            this.checkBoxHeight = checkBoxHeight;
            return this;
        }
        /**
         * Replaces the flag on each call; it is false when the setter is never called.
         */
        public Builder setPrivacyStateSelect(boolean privacyStateSelect) {
            this.privacyStateSelect = privacyStateSelect;
            return this;
        }
        /**
         * Each of the four numbered setters stores one title and URL pair. Calling a setter again
         * replaces both values.
         */
        public Builder setPrivacyTextAndUrl1(String clause1, String clauseUrl1) {
            this.clause1 = clause1;
            this.clauseUrl1 = clauseUrl1;
            return this;
        }
        public Builder setPrivacyTextAndUrl2(String clause2, String clauseUrl2) {
            this.clause2 = clause2;
            this.clauseUrl2 = clauseUrl2;
            return this;
        }
        public Builder setPrivacyTextAndUrl3(String clause3, String clauseUrl3) {
            this.clause3 = clause3;
            this.clauseUrl3 = clauseUrl3;
            return this;
        }
        public Builder setPrivacyTextAndUrl4(String clause4, String clauseUrl4) {
            this.clause4 = clause4;
            this.clauseUrl4 = clauseUrl4;
            return this;
        }
        /**
         * The five arguments map in order to order1 through order5. Any of them may be null.
         */
        public Builder setPrivacyTextAndUrl5(String order1, String order2, String order3, String order4, String order5) {
            this.order1 = order1;
            this.order2 = order2;
            this.order3 = order3;
            this.order4 = order4;
            this.order5 = order5;
            return this;
        }
        /**
         * Set independently of setPrivacyTextAfter; either may stay null.
         */
        public Builder setPrivacyTextBefore(String privacyBefore) {
            this.privacyTextBefore = privacyBefore;
            return this;
        }
        public Builder setPrivacyTextAfter(String privacyAfter) {
            this.privacyTextAfter = privacyAfter;
            return this;
        }
        /**
         * The first string goes to privacySplit1 and the second to privacySplit2.
         */
        public Builder setPrivacySplit(String privacySplit1, String privacySplit2) {
            this.privacySplit1 = privacySplit1;
            this.privacySplit2 = privacySplit2;
            return this;
        }
        /**
         * Order is text size, base colour, clause colour. For example, (12, gray, blue) gives
         * privacyTextSize 12, clauseBaseColor gray and clauseColor blue.
         */
        public Builder setPrivacyText(int privacyTextSize, int clauseBaseColor, int clauseColor) {
            this.privacyTextSize = privacyTextSize;
            this.clauseBaseColor = clauseBaseColor;
            this.clauseColor = clauseColor;
            return this;
        }
        /**
         * The first value becomes the left margin and the second the right margin.
         */
        public Builder setPrivacyMargin(int privacyMarginLeft,int privacyMarginRight){
            this.privacyMarginLeft = privacyMarginLeft;
            this.privacyMarginRight = privacyMarginRight;
            return this;
        }
        /**
         * Stored as any int without validation.
         */
        public Builder setCheckBoxLocation(int location){
            this.checkBoxLocation = location;
            return this;
        }
        /**
         * Replaces the false default with the given value.
         */
        public Builder setPrivacyBookSymbol(boolean val){
            this.privacyBookSymbol = val;
            return this;
        }
        /**
         * Sets the plain privacy offset; the _B partner has its own setter below.
         */
        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            this.privacyOffsetY_B = privacyOffsetY_B;
            return this;
        }
        /**
         * Sets privacyView, an int kept separately from contentView.
         */
        public Builder setPrivacyViewId(int val) {
            this.privacyView = val;
            return this;
        }
        /**
         * The name is stored without checks.
         */
        public Builder setPrivacyBackName(String privacyBackName){
            this.privacyBackName = privacyBackName;
            return this;
        }
        /**
         * Sets only the nav text size; the nav text colour has its own setter next.
         */
        public Builder setNavTextSize(int navTextSize){
            this.navTextSize = navTextSize;
            return this;
        }
        public Builder setNavTextColor(int navTextColor){
            this.navTextColor = navTextColor;
            return this;
        }
        /**
         * Each call creates a new instance, whose constructor overwrites the shared static fields.
         * Two builders built one after the other leave only the second one's values.
         */
        public OnenessAuthThemeDialogConfig build() {
            return new OnenessAuthThemeDialogConfig(this);
        }
    }

}
