package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout dialog_delete that DeleteDialog keeps, as view binding would generate them
 * (the dialog finds the views itself and hands them in).
 */
public final class DialogDeleteBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView cancelButton;
  public final TextView confirmButton;

  public DialogDeleteBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
