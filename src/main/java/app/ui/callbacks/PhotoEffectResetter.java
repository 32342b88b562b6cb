/*
 * Hides a result view by setting its show state to false when the count captured at construction
 * is positive. invoke builds a copy through create that carries the same count, then runs the body
 * once.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoEffectResetter extends f4.i_2 implements m4.e_2 {
    public final int $count;
    public final androidx.compose.runtime.MutableState $showResult$delegate;

    public PhotoEffectResetter(int count, androidx.compose.runtime.MutableState showResult, Continuation continuation) {
        super(2, continuation);
        this.$count = count;
        this.$showResult$delegate = showResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoEffectResetter(this.$count, this.$showResult$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((PhotoEffectResetter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // count is fixed for each instance, so a count of 1 or more clears the state, and 0 or a
        // negative count leaves it as it is.
        if (this.$count > 0) {
            this.$showResult$delegate.setValue(false);
        }
        return Y3.q_2.a;
    }
}
