/*
 * Shrinker's name of appcompat's ListPopupWindow as app.cursor.ForwardingDataObserver reads it:
 * z = its PopupWindow (private mPopup, read by reflection), c() = show(); dismiss() is the public one.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.PopupWindow;

import java.lang.reflect.Field;

public class A0_2 extends ListPopupWindow {
    public final PopupWindow z;

    public A0_2(Context context) {
        super(context);
        this.z = popupOf(this);
    }

    public void c() {
        show();
    }

    private static PopupWindow popupOf(ListPopupWindow window) {
        try {
            Field field = ListPopupWindow.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            return (PopupWindow) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
