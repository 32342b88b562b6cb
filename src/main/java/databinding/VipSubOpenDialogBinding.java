/*
 * Holds the dialog's confirm button, close image and agreement text, which the caller finds and
 * passes to the public constructor; getRoot returns the root row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout vip_sub_open_dialog, as view binding would generate them.
 */
public final class VipSubOpenDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView confirmButton;
  public final ImageView closeButton;
  public final TextView agreementText;

  /**
   * Stores each view as passed, without null checks.
   */
  public VipSubOpenDialogBinding(LinearLayout rootView, TextView confirmButton, ImageView closeButton,
      TextView agreementText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.agreementText = agreementText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
