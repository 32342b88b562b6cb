/*
 * Coroutine body that seeds a text state from a list of values. When the list has entries and the
 * current text passes the t4.i_2.B0 check, the text is replaced with the element that Z3.o_2.L0
 * takes from the list. create copies the list and state references into each new job, so every
 * launch works on the caller's own list and state.
 */
package app.home.scene;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.ui.home.ResultUtils;

public final class FillBlankStateJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MutableState $textState$delegate;
    final /* synthetic */ List<String> $values;

    public FillBlankStateJob(final List<String> list, final MutableState textState, final Continuation continuation) {
        super(2, continuation);
        this.$values = list;
        this.$textState$delegate = textState;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new FillBlankStateJob(this.$values, this.$textState$delegate, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FillBlankStateJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        List<String> list = this.$values;
        // The emptiness test runs before the list is read, so an empty list leaves the text state
        // unchanged whatever it holds.
        if (!list.isEmpty()) {
            MutableState textState = this.$textState$delegate;
            if (t4.i_2.B0((String) textState.getValue())) {
                textState.setValue((String) Z3.o_2.L0(list));
            }
        }
        return Y3.q_2.a;
    }
}
