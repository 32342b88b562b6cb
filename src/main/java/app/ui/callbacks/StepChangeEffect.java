/*
 * Coroutine body that closes the login dialog once the step read from step is no longer 0. create
 * rebuilds it with the same two states for a new continuation. invoke runs that copy's body
 * directly. The body keeps no step counter and runs straight through in one pass.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * AINumberRecordingActivity's effect keyed by the login step: once logged in, the login dialog closes.
 */
public final class StepChangeEffect extends f4.i_2 implements m4.e_2 {
    public final State step;
    public final MutableState loginVisible;

    public StepChangeEffect(State step, MutableState loginVisible, Continuation continuation) {
        super(2, continuation);
        this.step = step;
        this.loginVisible = loginVisible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StepChangeEffect(this.step, this.loginVisible, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((StepChangeEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U0.p_2.g0(obj);
        // A step of 0 leaves the dialog as it is. Any other value, such as 1, hides it through
        // setShown; it is never shown from here.
        if (AINumberRecordingActivity.readStep(this.step) != 0) {
            AINumberRecordingActivity.setShown(this.loginVisible, false);
        }
        return Y3.q_2.a;
    }
}
