/*
 * Coroutine body that calls a three-argument action with the current video settings: the duration
 * as an Integer, then the resolution string, then the ratio string. All three are read from
 * Compose state when the body runs, so the action gets the values at that moment. create copies
 * the action and the holders into a new instance. invoke runs it immediately and returns Unit,
 * discarding whatever the action returns.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class VideoGenerateAction3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 $action;
    public final MutableIntState $duration$delegate;
    public final MutableState<String> $resolutionState;
    public final MutableState<String> $ratioState;

    public VideoGenerateAction3(Function3 function3, MutableIntState mutableIntState, MutableState<String> mutableState, MutableState<String> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$action = function3;
        this.$duration$delegate = mutableIntState;
        this.$resolutionState = mutableState;
        this.$ratioState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoGenerateAction3(this.$action, this.$duration$delegate, this.$resolutionState, this.$ratioState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoGenerateAction3 videoGenerateAction3 = (VideoGenerateAction3) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        videoGenerateAction3.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Argument order is fixed as duration, resolution, ratio, and the receiving action must
        // expect that order. For example, with states holding 5, "720P" and "9:16", the call is
        // action(5, "720P", "9:16").
        this.$action.invoke(new Integer(this.$duration$delegate.getIntValue()), (String) this.$resolutionState.getValue(), (String) this.$ratioState.getValue());
        return Unit.INSTANCE;
    }
}
