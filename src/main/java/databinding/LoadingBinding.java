package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout dialog_loading, as view binding would generate them (LoadingDialog binds
 * them itself and hands them to this constructor).
 */
public final class LoadingBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView gifView;
  public final TextView titleView;

  public LoadingBinding(ImageView gifView, LinearLayout rootView, TextView titleView) {
    this.gifView = gifView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
