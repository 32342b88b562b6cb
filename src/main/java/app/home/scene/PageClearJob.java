/*
 * Coroutine body that empties the captured snapshot state list of pages in one call and returns.
 * The list is held by reference, so every holder of that list sees the clear, and running the job
 * on an already empty list leaves it empty. create wraps the same list in each fresh job.
 */
package app.home.scene;

import app.ui.home.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class PageClearJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ androidx.compose.runtime.snapshots.SnapshotStateList $pages;

    public PageClearJob(final androidx.compose.runtime.snapshots.SnapshotStateList pages, final Continuation continuation) {
        super(2, continuation);
        this.$pages = pages;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new PageClearJob(this.$pages, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((PageClearJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        this.$pages.clear();
        return Y3.q_2.a;
    }
}
