// Stand-in for the vendored SVProgressHUD2 progress HUD (no artifact exists).
// Shows an android.app.Dialog with the status text; error/success HUDs dismiss themselves.
package com.rnprogresshud.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD2 {

    public enum SVProgressHUDMaskType { None, Clear, Black, Gradient }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private int minimumDismissTimeInterval = 1000;
    private Dialog dialog;

    public SVProgressHUD2(Context context) {
        this.context = context;
    }

    public void setMinimumDismissTimeInterval(int millis) {
        minimumDismissTimeInterval = millis;
    }

    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        onMain(() -> show(status, maskType, true, false));
    }

    public void showErrorWithStatus(String status, SVProgressHUDMaskType maskType) {
        onMain(() -> show(status, maskType, false, true));
    }

    /**
     * Success shows the same text-only box as the error HUD, with no icon to tell the two apart.
     */
    public void showSuccessWithStatus(String status, SVProgressHUDMaskType maskType) {
        onMain(() -> show(status, maskType, false, true));
    }

    public void dismiss() {
        onMain(() -> {
            main.removeCallbacks(autoDismiss);
            if (dialog != null && dialog.isShowing() && !hostGone()) dialog.dismiss();
            dialog = null;
        });
    }

    private void show(String status, SVProgressHUDMaskType maskType, boolean spinner,
                      boolean selfDismiss) {
        main.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing() && !hostGone()) dialog.dismiss();
        dialog = null;
        if (hostGone()) return;

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        if (spinner) box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(status);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.setCancelable(false);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Gradient gets the same flat 50% dim as Black here, and no gradient is drawn.
            if (maskType == SVProgressHUDMaskType.Black || maskType == SVProgressHUDMaskType.Gradient) {
                w.setDimAmount(0.5f);
            } else {
                w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (maskType == null || maskType == SVProgressHUDMaskType.None) {
                // Touches outside the HUD reach the screen below.
                w.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
        dialog = d;
        d.show();
        if (selfDismiss) main.postDelayed(autoDismiss, minimumDismissTimeInterval);
    }

    private boolean hostGone() {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }
}
