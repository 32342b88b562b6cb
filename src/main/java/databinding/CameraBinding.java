/*
 * Inflates or binds the camera layout: a TextureView, a record button with its label, and switch
 * and close buttons. inflate makes the tree without a parent and hands it to bind. bind looks up
 * the five ids in order and throws NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout camera, as view binding would generate them.
 */
public final class CameraBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextureView textureView;
  public final FrameLayout recordButton;
  public final TextView recordLabel;
  public final TextView switchButton;
  public final TextView closeButton;

  private CameraBinding(FrameLayout rootView, TextureView textureView, FrameLayout recordButton,
      TextView recordLabel, TextView switchButton, TextView closeButton) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.recordButton = recordButton;
    this.recordLabel = recordLabel;
    this.switchButton = switchButton;
    this.closeButton = closeButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached and its layout_ attributes are dropped; the caller
   * must set it as content or add it.
   */
  public static CameraBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.camera, null, false));
  }

  public static CameraBinding bind(View rootView) {
    // Index order maps to the constructor: 0 texture_view, 1 record_button as a FrameLayout, 2
    // record_label, 3 switch_button, 4 close_button.
    int[] ids = {R.id.texture_view, R.id.record_button, R.id.record_label, R.id.switch_button, R.id.close_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Casts happen only after every id has been found; a view of the wrong class throws
    // ClassCastException here, and the root must be a FrameLayout.
    return new CameraBinding((FrameLayout) rootView, (TextureView) views[0], (FrameLayout) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
