/*
 * Asks the captured AIViewModel to populate its prompts for the TextToVideo task type. create
 * rebinds the view model to a new continuation, and invoke runs the body once, returning the Unit
 * value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import modes.AITaskType;

public final class TextToVideoJob extends f4.i_2 implements m4.e_2 {

    public final AIViewModel $viewModel;

    public TextToVideoJob(AIViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextToVideoJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextToVideoJob textToVideoJob = (TextToVideoJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        textToVideoJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The task type is fixed here, so every launch of this job requests TextToVideo prompts
        // whatever mode the screen is in.
        this.$viewModel.populateModePrompts(AITaskType.TextToVideo);
        return Y3.q_2.a;
    }
}
