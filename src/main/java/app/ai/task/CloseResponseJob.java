/*
 * Closes the OkHttp response that the view model's repository currently holds, as a one-shot
 * coroutine body. create copies the job onto a new continuation, and invoke runs that copy
 * synchronously with Unit, discarding its result and returning Unit.
 */
package app.ai.task;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

public final class CloseResponseJob extends SuspendLambda implements Function1<Object, Object> {
    public final AIViewModel viewModel;

    public CloseResponseJob(AIViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CloseResponseJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        CloseResponseJob closeResponseJob = (CloseResponseJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        closeResponseJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the incoming result carries a failure, so in that case the
        // close is skipped.
        ResultKt.throwOnFailure(obj);
        Response response = this.viewModel.getRepository().response;
        // A null response means there is nothing to release; closing frees the response body and
        // its connection.
        if (response != null) {
            response.close();
        }
        return Unit.INSTANCE;
    }
}
