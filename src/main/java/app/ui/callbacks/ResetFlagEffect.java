/*
 * Coroutine body that sets a Boolean state to false each time it runs, with no condition. The
 * holder is shared with the creator, so the write is visible to every reader of that state. create
 * copies the holder into a new instance, and invoke runs it at once.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $flag$delegate;

    public ResetFlagEffect(MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flag$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagEffect(this.$flag$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagEffect resetFlagEffect = (ResetFlagEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        resetFlagEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // There is no check of the current value, so running it when the flag is already false
        // just stores false again.
        this.$flag$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
