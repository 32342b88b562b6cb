/*
 * Data-set observer that forwards change and invalidation events to one of two owners, chosen by
 * kind. A Z0_2 adapter has its dataValid flag set and its listeners notified; an A0_2 popup has c
 * or dismiss called on it.
 */
package app.cursor;

import android.database.DataSetObserver;

import androidx.appcompat.widget.A0_2;
import androidx.appcompat.widget.Z0_2;

public final class ForwardingDataObserver extends DataSetObserver {

    // 0 forwards to a Z0_2 adapter, any other value to an A0_2 popup.
    public final int kind;
    /**
     * Held as Object and cast on every event, so it must be of the type that kind selects or the
     * cast fails.
     */
    public final Object owner;

    public ForwardingDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((Z0_2) this.owner).dataValid = true;
                ((Z0_2) this.owner).notifyDataSetChanged();
                break;
            default:
                A0_2 popup = (A0_2) this.owner;
                // For the popup, a change is acted on only while z reports it as showing;
                // otherwise nothing happens.
                if (popup.z.isShowing()) {
                    popup.c();
                    break;
                }
                break;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                ((Z0_2) this.owner).dataValid = false;
                ((Z0_2) this.owner).notifyDataSetInvalidated();
                break;
            default:
                ((A0_2) this.owner).dismiss();
                break;
        }
    }
}
