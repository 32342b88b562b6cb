/*
 * Delivers a URI string, a title and a progress value to a UiLambda callback when run as a
 * coroutine body. The three values are captured at construction and copied unchanged by create.
 * invoke runs the copy straight through and returns Unit.
 */
package app.ai.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.ui.render.UiLambda;

public final class InvokeWithValueJob extends SuspendLambda implements Function1<Object, Object> {
    public final UiLambda $callback;
    public final String $uri;
    public final String $title;
    public final long $progress;

    public InvokeWithValueJob(UiLambda callback, String uri, String title, long progress, Continuation continuation) {
        super(1, continuation);
        this.$callback = callback;
        this.$uri = uri;
        this.$title = title;
        this.$progress = progress;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new InvokeWithValueJob(this.$callback, this.$uri, this.$title, this.$progress, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        InvokeWithValueJob invokeWithValueJob = (InvokeWithValueJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        invokeWithValueJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Progress is narrowed from long to int and boxed before the call, so 75L arrives as
        // Integer 75; values outside the int range wrap under Java's narrowing rules.
        this.$callback.invoke(this.$uri, this.$title, new Integer((int) this.$progress));
        return Unit.INSTANCE;
    }
}
