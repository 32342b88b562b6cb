/*
 * Coroutine body that sets a shared Boolean state to false whenever an integer state read at run
 * time is positive. Neither holder is copied; both are shared with the creator, so the write is
 * seen by any other reader of that flag. create builds a new instance with the same two holders
 * for each run.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NumberInputReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<Integer> $totalSeconds$delegate;
    public final MutableState<Boolean> $flagState;

    public NumberInputReset(State<Integer> state, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$totalSeconds$delegate = state;
        this.$flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NumberInputReset(this.$totalSeconds$delegate, this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NumberInputReset numberInputReset = (NumberInputReset) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        numberInputReset.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The check is strictly greater than zero. For example, 1 clears the flag, while 0 or a
        // negative count leaves it unchanged. A null value would throw during unboxing.
        if (((Number) this.$totalSeconds$delegate.getValue()).intValue() > 0) {
            this.$flagState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
