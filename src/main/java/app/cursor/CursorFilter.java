/*
 * Filter for CursorBaseAdapter that runs the owning Z0_2 adapter's query for the typed text and
 * swaps the resulting cursor in. performFiltering builds the cursor and returns it with its row
 * count, and publishResults hands any new cursor to swapCursor, which closes the old one.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.Z0_2;

public final class CursorFilter extends Filter {
    public CursorBaseAdapter owner;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        // The cast requires owner to be a Z0_2.
        return ((Z0_2) this.owner).convertToString((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Z0_2 adapter = (Z0_2) this.owner;
        // A null constraint is queried as the empty string.
        String query = charSequence == null ? "" : charSequence.toString();
        View view = adapter.k;
        Cursor cursor = null;
        // Only query while the anchor view is visible.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = adapter.g(adapter.l, query);
                if (cursor != null) {
                    // getCount is called on the filter's worker thread, so a cursor that fills
                    // lazily does that work before the results are published.
                    cursor.getCount();
                }
            } catch (RuntimeException ignored) {
                // A query that throws is treated like no match: count 0 and no cursor.
                cursor = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Cursor cursor = this.owner.cursor;
        Object values = filterResults.values;
        // Null results, or the cursor already held, leave the adapter unchanged, so a pass that
        // found nothing keeps the previous rows.
        if (values == null || values == cursor) {
            return;
        }
        ((Z0_2) this.owner).swapCursor((Cursor) values);
    }
}
