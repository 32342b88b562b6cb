/*
 * Stands for material's DropdownMenuEndIconDelegate (shrunk to h_2): u() = showHideDropdown(), which
 * opens the field's drop-down list, or closes it when it is showing.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public final AutoCompleteTextView a;

    public h_2(AutoCompleteTextView view) {
        a = view;
    }

    public void u() {
        if (a == null) {
            return;
        }
        if (a.isPopupShowing()) {
            a.dismissDropDown();
        } else {
            a.requestFocus();
            a.showDropDown();
        }
    }
}
