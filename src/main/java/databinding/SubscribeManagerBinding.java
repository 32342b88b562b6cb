/*
 * Binds the subscription management screen: a back button, an empty-state row, an order info row
 * with product, status, period, price, purchase and expiry texts, a subscribe button and a cancel
 * button. bind looks up eleven ids under the root and throws, naming the first missing one. The
 * private constructor then unpacks the found views by index.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout subscribe_manager (the subscription management screen), as view binding would generate them.
 */
public final class SubscribeManagerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivBack;
  public final LinearLayout llEmpty;
  public final LinearLayout llOrderInfo;
  public final TextView btnSubscribe;
  public final TextView tvProductName;
  public final TextView tvStatus;
  public final TextView tvPeriodType;
  public final TextView tvPrice;
  public final TextView tvPurchaseDate;
  public final TextView tvExpireDate;
  public final TextView btnCancelSub;

  /**
   * Reads the array by position, so it depends on the order of ids in bind: views[0] is iv_back,
   * views[5] is tv_status and views[10] is btn_cancel_sub. Moving or adding an id in one place
   * without the other assigns the wrong view or throws ClassCastException.
   */
  private SubscribeManagerBinding(LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.ivBack = (ImageView) views[0];
    this.llEmpty = (LinearLayout) views[1];
    this.llOrderInfo = (LinearLayout) views[2];
    this.btnSubscribe = (TextView) views[3];
    this.tvProductName = (TextView) views[4];
    this.tvStatus = (TextView) views[5];
    this.tvPeriodType = (TextView) views[6];
    this.tvPrice = (TextView) views[7];
    this.tvPurchaseDate = (TextView) views[8];
    this.tvExpireDate = (TextView) views[9];
    this.btnCancelSub = (TextView) views[10];
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubscribeManagerBinding bind(View rootView) {
    int[] ids = {R.id.iv_back, R.id.ll_empty, R.id.ll_order_info, R.id.btn_subscribe, R.id.tv_product_name,
        R.id.tv_status, R.id.tv_period_type, R.id.tv_price, R.id.tv_purchase_date, R.id.tv_expire_date,
        R.id.btn_cancel_sub};
    // The views stay untyped until the constructor casts them, so a type mismatch surfaces only
    // after all eleven ids were found.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must be a LinearLayout, or this cast throws.
    return new SubscribeManagerBinding((LinearLayout) rootView, views);
  }
}
