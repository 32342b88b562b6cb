/*
 * Fills in a default dubbing audio choice when the selection state is still null, using the
 * current contents of the list state. invoke creates a fresh copy with create and runs
 * invokeSuspend once. The null check keeps an existing choice from being overwritten.
 */
package app.ui.callbacks;

import com.ql.recovery.bean.DubbingAudio;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class DubbingAudioDefaulter extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.MutableState $selected$delegate;
    public final androidx.compose.runtime.State $list$delegate;

    public DubbingAudioDefaulter(androidx.compose.runtime.State list, androidx.compose.runtime.MutableState selected, Continuation continuation) {
        super(2, continuation);
        this.$selected$delegate = selected;
        this.$list$delegate = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState selected = this.$selected$delegate;
        androidx.compose.runtime.State list = this.$list$delegate;
        return new DubbingAudioDefaulter(list, selected, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((DubbingAudioDefaulter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        if (((DubbingAudio) this.$selected$delegate.getValue()) == null) {
            // The stored default is the result of Z3.o_2.L0 on the list. The list state must hold
            // a List, or the cast throws ClassCastException.
            this.$selected$delegate.setValue(Z3.o_2.L0((List) this.$list$delegate.getValue()));
        }
        return Y3.q_2.a;
    }
}
