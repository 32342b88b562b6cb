/*
 * Sets a guide visibility state to false when the count captured at construction is above zero.
 * create copies that count and the state into a new instance bound to a fresh continuation, and
 * invoke runs the body once, returning the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class VideoTextVisibilityJob extends f4.i_2 implements m4.e_2 {

    /**
     * Fixed per instance; create copies it, so only a newly built job picks up a changed count.
     */
    public final int $count;

    public final androidx.compose.runtime.MutableState $showGuide;

    public VideoTextVisibilityJob(int count, androidx.compose.runtime.MutableState showGuide, Continuation continuation) {
        super(2, continuation);
        this.$count = count;
        this.$showGuide = showGuide;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoTextVisibilityJob(this.$count, this.$showGuide, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoTextVisibilityJob videoTextVisibilityJob = (VideoTextVisibilityJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        videoTextVisibilityJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // A count of 0 leaves the guide state unchanged, while a count of 2 sets it to false;
        // negative counts behave like zero.
        if (this.$count > 0) {
            androidx.compose.runtime.MutableState showGuide = this.$showGuide;
            int stability = AIVideoTextActivity.$stable;
            showGuide.setValue(Boolean.FALSE);
        }
        return Y3.q_2.a;
    }
}
