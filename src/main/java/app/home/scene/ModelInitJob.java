/*
 * Coroutine body that, when UserSession reports a nonzero user type, asks AiApi for the user's
 * works and hands the reply to a MainViewModelActions built from the view model and the argument
 * 2. create copies only the view model reference, so every launch works on the same model.
 */
package app.home.scene;

import app.ai.task.MainViewModelActions;
import app.aitask.ProcessorHolder;
import app.aitools.AiApi;
import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import session.UserSession;

/**
 * Coroutine body that requests the signed-in user's works when the job runs. Nothing is requested
 * for logged-out sessions.
 */
public final class ModelInitJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainViewModel $viewModel;

    public ModelInitJob(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ModelInitJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ModelInitJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        MainViewModel mainViewModel = this.$viewModel;
        // getClass here only dereferences the view model, so a null model fails at this point
        // rather than later inside the callback.
        mainViewModel.getClass();
        // A login status of 0 skips the fetch entirely.
        if (UserSession.INSTANCE.getUserType() != 0) {
            ProcessorHolder jsonParser = AiApi.INSTANCE.getJsonParser();
            // The job does not wait for the callback itself; it returns as soon as getMyWorks
            // returns.
            AiApi.INSTANCE.getMyWorks(new MainViewModelActions(mainViewModel, 2)::invoke);
        }
        return Y3.q_2.a;
    }
}
