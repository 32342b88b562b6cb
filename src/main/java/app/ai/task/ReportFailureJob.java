/*
 * Reports a failure to an AINumberResultCallback, putting a fixed message in front of the captured
 * reason. ExtractAudioJob launches it on each of its failure paths. invoke runs a fresh copy
 * straight through and returns Unit.
 */
package app.ai.task;

import app.ui.callbacks.AINumberResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ReportFailureJob extends SuspendLambda implements Function1<Object, Object> {
    public final AINumberResultCallback $onError;
    public final String $reason;

    public ReportFailureJob(AINumberResultCallback onError, String reason, Continuation continuation) {
        super(1, continuation);
        this.$onError = onError;
        this.$reason = reason;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ReportFailureJob(this.$onError, this.$reason, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ReportFailureJob reportFailureJob = (ReportFailureJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        reportFailureJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The reason is appended as is, so a null reason shows up as the text null.
        this.$onError.invoke("\u97f3\u9891\u63d0\u53d6\u5931\u8d25\uff1a" + this.$reason);
        return Unit.INSTANCE;
    }
}
