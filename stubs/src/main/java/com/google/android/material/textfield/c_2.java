/*
 * Stands for material's ClearTextEndIconDelegate (shrunk to c_2): i = the text field's EditText,
 * q() = refreshIconState(), which has the TextInputLayout redraw its end icon's state.
 */
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public final TextInputLayout a;
    public EditText i;

    public c_2(TextInputLayout layout) {
        a = layout;
        i = layout.getEditText();
    }

    public void q() {
        a.refreshEndIconDrawableState();
    }
}
