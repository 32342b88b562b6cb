/*
 * Coroutine body that adjusts the main screen from a captured integer. A positive value hides the
 * login dialog and sets a Boolean state to false. Zero or a negative value instead selects tab 0
 * in the activity's view model. The integer and references are fixed at construction, and create
 * copies them into a new instance for each run.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainActivityStartupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $isLogin;
    public final MainActivity $activity;
    public final MutableState<Boolean> $flagState$delegate;

    public MainActivityStartupEffect(int i, MainActivity mainActivity, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$isLogin = i;
        this.$activity = mainActivity;
        this.$flagState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityStartupEffect(this.$isLogin, this.$activity, this.$flagState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainActivityStartupEffect mainActivityStartupEffect = (MainActivityStartupEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        mainActivityStartupEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int i = this.$isLogin;
        MainActivity mainActivity = this.$activity;
        // For example, 1 takes this branch. 0 or -1 resets the tab instead and leaves the dialog
        // and the flag as they were.
        if (i > 0) {
            mainActivity.setLoginDialogVisible(false);
            this.$flagState$delegate.setValue(Boolean.FALSE);
        } else {
            mainActivity.viewModel.setSelectedTab(0);
        }
        return Unit.INSTANCE;
    }
}
