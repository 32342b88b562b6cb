/*
 * Triggers loadData on the activity's mainViewModel once each time this coroutine runs. invoke
 * creates a new instance through create and then runs the body.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberShowActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class NumberShowLoader extends f4.i_2 implements m4.e_2 {
    public final AINumberShowActivity activity;

    public NumberShowLoader(AINumberShowActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NumberShowLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((NumberShowLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Nothing here prevents repeat calls, so each run reloads. A null mainViewModel at this
        // point throws NullPointerException.
        this.activity.mainViewModel.loadData();
        return Y3.q_2.a;
    }
}
