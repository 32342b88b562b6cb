package app.home.scene;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g1;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hides the login dialog and clears the visible state, but only when the dismiss flag reads
 * nonzero.
 */
public final class ActivityDismissJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainActivity $activity;
    final /* synthetic */ g1 $dismissFlag$delegate;
    final /* synthetic */ f0_2 $visibleState;

    public ActivityDismissJob(final MainActivity mainActivity, final g1 dismissFlag, final f0_2 visibleState, final Continuation continuation) {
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
        return ((ActivityDismissJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        e4.a_2 coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        // Any nonzero flag counts. Zero leaves both the dialog and the visible state as they are.
        if (ResultUtils.readFlag(this.$dismissFlag$delegate) != 0) {
            // Both are switched off together, so the activity's dialog flag and the compose state
            // stay in step.
            this.$activity.setLoginDialogVisible(false);
            ResultUtils.updateVisible(this.$visibleState, false);
        }
        return Y3.q_2.a;
    }
}
