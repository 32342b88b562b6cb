/*
 * Holds the pay rule dialog's views under a ConstraintLayout root: today's date, start and end
 * dates, price, renewal rule and a close text. The views arrive through the public constructor,
 * and getRoot returns the constraint root.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout pay_rule that PayRuleDialog reads, as view binding would generate them
 * (PayRuleDialog binds them itself).
 */
public final class PayRuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView tvToday;
  public final TextView tvStartDate;
  public final TextView tvEndDate;
  public final TextView tvPrice;
  public final TextView tvRenewRule;
  public final TextView tvClose;

  /**
   * No checks are made, so each field is whatever was found for it, null included.
   */
  public PayRuleBinding(ConstraintLayout rootView, TextView tvToday, TextView tvStartDate,
      TextView tvEndDate, TextView tvPrice, TextView tvRenewRule, TextView tvClose) {
    this.rootView = rootView;
    this.tvToday = tvToday;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.tvPrice = tvPrice;
    this.tvRenewRule = tvRenewRule;
    this.tvClose = tvClose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
