package app.aitools;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout base_activity (IBaseActivity): its root view, with the kind number its
 * one caller hands over.
 */
public final class BaseBinding implements ViewBinding {
  public final View root;
  public final int kind;

  public BaseBinding(View root, int kind) {
    this.root = root;
    this.kind = kind;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
