/*
 * Coroutine body that, when the dismiss flag read through ResultUtils.intValue is nonzero, hides
 * the main activity's login dialog and then sets the visible state to false; a zero flag leaves
 * both untouched. create builds a fresh job around the same activity and state objects for each
 * launch, invoke runs that copy, and invokeSuspend does the whole check in one pass without
 * suspending.
 */
package app.home.scene;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityDismissJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainActivity $activity;
    final /* synthetic */ State $dismissFlag$delegate;
    final /* synthetic */ MutableState $visibleState;

    public ActivityDismissJob(final MainActivity mainActivity, final State dismissFlag, final MutableState visibleState, final Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$dismissFlag$delegate = dismissFlag;
        this.$visibleState = visibleState;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ActivityDismissJob(this.$activity, this.$dismissFlag$delegate, this.$visibleState, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The scope argument is only handed to create, which ignores it, so the work never depends
        // on which scope launches the job.
        return ((ActivityDismissJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        if (ResultUtils.intValue(this.$dismissFlag$delegate) != 0) {
            this.$activity.setLoginDialogVisible(false);
            ResultUtils.setFlag(this.$visibleState, false);
        }
        return Y3.q_2.a;
    }
}
