/*
 * Hides a guide by writing false to the show state once the trigger state holds a nonzero number.
 * invoke builds a fresh instance through create and runs the body at once.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GuideDismissEffect extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.MutableState $show$delegate;
    public final androidx.compose.runtime.State $trigger$delegate;

    public GuideDismissEffect(androidx.compose.runtime.State trigger, androidx.compose.runtime.MutableState show, Continuation continuation) {
        super(2, continuation);
        this.$trigger$delegate = trigger;
        this.$show$delegate = show;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideDismissEffect(this.$trigger$delegate, this.$show$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((GuideDismissEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Example: trigger 0 leaves show alone, and trigger 1 with show true sets it to false.
        // When show is already false nothing is written, which avoids a redundant state write.
        if (((Number) this.$trigger$delegate.getValue()).intValue() != 0 && ((Boolean) this.$show$delegate.getValue()).booleanValue()) {
            this.$show$delegate.setValue(false);
        }
        return Y3.q_2.a;
    }
}
