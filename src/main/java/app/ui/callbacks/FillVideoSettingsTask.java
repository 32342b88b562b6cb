/*
 * Resets the video options to fixed defaults and rebuilds a shown summary list from them. The
 * invokeSuspend method writes 5 to the size state, "1080P" to the quality state and "9:16" to the
 * aspect-ratio state. It then clears the caller's list and appends three labelled lines for
 * duration, resolution and ratio, read back from those same states. Since the list belongs to the
 * caller, its earlier entries are dropped on every run.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import modes.AITaskType;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FillVideoSettingsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $aspectRatio;
    public final List $optionResults;
    public final MutableState $quality;
    public final MutableIntState $selectedVideoSize;

    public FillVideoSettingsTask(List list, MutableIntState d0Var, MutableState f0Var, MutableState f0Var2, Continuation continuation) {
        super(2, continuation);
        AITaskType aITaskType = AITaskType.TextToImage;
        this.$optionResults = list;
        this.$selectedVideoSize = d0Var;
        this.$quality = f0Var;
        this.$aspectRatio = f0Var2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState f0Var = this.$quality;
        MutableState f0Var2 = this.$aspectRatio;
        AITaskType aITaskType = AITaskType.TextToImage;
        return new FillVideoSettingsTask(this.$optionResults, this.$selectedVideoSize, f0Var, f0Var2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FillVideoSettingsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        AITaskType aITaskType = AITaskType.TextToImage;
        MutableState f0Var = this.$aspectRatio;
        MutableState f0Var2 = this.$quality;
        int defaultFlag = AIVideoMultipleActivity.$stable;
        MutableIntState d0Var = this.$selectedVideoSize;
        ((MutableIntState) d0Var).setIntValue(5);
        f0Var2.setValue("1080P");
        f0Var.setValue("9:16");
        List list = this.$optionResults;
        // Clearing first means the list holds exactly the three lines added below after each run,
        // however many times the task has run before.
        list.clear();
        // The lines are read back from the states just set, giving "视频时长：5秒" (video duration: 5
        // seconds), then resolution 1080P, then ratio 9:16.
        list.add("视频时长：" + ((MutableIntState) d0Var).getIntValue() + "秒");
        list.add("分辨率：" + ((String) f0Var2.getValue()));
        list.add("视频比例：" + ((String) f0Var.getValue()));
        return Unit.INSTANCE;
    }
}
