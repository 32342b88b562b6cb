// Stand-in for the Chuanglan (ShanYan) one-key login SDK auth-page config ShanYanUIConfig.
// The Builder only records what it was given; no auth page is ever drawn from it.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShanYanUIConfig {

    /**
     * Unlike the SDK's config, which gives a getter for each setting, this one keeps the values in
     * a private map that only toString reads.
     */
    private final Map<String, Object> settings;

    private ShanYanUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    @Override
    public String toString() {
        return "ShanYanUIConfig" + settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(Drawable d) { return set("authBGImg", d); }
        public Builder setFitsSystemWindows(boolean b) { return set("fitsSystemWindows", b); }
        public Builder setLightColor(boolean b) { return set("lightColor", b); }
        public Builder setNavText(String s) { return set("navText", s); }
        public Builder setNavReturnBtnWidth(int w) { return set("navReturnBtnWidth", w); }
        public Builder setNavReturnBtnHeight(int h) { return set("navReturnBtnHeight", h); }
        public Builder setNavReturnBtnOffsetRightX(int x) { return set("navReturnBtnOffsetRightX", x); }
        public Builder setNavReturnImgPath(Drawable d) { return set("navReturnImg", d); }
        public Builder setLogoImgPath(Drawable d) { return set("logoImg", d); }
        public Builder setLogoWidth(int w) { return set("logoWidth", w); }
        public Builder setLogoHeight(int h) { return set("logoHeight", h); }
        public Builder setNumberSize(int size) { return set("numberSize", size); }
        public Builder setNumberBold(boolean b) { return set("numberBold", b); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setLogBtnImgPath(Drawable d) { return set("logBtnImg", d); }
        public Builder setLogBtnText(String s) { return set("logBtnText", s); }
        public Builder setLogBtnTextColor(int color) { return set("logBtnTextColor", color); }
        public Builder setLogBtnTextSize(int size) { return set("logBtnTextSize", size); }
        public Builder setLogBtnTextBold(boolean b) { return set("logBtnTextBold", b); }

        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) {
            return set("privacyText", new String[] {s1, s2, s3, s4, s5});
        }

        public Builder setCheckedImgPath(Drawable d) { return set("checkedImg", d); }
        public Builder setUncheckedImgPath(Drawable d) { return set("uncheckedImg", d); }
        public Builder setPrivacyCustomToast(Toast t) { return set("privacyCustomToast", t); }
        public Builder setPrivacyGravityHorizontalCenter(boolean b) { return set("privacyGravityHorizontalCenter", b); }
        public Builder setPrivacyOffsetBottomY(int y) { return set("privacyOffsetBottomY", y); }

        public Builder setRelativeCustomView(View view, boolean finishOnClick, int left, int top,
                                             int right, int bottom, ShanYanCustomInterface onClick) {
            return set("relativeCustomView",
                    new Object[] {view, finishOnClick, left, top, right, bottom, onClick});
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(settings);
        }
    }
}
