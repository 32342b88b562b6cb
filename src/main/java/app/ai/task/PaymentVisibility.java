/*
 * Immutable value holding two flags, bankVisible and alipayVisible, with equality and hashing by
 * value. toString also prints a wechatVisible entry that is always false.
 */
package app.ai.task;

public final class PaymentVisibility {
   public final boolean bankVisible;
   public final boolean alipayVisible;

   public PaymentVisibility(boolean bankVisible, boolean alipayVisible) {
      this.bankVisible = bankVisible;
      this.alipayVisible = alipayVisible;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentVisibility)) {
         return false;
      } else {
         PaymentVisibility visibility = (PaymentVisibility) other;
         // Equal only when both flags match; any object of another type is unequal.
         return this.bankVisible != visibility.bankVisible ? false : this.alipayVisible == visibility.alipayVisible;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the way a three-field value with multiplier 31 would, with bank weighted by 961 (31
      // × 31): (true, false) gives 961, (false, true) gives 1 and (true, true) gives 962.
      int bank = this.bankVisible ? 1 : 0;
      int alipay = this.alipayVisible ? 1 : 0;
      // The always-false wechatVisible part contributes nothing.
      return bank * 961 + alipay;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PaymentVisibility(bankVisible=");
      builder.append(this.bankVisible);
      builder.append(", wechatVisible=");
      builder.append(false);
      builder.append(", alipayVisible=");
      builder.append(this.alipayVisible);
      builder.append(')');
      return builder.toString();
   }
}
