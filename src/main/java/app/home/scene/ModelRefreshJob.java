/*
 * Coroutine body that triggers loadUiConfig on the captured view model and does nothing else; its
 * body matches the query job in the same package call for call. Every launch goes through create,
 * which wraps the same view model in a new job, so repeated runs repeat the request on one shared
 * model.
 */
package app.home.scene;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ModelRefreshJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainViewModel $viewModel;

    public ModelRefreshJob(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ModelRefreshJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ModelRefreshJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        this.$viewModel.loadUiConfig();
        return Y3.q_2.a;
    }
}
