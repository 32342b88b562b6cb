/*
 * Picks a default background audio entry when none is selected yet. invoke makes a copy of the
 * coroutine through create and runs the body once. The body writes only when the selected state is
 * null, so an earlier choice survives reruns.
 */
package app.ui.callbacks;

import com.ql.recovery.bean.BackgroundAudio;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundAudioDefaulter extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.MutableState $selectedAudio$delegate;
    public final androidx.compose.runtime.State $audioList$delegate;

    public BackgroundAudioDefaulter(androidx.compose.runtime.State audioList, androidx.compose.runtime.MutableState selectedAudio, Continuation continuation) {
        super(2, continuation);
        this.$selectedAudio$delegate = selectedAudio;
        this.$audioList$delegate = audioList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState selectedAudio = this.$selectedAudio$delegate;
        androidx.compose.runtime.State audioList = this.$audioList$delegate;
        return new BackgroundAudioDefaulter(audioList, selectedAudio, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((BackgroundAudioDefaulter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        if (((BackgroundAudio) this.$selectedAudio$delegate.getValue()) == null) {
            // The replacement is whatever Z3.o_2.L0 returns for the current list, stored as it is.
            // If that result is null, the selection stays null until the next run.
            this.$selectedAudio$delegate.setValue(Z3.o_2.L0((List) this.$audioList$delegate.getValue()));
        }
        return Y3.q_2.a;
    }
}
