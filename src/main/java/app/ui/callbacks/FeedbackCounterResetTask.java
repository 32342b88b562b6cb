/*
 * Clears the captured flag state on the feedback screen once the captured counter state reports a
 * positive value, and does nothing otherwise. Each run goes through create, which copies both
 * state references into a new instance, and then invokeSuspend, which returns Unit without
 * suspending.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FeedbackCounterResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $hasResetToTextToImage;
    public final State $imageAnimationTabCounter;

    public FeedbackCounterResetTask(State counterState, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.$imageAnimationTabCounter = counterState;
        this.$hasResetToTextToImage = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedbackCounterResetTask(this.$imageAnimationTabCounter, this.$hasResetToTextToImage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackCounterResetTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        State g1Var = this.$imageAnimationTabCounter;
        int defaultPage = FeedbackActivity.$stable;
        // The counter is read at run time, not when the task was built, so the latest state value
        // decides. For example, 5 sets the flag to false and 0 leaves it untouched.
        if (((Number) g1Var.getValue()).intValue() > 0) {
            this.$hasResetToTextToImage.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
