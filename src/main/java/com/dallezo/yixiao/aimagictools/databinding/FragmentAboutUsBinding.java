/*
 * Binds the about-us layout's root, its title bar and its version text by looking each view up by
 * id under a given root, and it fails at once if any is absent. inflate builds the layout with no
 * parent and passes it to bind. bind resolves all four ids, builds the nested title-bar holder
 * from the first three views, then builds the outer binding from the root and the fourth view.
 */
package com.dallezo.yixiao.aimagictools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout fragment_about_us, as view binding would generate them; main_model is the
 * title bar.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final MainModel mainModel;
  public final TextView tvVersion;

  /** The title bar's views. */
  public static final class MainModel {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    MainModel(LinearLayout root, ImageView ivBack, TextView tvTitle) {
      this.root = root;
      this.ivBack = ivBack;
      this.tvTitle = tvTitle;
    }
  }

  private FragmentAboutUsBinding(LinearLayout rootView, MainModel mainModel, TextView tvVersion) {
    this.rootView = rootView;
    this.mainModel = mainModel;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutUsBinding inflate(LayoutInflater inflater) {
    // The layout is not attached here, so the caller must add getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_about_us, null, false));
  }

  public static FragmentAboutUsBinding bind(View rootView) {
    // Positions matter: entries 0 to 2 feed MainModel and entry 3 feeds tvVersion. Reordering the
    // array without changing the casts below would throw a ClassCastException.
    int[] ids = {R.id.main_model, R.id.iv_back, R.id.tv_title, R.id.tv_version};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the first missing id's resource, for example the tv_version entry.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    MainModel mainModel = new MainModel((LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
    // The layout's root must itself be a LinearLayout, or this cast throws.
    return new FragmentAboutUsBinding((LinearLayout) rootView, mainModel, (TextView) views[3]);
  }
}
