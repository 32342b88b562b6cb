/*
 * Gives typed access to a screen layout's views: a back icon; text views for the rule, count,
 * remaining times, reset time, action and recharge; a RecyclerView list; and an empty-state text.
 * bind finds all nine children by id, in the order the constructor takes them. It throws an
 * exception naming the first one missing. inflate builds the layout without a parent and binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout activity (LightingActivity), as view binding would generate them.
 */
public final class ActivityBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivBack;
  public final TextView tvRule;
  public final TextView tvCount;
  public final TextView tvRemainingTimes;
  public final TextView tvResetTime;
  public final TextView tvAction;
  public final TextView btnRecharge;
  public final RecyclerView rvList;
  public final TextView emptyView;

  private ActivityBinding(LinearLayout rootView, ImageView ivBack, TextView tvRule, TextView tvCount,
      TextView tvRemainingTimes, TextView tvResetTime, TextView tvAction, TextView btnRecharge,
      RecyclerView rvList, TextView emptyView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRule = tvRule;
    this.tvCount = tvCount;
    this.tvRemainingTimes = tvRemainingTimes;
    this.tvResetTime = tvResetTime;
    this.tvAction = tvAction;
    this.btnRecharge = btnRecharge;
    this.rvList = rvList;
    this.emptyView = emptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is attached
    // somewhere.
    return bind(inflater.inflate(R.layout.activity, null, false));
  }

  public static ActivityBinding bind(View rootView) {
    // The position in this array is the index that the constructor call below reads; for example,
    // R.id.rv_list at index 7 becomes rvList.
    int[] ids = {R.id.iv_back, R.id.tv_rule, R.id.tv_count, R.id.tv_remaining_times, R.id.tv_reset_time,
        R.id.tv_action, R.id.btn_recharge, R.id.rv_list, R.id.empty_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The lookup searches under the root rather than only its direct fields, so these views may
      // be nested at any depth inside the layout.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A view of a different type at one of these ids fails here with a ClassCastException, not
    // with the missing-view exception above.
    return new ActivityBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6], (RecyclerView) views[7], (TextView) views[8]);
  }
}
