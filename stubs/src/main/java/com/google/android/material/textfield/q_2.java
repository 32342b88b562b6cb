/*
 * Stands for material's PasswordToggleEndIconDelegate (shrunk to q_2): f = the text field's
 * EditText, q() = refreshIconState(), which has the TextInputLayout redraw its end icon's state.
 */
package com.google.android.material.textfield;

import android.widget.EditText;

public class q_2 {
    public final TextInputLayout a;
    public EditText f;

    public q_2(TextInputLayout layout) {
        a = layout;
        f = layout.getEditText();
    }

    public void q() {
        a.refreshEndIconDrawableState();
    }
}
