/*
 * Asks the captured AIViewModel to populate its marketing prompts each time the coroutine runs.
 * The create method builds a fresh instance around the same model and invoke runs it immediately.
 * The body never suspends, so the call completes within the launching coroutine's first step.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ModelRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIViewModel $model;

    public ModelRefreshTask(AIViewModel model, Continuation continuation) {
        super(2, continuation);
        this.$model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelRefreshTask(this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModelRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        this.$model.populateMarketingPrompts();
        return Unit.INSTANCE;
    }
}
