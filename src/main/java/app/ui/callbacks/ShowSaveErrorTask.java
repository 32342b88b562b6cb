/*
 * Shows a save-failure message on the captured VideoResultActivity. Unlike the other tasks here it
 * is a one-argument suspend lambda: create takes only a Continuation, and invoke casts its single
 * argument to one.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShowSaveErrorTask extends SuspendLambda implements Function1<Object, Object> {
    public final String $errorMessage;
    public final VideoResultActivity $activity;

    public ShowSaveErrorTask(VideoResultActivity videoResultActivity, String str, Continuation continuation) {
        super(1, continuation);
        this.$activity = videoResultActivity;
        this.$errorMessage = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowSaveErrorTask(this.$activity, this.$errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowSaveErrorTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The message is the fixed prefix "保存失败：" (save failed:) followed by the captured error
        // text. A null error text would appear as "null" through string concatenation.
        this.$activity.showError("保存失败：" + this.$errorMessage);
        return Unit.INSTANCE;
    }
}
