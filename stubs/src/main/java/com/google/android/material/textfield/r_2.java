/*
 * Stands for material's EndIconDelegate (shrunk to r_2): d = the end icon's button of the text field.
 */
package com.google.android.material.textfield;

import com.google.android.material.internal.CheckableImageButton;

public class r_2 {
    public final CheckableImageButton d;

    public r_2(CheckableImageButton endIconView) {
        d = endIconView;
    }
}
