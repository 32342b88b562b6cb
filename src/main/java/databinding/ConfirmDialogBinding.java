/*
 * Inflates or binds the confirm dialog with a title, content text and two buttons. inflate creates
 * the tree without a parent and passes it to bind. bind finds the four TextViews by id and throws
 * NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout confirm_dialog, as view binding would generate them.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final TextView btnFirst;
  public final TextView btnSecond;

  private ConfirmDialogBinding(LinearLayout rootView, TextView tvTitle, TextView tvContent,
      TextView btnFirst, TextView btnSecond) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated tree is not attached; the caller must place getRoot in a window or parent.
   */
  public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.confirm_dialog, null, false));
  }

  public static ConfirmDialogBinding bind(View rootView) {
    int[] ids = {R.id.tv_title, R.id.tv_content, R.id.btn_first, R.id.btn_second};
    // The array is typed as TextView, so each assignment also checks the view's class and throws
    // ClassCastException at the first mismatch.
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Index 0 is tv_title, 1 tv_content, 2 btn_first, 3 btn_second, as in the ids array.
    return new ConfirmDialogBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
  }
}
