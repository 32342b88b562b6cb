/*
 * Holds the credit recharge dialog's views: a buy button, a close image, a product list and a
 * balance text. The caller finds them and passes them to the public constructor, and getRoot
 * returns the root row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the credit recharge dialog's layout (layout_lighting_recharge_dialog), as view binding would
 * generate them.
 */
public final class LayoutLightingRechargeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView buyButton;
  public final ImageView closeImage;
  public final RecyclerView productList;
  public final TextView balanceText;

  /**
   * Stores the views as given, with no null check, so the caller must have found each one.
   */
  public LayoutLightingRechargeDialogBinding(LinearLayout rootView, TextView buyButton, ImageView closeImage,
      RecyclerView productList, TextView balanceText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.closeImage = closeImage;
    this.productList = productList;
    this.balanceText = balanceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
