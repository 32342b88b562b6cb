/*
 * Coroutine body that finishes the captured activity when the captured flag is true and otherwise
 * does nothing. Both values are fixed when the object is built. create copies them into a new
 * instance for each run, and invoke runs that instance at once.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FinishActivityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isRefresh;
    public final TeenagerActivity $activity;

    public FinishActivityEffect(boolean z, TeenagerActivity teenagerActivity, Continuation continuation) {
        super(2, continuation);
        this.$isRefresh = z;
        this.$activity = teenagerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishActivityEffect(this.$isRefresh, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishActivityEffect finishActivityEffect = (FinishActivityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        finishActivityEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The flag is a captured primitive copy, so later changes to the caller's variable do not
        // affect this run. For example, if it was built with false, the activity stays open.
        if (this.$isRefresh) {
            this.$activity.finish();
        }
        return Unit.INSTANCE;
    }
}
