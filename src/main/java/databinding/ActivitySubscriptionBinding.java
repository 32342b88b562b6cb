/*
 * Holds the views of the subscription screen: plan list, payment method rows, coupon price, gift
 * text, agreement, a marquee list and a video player inside its frame. The caller finds almost
 * every view and hands it to the public constructor. Only the bank and WeChat rows are looked up
 * here, under the root. getRoot returns the root frame.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;
import com.dallezo.yixiao.aimagictools.ui.views.MarqueeRecyclerView;

/**
 * The views of layout activity_subscription, as view binding would generate them.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; its type
   * narrows that return to FrameLayout.
   */
  private final FrameLayout rootView;
  public final TextView btnSubscribe;
  public final FrameLayout videoLayout;
  public final ImageView ivAgree;
  public final ImageView ivAlipay;
  public final ImageView ivBank;
  public final ImageView ivBack;
  public final ImageView ivWechat;
  public final LinearLayout llBank;
  public final LinearLayout llWechat;
  public final LinearLayout llCoupon;
  public final LinearLayout llPayMethods;
  public final LinearLayout llAlipay;
  public final LinearLayout llPlans;
  public final MarqueeRecyclerView marqueeView;
  public final PlayerView playerView;
  public final RecyclerView rvTime;
  public final TextView tvAgreement;
  public final TextView tvCouponPrice;
  public final TextView tvGiftContent;

  /**
   * Stores each argument as given, with no null or type check, so a view the caller failed to find
   * shows up only when its field is used.
   */
  public ActivitySubscriptionBinding(FrameLayout rootView, TextView btnSubscribe, FrameLayout videoLayout,
      ImageView ivAgree, ImageView ivAlipay, ImageView ivBank, ImageView ivBack, ImageView ivWechat,
      LinearLayout llCoupon, LinearLayout llPayMethods, LinearLayout llAlipay, LinearLayout llPlans,
      MarqueeRecyclerView marqueeView, PlayerView playerView, RecyclerView rvTime, TextView tvAgreement,
      TextView tvCouponPrice, TextView tvGiftContent) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.videoLayout = videoLayout;
    this.ivAgree = ivAgree;
    this.ivAlipay = ivAlipay;
    this.ivBank = ivBank;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    // findChildViewById searches the root's descendants and returns null when no view has the id,
    // without throwing. So llBank and llWechat may be null while every other field holds what the
    // caller passed, and code using these two rows must check.
    this.llBank = ViewBindings.findChildViewById(rootView, R.id.ll_bank);
    this.llWechat = ViewBindings.findChildViewById(rootView, R.id.ll_wechat);
    this.llCoupon = llCoupon;
    this.llPayMethods = llPayMethods;
    this.llAlipay = llAlipay;
    this.llPlans = llPlans;
    this.marqueeView = marqueeView;
    this.playerView = playerView;
    this.rvTime = rvTime;
    this.tvAgreement = tvAgreement;
    this.tvCouponPrice = tvCouponPrice;
    this.tvGiftContent = tvGiftContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
