/*
 * Coroutine body that restores default video settings and rebuilds a summary list from them. It
 * sets the duration to 5, the resolution to "720P" and the ratio to "9:16". It then clears the
 * summary list and adds three labelled lines in order: duration, resolution, ratio. The lines are
 * built by reading the states back after the writes, so they always show the defaults just set,
 * and anyone holding the same list sees the new lines.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoParamsReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> $summaryList;
    public final MutableIntState $duration$delegate;
    public final MutableState<String> $resolutionState;
    public final MutableState<String> $ratioState;

    public VideoParamsReset(List<String> list, MutableIntState mutableIntState, MutableState<String> mutableState, MutableState<String> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$summaryList = list;
        this.$duration$delegate = mutableIntState;
        this.$resolutionState = mutableState;
        this.$ratioState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoParamsReset(this.$summaryList, this.$duration$delegate, this.$resolutionState, this.$ratioState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoParamsReset videoParamsReset = (VideoParamsReset) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        videoParamsReset.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The state writes must come before the list rebuild, because the summary lines read these
        // values back.
        this.$duration$delegate.setIntValue(5);
        this.$resolutionState.setValue("720P");
        this.$ratioState.setValue("9:16");
        List<String> list = this.$summaryList;
        list.clear();
        // The line joins its label, the duration read back (5), and one trailing character.
        // Concatenating a char appends the character itself, not its numeric code.
        list.add("视频时长：" + this.$duration$delegate.getIntValue() + (char) 31186);
        list.add("分辨率：" + this.$resolutionState.getValue());
        list.add("视频比例：" + this.$ratioState.getValue());
        return Unit.INSTANCE;
    }
}
