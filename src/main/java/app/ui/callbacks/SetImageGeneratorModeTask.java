/*
 * Loads the scenes for AIMode.AIImageGenerator into the AIViewModel held by the captured Lazy. The
 * create method passes the same Lazy to each new instance, so every run reaches the same view
 * model. The body completes without suspending.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import app.model.AIMode;

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetImageGeneratorModeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lazy $viewModel$delegate;

    public SetImageGeneratorModeTask(Lazy viewModelHolder, Continuation continuation) {
        super(2, continuation);
        this.$viewModel$delegate = viewModelHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetImageGeneratorModeTask(this.$viewModel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetImageGeneratorModeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int defaultPage = AIImageTemplateActivity.$stable;
        ((AIViewModel) this.$viewModel$delegate.getValue()).loadScenes(AIMode.AIImageGenerator);
        return Unit.INSTANCE;
    }
}
