/*
 * Holds the message list screen's views: a service button, a back button, the list, an empty-state
 * row and a SmartRefreshLayout. The caller passes them to the public constructor, and getRoot
 * returns the root row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of layout msg_list, as view binding would generate them.
 */
public final class MsgListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout btnService;
  public final ImageView btnBack;
  public final RecyclerView list;
  public final LinearLayout llEmpty;
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nothing here checks the arguments; each field is exactly what the caller passed, null
   * included.
   */
  public MsgListBinding(LinearLayout rootView, LinearLayout btnService, ImageView btnBack,
      RecyclerView list, LinearLayout llEmpty, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.btnBack = btnBack;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
