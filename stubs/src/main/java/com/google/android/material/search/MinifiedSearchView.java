/*
 * The shrinker's name l for com.google.android.material.search.SearchView's clearButton (a
 * package-private field, hence this class in SearchView's package).
 */
package com.google.android.material.search;

import android.widget.ImageButton;

public final class MinifiedSearchView {
  private MinifiedSearchView() {}

  public static ImageButton clearButton(SearchView searchView) {
    return searchView.clearButton;
  }
}
