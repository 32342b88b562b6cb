/*
 * Coroutine body that turns a Boolean loading state off when a captured integer is positive. The
 * integer is fixed at construction, while the state holder is shared with its creator, so the
 * write is visible to anything reading that holder. create copies both into a new instance, and
 * invoke runs it immediately.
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

public final class GenerationLoadingReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $borderSize;
    public final MutableState<Boolean> $loadingState;

    public GenerationLoadingReset(int i2, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$borderSize = i2;
        this.$loadingState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerationLoadingReset(this.$borderSize, this.$loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GenerationLoadingReset generationLoadingReset = (GenerationLoadingReset) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        generationLoadingReset.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Only a strictly positive value clears the flag. For example, 3 sets it to false, while 0
        // or -1 leaves it unchanged.
        if (this.$borderSize > 0) {
            this.$loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
