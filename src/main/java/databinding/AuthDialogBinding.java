/*
 * Binds the views of an already inflated auth dialog: a title, a description, an extra text and
 * two buttons. bind looks up each id under the given root and throws on the first one missing. The
 * private constructor runs only after all five are found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout auth_dialog, as view binding would generate them.
 */
public final class AuthDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView extraText;
  public final TextView leftButton;
  public final TextView rightButton;

  private AuthDialogBinding(LinearLayout rootView, TextView titleText, TextView descriptionText,
      TextView extraText, TextView leftButton, TextView rightButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.extraText = extraText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthDialogBinding bind(View rootView) {
    // The order of ids matches the constructor's arguments: index 0 becomes titleText and index 4
    // becomes rightButton.
    int[] ids = {R.id.title_text, R.id.description_text, R.id.extra_text, R.id.left_button, R.id.right_button};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The result goes into a TextView array, so a view of another class under one of these ids
      // throws ClassCastException at this assignment, before the remaining ids are tried.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root passed in must be a LinearLayout, or this cast throws.
    return new AuthDialogBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4]);
  }
}
