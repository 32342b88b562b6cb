/*
 * Asks the shared AIViewModel to load its mode prompts for the single image-to-video task type.
 * invoke builds a new instance through create and runs it once.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import modes.AITaskType;

public final class ImageToVideoModeSetter extends f4.i_2 implements m4.e_2 {
    public final AIViewModel $viewModel;

    public ImageToVideoModeSetter(AIViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageToVideoModeSetter(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ImageToVideoModeSetter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The task type is fixed here, so every run requests the same ImageToVideoSingle prompts,
        // whatever scope is passed in.
        this.$viewModel.populateModePrompts(AITaskType.ImageToVideoSingle);
        return Y3.q_2.a;
    }
}
