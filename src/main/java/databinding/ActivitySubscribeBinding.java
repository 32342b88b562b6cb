/*
 * Binds a layout that has a back icon and a WebView under a LinearLayout root. inflate builds it
 * without a parent and hands it to bind. bind looks up both ids, throws with the missing id's name
 * if either is absent, and casts them in array order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout activity_subscribe, as view binding would generate them.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivBack;
  /**
   * The WebView is exposed as it is; loading content into it and handling its lifecycle are up to
   * the screen that holds the binding.
   */
  public final WebView webView;

  private ActivitySubscribeBinding(LinearLayout rootView, ImageView ivBack, WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySubscribeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_subscribe, null, false));
  }

  public static ActivitySubscribeBinding bind(View rootView) {
    // Index 0 becomes ivBack and index 1 becomes webView in the constructor call below, so the two
    // lists must stay in the same order.
    int[] ids = {R.id.iv_back, R.id.web_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ActivitySubscribeBinding((LinearLayout) rootView, (ImageView) views[0], (WebView) views[1]);
  }
}
