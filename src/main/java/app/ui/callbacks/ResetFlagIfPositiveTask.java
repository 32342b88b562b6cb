/*
 * Turns the captured flag state off when the count given at construction is positive. Unlike the
 * tasks that read a counter State, the count here is a plain int fixed when the instance is built.
 * Since create copies that number, every rerun sees the same value.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagIfPositiveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $count;
    public final MutableState $showGuidance;

    public ResetFlagIfPositiveTask(int i, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.$count = i;
        this.$showGuidance = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagIfPositiveTask(this.$count, this.$showGuidance, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagIfPositiveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // For example, a count of 2 sets the flag to false, while 0 or a negative count leaves the
        // flag unchanged.
        if (this.$count > 0) {
            MutableState flagState = this.$showGuidance;
            int defaultValue = AIVideoStartEndActivity.$stable;
            flagState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
