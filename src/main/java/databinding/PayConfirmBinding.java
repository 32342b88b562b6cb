/*
 * Holds the bank-card payment confirmation's views: confirm button, agreement check, wallet and
 * bank options, agreement text, amount, order number, price, product name and two labels. The
 * caller passes these to the constructor. The constructor also looks up the details row itself.
 * Four getters give other code a second set of names for the same views.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of the bank-card payment confirmation's layout (pay_confirm), as view binding would generate them.
 */
public final class PayConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView confirmButton;
  public final ImageView agreementCheck;
  public final ImageView walletOption;
  public final LinearLayout bankOption;
  public final TextView agreementText;
  public final TextView amountText;
  public final TextView orderNoText;
  public final TextView priceText;
  public final TextView productNameText;
  public final TextView secondLabel;
  public final TextView thirdLabel;
  public final LinearLayout detailsView;

  /**
   * Eleven views come from the caller; the twelfth field, detailsView, is found here, so rootView
   * must already hold the inflated layout.
   */
  public PayConfirmBinding(LinearLayout rootView, TextView confirmButton, ImageView agreementCheck, ImageView walletOption,
      LinearLayout bankOption, TextView agreementText, TextView amountText, TextView orderNoText, TextView priceText,
      TextView productNameText, TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.agreementCheck = agreementCheck;
    this.walletOption = walletOption;
    this.bankOption = bankOption;
    this.agreementText = agreementText;
    this.amountText = amountText;
    this.orderNoText = orderNoText;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    // View.findViewById checks the root and its descendants and returns null when ll_details is
    // absent, without throwing, so detailsView can be null and callers must check.
    this.detailsView = rootView.findViewById(R.id.ll_details);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The names PayConfirmResultCallback reads the same views by: the bank option row, the confirm button, tv_status and tv_tips. */
  public LinearLayout getOptionsView() {
    return bankOption;
  }

  /**
   * Each getter returns the field itself, so changes made through either name act on one view.
   */
  public TextView getActionView() {
    return confirmButton;
  }

  public TextView getStatusText() {
    return secondLabel;
  }

  public TextView getHintText() {
    return thirdLabel;
  }
}
