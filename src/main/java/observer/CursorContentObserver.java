package observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.cursor.CursorBaseAdapter;

/**
 * The adapter's content observer (CursorAdapter.ChangeObserver): a change of the cursor's content
 * re-queries the cursor when the adapter auto-requeries; the requery's result decides dataValid.
 */
public final class CursorContentObserver extends ContentObserver {
    private final CursorBaseAdapter adapter;

    public CursorContentObserver(CursorBaseAdapter adapter) {
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onChange(boolean selfChange) {
        Cursor cursor = adapter.cursor;
        if (adapter.autoRequery && cursor != null && !cursor.isClosed()) {
            adapter.dataValid = cursor.requery();
        }
    }
}
