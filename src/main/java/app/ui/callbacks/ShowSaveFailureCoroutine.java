/*
 * Reports a failed save on the video result activity by joining a fixed prefix with the captured
 * message and passing the result to showError. As a one-argument suspend lambda, invoke takes only
 * a continuation, builds a copy through create and runs invokeSuspend once without suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShowSaveFailureCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final VideoResultActivity activity;
    public final String message;

    public ShowSaveFailureCoroutine(VideoResultActivity activity, String str, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowSaveFailureCoroutine(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowSaveFailureCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // String concatenation turns a null message into the text null, and an empty message
        // leaves only the prefix.
        this.activity.showError("保存失败：" + this.message);
        return Unit.INSTANCE;
    }
}
