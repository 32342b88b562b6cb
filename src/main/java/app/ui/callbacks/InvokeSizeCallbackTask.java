/*
 * Reports the current video selection to the captured callback. It reads the selected size as an
 * int and the size title and aspect ratio as strings, then calls onSelectionChanged with them in
 * that order. Nothing is written back to the states, and the task only forwards the values they
 * hold when it runs. A caller that relaunches it after each change therefore always sends the
 * latest selection.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeSizeCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $aspectRatio;
    public final Function3 $onSelectionChanged;
    public final MutableIntState $selectedVideoSize;
    public final MutableState $selectedVideoSizeTitle;

    public InvokeSizeCallbackTask(Function3 function3, MutableIntState d0Var, MutableState f0Var, MutableState f0Var2, Continuation continuation) {
        super(2, continuation);
        this.$onSelectionChanged = function3;
        this.$selectedVideoSize = d0Var;
        this.$selectedVideoSizeTitle = f0Var;
        this.$aspectRatio = f0Var2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState f0Var = this.$selectedVideoSizeTitle;
        MutableState f0Var2 = this.$aspectRatio;
        return new InvokeSizeCallbackTask(this.$onSelectionChanged, this.$selectedVideoSize, f0Var, f0Var2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeSizeCallbackTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int defaultFlag = AIVideoMultipleActivity.$stable;
        int s = ((MutableIntState) this.$selectedVideoSize).getIntValue();
        // The size is boxed because Function3 takes object arguments. A new box is created on
        // every run.
        Integer num = new Integer(s);
        String str = (String) this.$selectedVideoSizeTitle.getValue();
        String str2 = (String) this.$aspectRatio.getValue();
        // The argument order is size, then title, then ratio. A callback that expects a different
        // order would receive mismatched values, with no error until it casts them.
        this.$onSelectionChanged.invoke(num, str, str2);
        return Unit.INSTANCE;
    }
}
