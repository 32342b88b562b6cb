/*
 * Coroutine body that reacts to a numeric loading state. A nonzero value hides the visible state,
 * asks the view model to reload user info and starts a daemon thread wired to the content state. A
 * zero value sets the content state to 0 at once. The view model and the three states are captured
 * by reference, so each copy made by create acts on the same objects the caller holds.
 */
package app.home.scene;

import app.aitask.ProcessorHolder;
import app.aitools.AiApi;
import app.aitools.DispatchingCallback;
import app.ui.callbacks.ActionRunner;
import app.ui.home.MainScreenHelper;
import app.ui.home.ResultUtils;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedCloseJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ State $loadingState;
    final /* synthetic */ MutableIntState $contentState;
    final /* synthetic */ MainViewModel $viewModel;
    final /* synthetic */ MutableState $visibleState;

    public DelayedCloseJob(final MainViewModel mainViewModel, final State loadingState, final MutableState visibleState, final MutableIntState contentState, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
        this.$loadingState = loadingState;
        this.$visibleState = visibleState;
        this.$contentState = contentState;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new DelayedCloseJob(this.$viewModel, this.$loadingState, this.$visibleState, this.$contentState, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((DelayedCloseJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        // The loading state must hold a Number; any other value fails this cast before anything is
        // changed.
        int intValue = ((Number) this.$loadingState.getValue()).intValue();
        MutableIntState contentState = this.$contentState;
        if (intValue != 0) {
            Boolean bool = Boolean.FALSE;
            this.$visibleState.setValue(bool);
            this.$viewModel.loadUserInfo();
            // In this branch the content state is not set directly: it goes to the setter, which
            // the dispatching callback and the action runner wrap in turn before the daemon thread
            // starts.
            StateSetter setter = new StateSetter(contentState, 0);
            ProcessorHolder jsonParser = AiApi.INSTANCE.getJsonParser();
            DispatchingCallback dispatchingCallback = new DispatchingCallback(setter, 20);
            MainScreenHelper.startDaemonThread(false, null, new ActionRunner(dispatchingCallback, 22), 31);
        } else {
            ((MutableIntState) contentState).setIntValue(0);
        }
        return Y3.q_2.a;
    }
}
