/*
 * Holds typed references to a dialog layout's root LinearLayout, its confirm button and its close
 * icon. inflate builds the layout without a parent, and bind then looks up each required child by
 * id. bind throws if any child is missing, so callers get either a complete binding or an
 * exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout activated_dialog, as view binding would generate them.
 */
public final class ActivatedDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnConfirm;
  public final ImageView ivClose;

  private ActivatedDialogBinding(LinearLayout rootView, TextView btnConfirm, ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivatedDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the caller
    // attaches the view.
    return bind(inflater.inflate(R.layout.activated_dialog, null, false));
  }

  public static ActivatedDialogBinding bind(View rootView) {
    int[] ids = {R.id.btn_confirm, R.id.iv_close};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message gives the resource name of the missing id, so a mismatch between the layout
        // and the binding can be traced.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The casts depend on the order of the ids array: views[0] becomes btnConfirm and views[1]
    // becomes ivClose.
    return new ActivatedDialogBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1]);
  }
}
