/*
 * Coroutine body that has the view model it holds fill its script templates through
 * populateMarketingPrompts. create makes a fresh copy bound to a new continuation. invoke runs
 * that copy's body at once, in a single pass with no step counter, and returns the same value the
 * body returns.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * AINumberRecordingActivity's first-composition effect: the view model fills its script templates.
 */
public final class ViewModelLaunchEffect extends f4.i_2 implements m4.e_2 {
    public final AIViewModel model;

    public ViewModelLaunchEffect(AIViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelLaunchEffect(this.model, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ViewModelLaunchEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U0.p_2.g0(obj);
        this.model.populateMarketingPrompts();
        return Y3.q_2.a;
    }
}
