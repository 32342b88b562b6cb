/*
 * Sets the video screen's guide state to false when the count given at construction is positive.
 * create hands the same count and state to a new instance with a fresh continuation, and invoke
 * runs the body straight through and returns the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class VideoVisibilityJob extends f4.i_2 implements m4.e_2 {

    /**
     * Read only at run time, but fixed when the job is built, so a changed count needs a new job.
     */
    public final int $count;

    public final androidx.compose.runtime.MutableState $showGuide$delegate;

    public VideoVisibilityJob(int count, androidx.compose.runtime.MutableState showGuide, Continuation continuation) {
        super(2, continuation);
        this.$count = count;
        this.$showGuide$delegate = showGuide;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoVisibilityJob(this.$count, this.$showGuide$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoVisibilityJob videoVisibilityJob = (VideoVisibilityJob) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Y3.q_2.a;
        videoVisibilityJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // Strictly positive counts hide the guide: 1 sets the state to false, while 0 or -5 leave
        // it as it was.
        if (this.$count > 0) {
            androidx.compose.runtime.MutableState showGuide = this.$showGuide$delegate;
            int stability = AIVideoActivity.$stable;
            showGuide.setValue(Boolean.FALSE);
        }
        return Y3.q_2.a;
    }
}
