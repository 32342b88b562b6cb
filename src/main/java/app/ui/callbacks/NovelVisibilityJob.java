/*
 * Hides a guide overlay once a captured count is positive. The count is fixed when the job is
 * built and create copies it unchanged into each new instance, while invoke runs the body once and
 * returns the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class NovelVisibilityJob extends f4.i_2 implements m4.e_2 {

    /**
     * Captured at construction, so a later change on the screen does not reach this instance; only
     * a newly built job sees a new count.
     */
    public final int $count;

    public final androidx.compose.runtime.MutableState $showGuide$delegate;

    public NovelVisibilityJob(int count, androidx.compose.runtime.MutableState showGuide, Continuation continuation) {
        super(2, continuation);
        this.$count = count;
        this.$showGuide$delegate = showGuide;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NovelVisibilityJob(this.$count, this.$showGuide$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NovelVisibilityJob novelVisibilityJob = (NovelVisibilityJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        novelVisibilityJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Zero or negative counts leave the guide state untouched; for example, a count of 1 sets
        // it to false and a count of 0 does nothing.
        if (this.$count > 0) {
            androidx.compose.runtime.MutableState showGuide = this.$showGuide$delegate;
            int stability = AINovelActivity.$stable;
            showGuide.setValue(Boolean.FALSE);
        }
        return Y3.q_2.a;
    }
}
