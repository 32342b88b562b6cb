/*
 * Plain stand-in for appcompat's SuggestionsAdapter (package-private in androidx.appcompat.widget)
 * under its shrunk name, as app.cursor.CursorBaseAdapter/CursorFilter read it: the merged cursor
 * adapter base is app.cursor.CursorBaseAdapter; i = the row layout, j = the inflater, k = the
 * anchor (search) view, l = the SearchableInfo, g(searchable, query) = getSearchManagerSuggestions,
 * written on the public SearchableInfo/ContentResolver API as appcompat does.
 */
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import app.cursor.CursorBaseAdapter;

public abstract class Z0_2 extends CursorBaseAdapter {
    public int i;
    public LayoutInflater j;
    public View k;
    public SearchableInfo l;
    public Context context;

    public Cursor g(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder uriBuilder = new Uri.Builder().scheme("content").authority(authority)
                .query("").fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath("search_suggest_query");
        String selection = searchable.getSuggestSelection();
        String[] selArgs = null;
        if (selection != null) {
            selArgs = new String[]{query};
        } else {
            uriBuilder.appendPath(query);
        }
        uriBuilder.appendQueryParameter("limit", String.valueOf(50));
        return context.getContentResolver().query(uriBuilder.build(), null, selection, selArgs, null);
    }
}
