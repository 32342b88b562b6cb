/*
 * Holds the terms dialog's views: a cancel guide text, a confirm frame, a title, an agreement text
 * and a WebView. They arrive through the public constructor, and getRoot returns the root row.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout terms_dialog, as view binding would generate them (TermsDialog binds them itself).
 */
public final class TermsDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvCancelGuide;
  public final FrameLayout flConfirm;
  public final TextView tvTitle;
  public final TextView tvAgreement;
  public final WebView webView;

  /**
   * Fields hold the arguments as given; no view is looked up or checked here.
   */
  public TermsDialogBinding(LinearLayout rootView, TextView tvCancelGuide, FrameLayout flConfirm,
      TextView tvTitle, TextView tvAgreement, WebView webView) {
    this.rootView = rootView;
    this.tvCancelGuide = tvCancelGuide;
    this.flConfirm = flConfirm;
    this.tvTitle = tvTitle;
    this.tvAgreement = tvAgreement;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
