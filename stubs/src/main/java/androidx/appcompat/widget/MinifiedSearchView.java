/*
 * The shrinker's inlined body of androidx.appcompat.widget.SearchView's query text watcher: it hands
 * on to SearchView.onTextChanged(CharSequence) (package-private, hence this class in SearchView's package).
 */
package androidx.appcompat.widget;

public final class MinifiedSearchView {
  private MinifiedSearchView() {}

  public static void onTextChanged(SearchView searchView, CharSequence newText) {
    searchView.onTextChanged(newText);
  }
}
