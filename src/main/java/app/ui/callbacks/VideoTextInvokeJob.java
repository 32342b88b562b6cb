/*
 * Collects the channel count, title and background music values from three Compose states and
 * passes them, in that order, to a captured three-argument submit callback. The values are read
 * when the body runs rather than when the job is built, and create passes the same state objects
 * to each new instance, so every run sees the screen's latest values. invoke runs the body once
 * and returns the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class VideoTextInvokeJob extends f4.i_2 implements m4.e_2 {

    public final m4.f_2 $onSubmit;

    /**
     * Int state boxed into an Integer for the callback's first argument.
     */
    public final androidx.compose.runtime.MutableIntState $channelCount;

    public final androidx.compose.runtime.MutableState $title$delegate;

    public final androidx.compose.runtime.MutableState $backgroundMusic$delegate;

    public VideoTextInvokeJob(m4.f_2 onSubmit, androidx.compose.runtime.MutableIntState channelCount, androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableState backgroundMusic, Continuation continuation) {
        super(2, continuation);
        this.$onSubmit = onSubmit;
        this.$channelCount = channelCount;
        this.$title$delegate = title;
        this.$backgroundMusic$delegate = backgroundMusic;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState title = this.$title$delegate;
        androidx.compose.runtime.MutableState backgroundMusic = this.$backgroundMusic$delegate;
        return new VideoTextInvokeJob(this.$onSubmit, this.$channelCount, title, backgroundMusic, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoTextInvokeJob videoTextInvokeJob = (VideoTextInvokeJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        videoTextInvokeJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int stability = AIVideoTextActivity.$stable;
        // Title and background music are only cast to String: a null value is passed through as
        // null, while a value of another type throws ClassCastException.
        this.$onSubmit.invoke(new Integer(((androidx.compose.runtime.MutableIntState) this.$channelCount).getIntValue()), (String) this.$title$delegate.getValue(), (String) this.$backgroundMusic$delegate.getValue());
        return Y3.q_2.a;
    }
}
