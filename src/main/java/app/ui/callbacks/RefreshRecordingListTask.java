/*
 * Reloads the recording list by calling loadRecords on the view model of the captured
 * MyRecordingActivity. Nothing else is read or changed, and the body returns Unit without
 * suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshRecordingListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyRecordingActivity $activity;

    public RefreshRecordingListTask(MyRecordingActivity myRecordingActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = myRecordingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshRecordingListTask(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshRecordingListTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The view model is read from the activity on each run rather than captured separately, so
        // the task uses whichever model the activity holds at that moment.
        this.$activity.viewModel.loadRecords();
        return Unit.INSTANCE;
    }
}
