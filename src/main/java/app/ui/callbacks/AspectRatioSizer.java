/*
 * Turns the ratio string held in Compose state into a pixel width and height and writes both back
 * into the two int states. invoke makes a new instance through create and runs invokeSuspend
 * straight through with no suspension. Square and landscape choices keep the width at 1024, and
 * portrait choices keep the height at 1024, so the longer side is 1024 in every listed case.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AspectRatioSizer extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.MutableIntState $height$delegate;
    public final androidx.compose.runtime.MutableState $ratio$delegate;
    public final androidx.compose.runtime.MutableIntState $width$delegate;

    public AspectRatioSizer(androidx.compose.runtime.MutableState ratio, androidx.compose.runtime.MutableIntState width, androidx.compose.runtime.MutableIntState height, Continuation continuation) {
        super(2, continuation);
        this.$ratio$delegate = ratio;
        this.$width$delegate = width;
        this.$height$delegate = height;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState ratio = this.$ratio$delegate;
        androidx.compose.runtime.MutableIntState width = this.$width$delegate;
        return new AspectRatioSizer(ratio, width, this.$height$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((AspectRatioSizer) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Output width and height for the selected aspect ratio.
        switch ((String) this.$ratio$delegate.getValue()) {
            // A ratio string outside the five cases matches nothing and leaves width and height as
            // they were. A null value throws NullPointerException, because switching on a String
            // calls its hashCode.
            case "1:1":
                ((androidx.compose.runtime.MutableIntState) this.$width$delegate).setIntValue(1024);
                ((androidx.compose.runtime.MutableIntState) this.$height$delegate).setIntValue(1024);
                break;
            case "4:3":
                ((androidx.compose.runtime.MutableIntState) this.$width$delegate).setIntValue(1024);
                ((androidx.compose.runtime.MutableIntState) this.$height$delegate).setIntValue(768);
                break;
            // 1024 × 9 / 16 = 576, so 16:9 lands on 1024 by 576. 4:3 above is worked out the same
            // way: 1024 × 3 / 4 = 768.
            case "16:9":
                ((androidx.compose.runtime.MutableIntState) this.$width$delegate).setIntValue(1024);
                ((androidx.compose.runtime.MutableIntState) this.$height$delegate).setIntValue(576);
                break;
            // Portrait entries swap the landscape pairs, so 3:4 is 768 by 1024 and 9:16 is 576 by
            // 1024.
            case "3:4":
                ((androidx.compose.runtime.MutableIntState) this.$width$delegate).setIntValue(768);
                ((androidx.compose.runtime.MutableIntState) this.$height$delegate).setIntValue(1024);
                break;
            case "9:16":
                ((androidx.compose.runtime.MutableIntState) this.$width$delegate).setIntValue(576);
                ((androidx.compose.runtime.MutableIntState) this.$height$delegate).setIntValue(1024);
                break;
        }
        return Y3.q_2.a;
    }
}
