/*
 * Clears the captured flag state whenever the captured counter state is above zero. Running it
 * again with the same counter repeats the same write, so the task can be relaunched without side
 * effects beyond the flag. The create and invoke methods pass the same two state references into a
 * fresh instance, which completes without suspending.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CounterResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $hasResetToTextToImage;
    public final State $imageAnimationTabCounter;

    public CounterResetTask(State counterState, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.$imageAnimationTabCounter = counterState;
        this.$hasResetToTextToImage = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CounterResetTask(this.$imageAnimationTabCounter, this.$hasResetToTextToImage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CounterResetTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        State g1Var = this.$imageAnimationTabCounter;
        int defaultPage = AINumberCloneActivity.$stable;
        // The check is strictly greater than zero. For example, a counter of 1 turns the flag off,
        // and a counter of 0 keeps its current value. The counter state itself is only read and
        // never changed here.
        if (((Number) g1Var.getValue()).intValue() > 0) {
            Boolean bool = Boolean.FALSE;
            this.$hasResetToTextToImage.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
