/*
 * Inflates or binds the feedback form: a content input with a count text, an email input, an image
 * list, a submit button and an included title bar. bind finds the six ids under the root and then
 * binds the title bar's own views through TitleBar.bind. A missing id at either level throws
 * NullPointerException naming it. The nested TitleBar's constructor is package-private, so outside
 * code gets one through bind; it holds the bar's root, back arrow and title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout feedback, as view binding would generate them; title_bar is the title bar
 * (its back arrow and title).
 */
public final class FeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText contentInput;
  public final TextView countText;
  public final EditText emailInput;
  /**
   * Not a view but the nested TitleBar; the bar's own root view is its root field.
   */
  public final TitleBar titleBar;
  public final RecyclerView rvImages;
  public final TextView submitButton;

  /** The title bar's views. */
  public static final class TitleBar {
    public final FrameLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    TitleBar(FrameLayout root, ImageView ivBack, TextView tvTitle) {
      this.root = root;
      this.ivBack = ivBack;
      this.tvTitle = tvTitle;
    }

    /**
     * All three ids must be found under the bar or this throws, but only indices 0 and 2 are kept:
     * btn_show_type becomes ivBack and text_model_name becomes tvTitle, while dropdown_bg is only
     * checked for presence.
     */
    public static TitleBar bind(View rootView) {
      int[] ids = {R.id.btn_show_type, R.id.dropdown_bg, R.id.text_model_name};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
        views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
        if (views[i] == null) {
          throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
        }
      }
      // The bar view itself must be a FrameLayout, and the two kept views must be an ImageView and
      // a TextView, or these casts throw.
      return new TitleBar((FrameLayout) rootView, (ImageView) views[0], (TextView) views[2]);
    }
  }

  public FeedbackBinding(LinearLayout rootView, EditText contentInput, TextView countText,
      EditText emailInput, TitleBar titleBar, RecyclerView rvImages, TextView submitButton) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.countText = countText;
    this.emailInput = emailInput;
    this.titleBar = titleBar;
    this.rvImages = rvImages;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so the caller must attach getRoot.
   */
  public static FeedbackBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.feedback, null, false));
  }

  public static FeedbackBinding bind(View rootView) {
    int[] ids = {R.id.content_input, R.id.count_text, R.id.email_input, R.id.title_bar, R.id.rv_images, R.id.submit_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // views[3], the view with id title_bar, is searched again by TitleBar.bind for its inner ids;
    // errors from there come only after all six outer ids were found.
    return new FeedbackBinding((LinearLayout) rootView, (EditText) views[0], (TextView) views[1],
        (EditText) views[2], TitleBar.bind(views[3]), (RecyclerView) views[4], (TextView) views[5]);
  }
}
