/*
 * Shows a loading indicator with a fixed message on the video result activity when the coroutine
 * runs. invoke only casts its scope argument, builds a fresh instance via create and runs
 * invokeSuspend. invokeSuspend makes one showLoading call and returns Unit without suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoResultActivity activity;

    public ShowLoadingToastCoroutine(VideoResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Each launch calls showLoading again, and nothing in this body hides the indicator
        // afterwards.
        this.activity.showLoading("视频加载中");
        return Unit.INSTANCE;
    }
}
