/*
 * Coroutine body that sets a shared Boolean state to false when the captured tab index is above
 * zero, and does nothing for an index of zero or below. Each launch goes through create, which
 * copies the index and the same state reference into a new job.
 */
package app.home.scene;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.ui.home.ResultUtils;

public final class ClearFlagJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MutableState $state;
    final /* synthetic */ int $tabIndex;

    public ClearFlagJob(final int i, final MutableState state, final Continuation continuation) {
        super(2, continuation);
        this.$tabIndex = i;
        this.$state = state;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ClearFlagJob(this.$tabIndex, this.$state, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ClearFlagJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        // Example: an index of 1 clears the flag, while an index of 0 keeps whatever value the
        // state already held.
        if (this.$tabIndex > 0) {
            Boolean bool = Boolean.FALSE;
            this.$state.setValue(bool);
        }
        return Y3.q_2.a;
    }
}
