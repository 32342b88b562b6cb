/*
 * Coroutine body that asks the captured activity's view model to populate its marketing prompts.
 * create rebinds the same activity to a new continuation, and invoke builds that instance and runs
 * the body once, returning the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class AnchorRefreshJob extends f4.i_2 implements m4.e_2 {

    /**
     * The activity reference is handed unchanged to every instance built by create, so each run
     * reaches the same viewModel field.
     */
    public final AIAnchorActivity $this_AnchorModeScreen;

    public AnchorRefreshJob(AIAnchorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$this_AnchorModeScreen = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnchorRefreshJob(this.$this_AnchorModeScreen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnchorRefreshJob anchorRefreshJob = (AnchorRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        anchorRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // No guard comes before this call, so every launch of the job triggers it again.
        this.$this_AnchorModeScreen.viewModel.populateMarketingPrompts();
        return Y3.q_2.a;
    }
}
