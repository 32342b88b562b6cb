/*
 * List adapter backed by an Android Cursor. While dataValid is true, the count, items and ids come
 * from the cursor's rows, and subclasses create and bind the row views. swapCursor is where the
 * cursor changes: it moves the optional content and data-set observers from the old cursor to the
 * new one, reads the _id column index and closes the replaced cursor. getFilter lazily creates a
 * CursorFilter whose results come back through swapCursor, and ForwardingDataObserver flips
 * dataValid when the cursor's data changes or is invalidated.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.Z0_2;

import observer.CursorContentObserver;

public abstract class CursorBaseAdapter extends BaseAdapter implements Filterable {
    /**
     * False while no cursor is set or after invalidation is reported; getCount, getItem,
     * getItemId, getView and getDropDownView all check it.
     */
    public boolean dataValid;
    public boolean autoRequery;
    public Cursor cursor;
    /**
     * Index of the _id column in the current cursor, or -1 when there is none; getItemId reads ids
     * from it.
     */
    public int rowIdColumn;
    /**
     * Either observer may be null, and swapCursor then skips registering it.
     */
    public CursorContentObserver contentObserver;
    public ForwardingDataObserver dataSetObserver;
    public CursorFilter filter;

    public abstract void bindView(View view, Cursor cursor);

    public void swapCursor(Cursor cursor) {
        Cursor oldCursor = this.cursor;
        // Passing the cursor already held changes nothing, and oldCursor is cleared so that cursor
        // is not closed below.
        if (cursor == oldCursor) {
            oldCursor = null;
        } else {
            // Observers are detached from the old cursor before being attached to the new one, so
            // later events from the replaced cursor no longer reach this adapter.
            if (oldCursor != null) {
                CursorContentObserver observer = this.contentObserver;
                if (observer != null) {
                    oldCursor.unregisterContentObserver(observer);
                }
                ForwardingDataObserver setObserver = this.dataSetObserver;
                if (setObserver != null) {
                    oldCursor.unregisterDataSetObserver(setObserver);
                }
            }
            this.cursor = cursor;
            if (cursor != null) {
                CursorContentObserver observer = this.contentObserver;
                if (observer != null) {
                    cursor.registerContentObserver(observer);
                }
                ForwardingDataObserver setObserver = this.dataSetObserver;
                if (setObserver != null) {
                    cursor.registerDataSetObserver(setObserver);
                }
                // getColumnIndexOrThrow throws IllegalArgumentException when the new cursor has no
                // _id column.
                this.rowIdColumn = cursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                // With no cursor the adapter reports invalidation rather than a change, and
                // getCount drops to 0.
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The replaced cursor is closed; passing the current cursor again closes nothing.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    @Override // android.widget.Adapter
    public final int getCount() {
        Cursor cursor;
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return 0;
        }
        return cursor.getCount();
    }

    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            return null;
        }
        // The shared cursor is moved to the row so bindView reads that row.
        this.cursor.moveToPosition(position);
        // When no view is passed in, inflation goes through Z0_2's fields, so this path needs the
        // adapter to be a Z0_2.
        if (view == null) {
            Z0_2 adapter = (Z0_2) this;
            view = adapter.j.inflate(adapter.i, viewGroup, false);
        }
        bindView(view, this.cursor);
        return view;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        if (this.filter == null) {
            CursorFilter cursorFilter = new CursorFilter();
            cursorFilter.owner = this;
            this.filter = cursorFilter;
        }
        return this.filter;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        Cursor cursor;
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return null;
        }
        // The item returned is the adapter's own cursor moved to the row, not a copy, so a later
        // call for any position moves it again.
        cursor.moveToPosition(position);
        return this.cursor;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        Cursor cursor;
        // Returns 0 when the data is invalid, there is no cursor or the position can't be reached.
        if (this.dataValid && (cursor = this.cursor) != null && cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.rowIdColumn);
        }
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            // getCount and getItem return empty values in these cases, but getView requires valid
            // data and a reachable position and throws otherwise.
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!this.cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        // A passed-in view is reused and only rebound; newView runs only when none is given.
        View newView = view == null ? newView(viewGroup) : view;
        bindView(newView, this.cursor);
        return newView;
    }
}
