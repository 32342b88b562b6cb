package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the bank choice screen's layout (select_bank), as view binding would generate them.
 */
public final class SelectBankBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView back;
  public final RecyclerView bankList;

  public SelectBankBinding(LinearLayout rootView, ImageView back, RecyclerView bankList) {
    this.rootView = rootView;
    this.back = back;
    this.bankList = bankList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
