/*
 * A single TextWatcher whose behaviour is chosen by the mode passed in with its owner. In mode 0
 * the owner is a FeedbackActivity: afterTextChanged updates an "n/500" length counter and switches
 * the submit button between two drawables depending on whether the text is empty. In mode 1,
 * onTextChanged forwards the text to the appcompat SearchView helper. Any other mode toggles the
 * material SearchView's clear button. The owner is cast according to the mode, so pairing a mode
 * with the wrong owner type throws ClassCastException at the first matching callback.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.MinifiedSearchView;
import androidx.appcompat.widget.SearchView;

import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity;

public final class ModeTextWatcher implements TextWatcher {
    // 0: FeedbackActivity input counter, 1: appcompat SearchView, otherwise material SearchView
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so one field can hold either the activity or a search view. Each
     * callback casts it to the type its mode expects.
     */
    public final KeyEvent.Callback owner;

    public ModeTextWatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.owner = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Integer num;
        int i = this.mode;
        // Only mode 0 reacts after a change. The search-view modes do all their work in
        // onTextChanged.
        if (i != 0) {
            return;
        }
        if (editable != null) {
            num = Integer.valueOf(editable.length());
        } else {
            num = null;
        }
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.owner;
        // For example, 12 characters shows "12/500" with the non-empty background, and 0
        // characters shows "0/500" with the empty background.
        if (num != null) {
            int i2 = FeedbackActivity.$stable;
            feedbackActivity.getBinding().countText.setText(num + "/500");
            if (num.intValue() == 0) {
                View submitButton = feedbackActivity.getBinding().submitButton;
                Resources resources = feedbackActivity.getResources();
                ThreadLocal threadLocal = H1.n_2.a;
                submitButton.setBackground(resources.getDrawable(2131231473, null));
                return;
            } else {
                View submitButton = feedbackActivity.getBinding().submitButton;
                Resources resources = feedbackActivity.getResources();
                ThreadLocal threadLocal = H1.n_2.a;
                submitButton.setBackground(resources.getDrawable(2131231468, null));
                return;
            }
        }
        // A null Editable still resets the counter text but leaves the button background as it
        // was.
        int i3 = FeedbackActivity.$stable;
        feedbackActivity.getBinding().countText.setText("0/500");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // Mode 0 is handled in afterTextChanged instead, once the edit has been applied.
                return;
            case 1:
                MinifiedSearchView.onTextChanged((SearchView) this.owner, charSequence);
                return;
            // In any other mode, the clear button is shown while the text is non-empty and hidden when it is
            // empty.
            default:
                com.google.android.material.search.MinifiedSearchView.clearButton((com.google.android.material.search.SearchView) this.owner).setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
        }
    }

    private final void notifyEditableChanged(Editable editable) {
    }

    private final void notifyEditableSettled(Editable editable) {
    }

    private final void notifyTextEdited(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyTextSelected(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyTextCleared(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyTextComposed(int i, int i2, int i3, CharSequence charSequence) {
    }
}
