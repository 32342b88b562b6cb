/*
 * Populates the captured AIViewModel's prompts for the ImageToVideoSingle task type. The create
 * method reuses the same model for each new instance, and the body returns Unit without
 * suspending.
 */
package app.ui.callbacks;

import modes.AITaskType;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetImageToVideoModeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIViewModel $viewModel;

    public SetImageToVideoModeTask(AIViewModel model, Continuation continuation) {
        super(2, continuation);
        AITaskType aITaskType = AITaskType.TextToImage;
        this.$viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AITaskType aITaskType = AITaskType.TextToImage;
        return new SetImageToVideoModeTask(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetImageToVideoModeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The task type is fixed here rather than taken from a field, so every run requests
        // prompts for this one mode.
        AITaskType aITaskType = AITaskType.ImageToVideoSingle;
        this.$viewModel.populateModePrompts(aITaskType);
        return Unit.INSTANCE;
    }
}
