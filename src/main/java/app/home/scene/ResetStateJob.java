/*
 * Coroutine body that, for a tab index above zero, sets a shared Boolean state to false and then
 * asks the view model to reload user info; for an index of zero or below it changes nothing.
 * create copies the index, view model and state into each job, so every launch acts on the same
 * state and model.
 */
package app.home.scene;

import androidx.compose.runtime.MutableState;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.ui.home.ResultUtils;

public final class ResetStateJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MutableState $state;
    final /* synthetic */ int $tabIndex;
    final /* synthetic */ MainViewModel $viewModel;

    public ResetStateJob(final int i, final MainViewModel mainViewModel, final MutableState state, final Continuation continuation) {
        super(2, continuation);
        this.$tabIndex = i;
        this.$viewModel = mainViewModel;
        this.$state = state;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ResetStateJob(this.$tabIndex, this.$viewModel, this.$state, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ResetStateJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        if (this.$tabIndex > 0) {
            Boolean bool = Boolean.FALSE;
            // The state is cleared before the reload is requested, so anything reading the state
            // during loadUserInfo already sees false.
            this.$state.setValue(bool);
            this.$viewModel.loadUserInfo();
        }
        return Y3.q_2.a;
    }
}
