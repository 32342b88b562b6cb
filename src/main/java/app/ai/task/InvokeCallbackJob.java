/*
 * Passes a reason string unchanged to an AINumberResultCallback as a one-shot coroutine body.
 * invoke copies the job onto the given continuation and runs it at once with Unit. There are no
 * suspension points, so the callback has returned by the time invoke returns Unit.
 */
package app.ai.task;

import app.ui.callbacks.AINumberResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class InvokeCallbackJob extends SuspendLambda implements Function1<Object, Object> {
    public final AINumberResultCallback $onError;
    public final String $reason;

    public InvokeCallbackJob(AINumberResultCallback onError, String reason, Continuation continuation) {
        super(1, continuation);
        this.$onError = onError;
        this.$reason = reason;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new InvokeCallbackJob(this.$onError, this.$reason, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        InvokeCallbackJob invokeCallbackJob = (InvokeCallbackJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        invokeCallbackJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike ReportFailureJob, no prefix is added, so the callback receives exactly the
        // captured text.
        this.$onError.invoke(this.$reason);
        return Unit.INSTANCE;
    }
}
