/*
 * Sets the captured flag state to false when the captured counter state holds a positive number,
 * and otherwise leaves the flag alone. The create method makes a new instance sharing the same two
 * state objects, and invoke runs its body once without suspending.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearRecordingFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $hasResetToTextToImage;
    public final State $imageAnimationTabCounter;

    public ClearRecordingFlagTask(State counterState, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.$imageAnimationTabCounter = counterState;
        this.$hasResetToTextToImage = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearRecordingFlagTask(this.$imageAnimationTabCounter, this.$hasResetToTextToImage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearRecordingFlagTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        State g1Var = this.$imageAnimationTabCounter;
        // The counter is read through Number, so any numeric state value works. For example, a
        // value of 0 or -1 causes no write, while 3 sets the flag to false. A false flag stays
        // false either way.
        if (((Number) g1Var.getValue()).intValue() > 0) {
            this.$hasResetToTextToImage.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
