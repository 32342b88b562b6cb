/*
 * Sets the playing state to false whenever the trigger state holds a nonzero number. invoke makes
 * a fresh copy through create and runs the body to completion at once.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class HideWhenIdleEffect extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.MutableState $playing$delegate;
    public final androidx.compose.runtime.State $trigger$delegate;

    public HideWhenIdleEffect(androidx.compose.runtime.State trigger, androidx.compose.runtime.MutableState playing, Continuation continuation) {
        super(2, continuation);
        this.$trigger$delegate = trigger;
        this.$playing$delegate = playing;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideWhenIdleEffect(this.$trigger$delegate, this.$playing$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((HideWhenIdleEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Unlike a guarded write, this one fires even if playing is already false. A trigger of 0
        // leaves playing untouched, while any other value, negative values included, clears it.
        if (((Number) this.$trigger$delegate.getValue()).intValue() != 0) {
            this.$playing$delegate.setValue(false);
        }
        return Y3.q_2.a;
    }
}
