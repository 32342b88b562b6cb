/*
 * Holds the agreement page's views: back button, a tab row with two tabs, a title and a WebView.
 * The caller finds the views and passes them to the public constructor, and getRoot returns the
 * root row.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the agreement page's layout, as view binding would generate them.
 */
public final class AgreementBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView backButton;
  public final LinearLayout tabLayout;
  public final TextView firstTab;
  public final TextView titleText;
  public final TextView secondTab;
  public final WebView webView;

  /**
   * Stores each view as passed; nothing here checks for null, so a missing view shows up only when
   * its field is used.
   */
  public AgreementBinding(LinearLayout rootView, ImageView backButton, LinearLayout tabLayout,
      TextView firstTab, TextView titleText, TextView secondTab, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.titleText = titleText;
    this.secondTab = secondTab;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
