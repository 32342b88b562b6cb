/*
 * Closes the OkHttp response held by the view model's repository when run as a coroutine body.
 * invoke builds a fresh copy bound to the supplied continuation and runs its body at once with
 * Unit. The body has no suspension points, so the close has finished when invoke returns Unit.
 */
package app.ai.task;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

public final class CloseCachedResponseJob extends SuspendLambda implements Function1<Object, Object> {
    public final AIViewModel viewModel;

    public CloseCachedResponseJob(AIViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CloseCachedResponseJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        CloseCachedResponseJob closeCachedResponseJob = (CloseCachedResponseJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        closeCachedResponseJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The response is read when the body runs, not when the job is built, so the one closed is
        // whichever the repository holds at that moment; none means nothing to do.
        Response response = this.viewModel.getRepository().response;
        if (response != null) {
            response.close();
        }
        return Unit.INSTANCE;
    }
}
