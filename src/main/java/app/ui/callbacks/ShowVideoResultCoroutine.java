/*
 * Tells the video result activity that a save succeeded by calling showSaveSuccess, as a
 * one-argument suspend lambda. invoke receives only the continuation, creates a fresh instance
 * with the same activity and runs the body once. No value is computed, and Unit is returned
 * without suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShowVideoResultCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * This is the activity that receives the success call; create passes it on unchanged to every
     * new instance.
     */
    public final VideoResultActivity activity;

    public ShowVideoResultCoroutine(VideoResultActivity activity, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowVideoResultCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowVideoResultCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int i8 = VideoResultActivity.$stable;
        this.activity.showSaveSuccess();
        return Unit.INSTANCE;
    }
}
