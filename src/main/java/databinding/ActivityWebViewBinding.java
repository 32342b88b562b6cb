/*
 * Inflates the web page screen's layout and holds its back button and WebView. inflate builds the
 * view tree and finds both views before it calls the private constructor, so a binding it returns
 * never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of the web page screen's layout (activity_web_view), as view binding would generate them.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivBack;
  public final WebView webView;

  private ActivityWebViewBinding(LinearLayout rootView, ImageView ivBack, WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the tree stays unattached, and the root's layout_ attributes are not
    // applied; the caller must place getRoot itself.
    View root = inflater.inflate(R.layout.activity_web_view, null, false);
    // missingId always holds the id being looked up, so the exception names the first one not
    // found: if iv_back exists but web_view does not, the message names web_view.
    int missingId = R.id.iv_back;
    ImageView ivBack = root.findViewById(missingId);
    if (ivBack != null) {
      missingId = R.id.web_view;
      WebView webView = root.findViewById(missingId);
      if (webView != null) {
        // Casts the root to LinearLayout; a layout whose root is another type throws
        // ClassCastException here.
        return new ActivityWebViewBinding((LinearLayout) root, ivBack, webView);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
  }
}
