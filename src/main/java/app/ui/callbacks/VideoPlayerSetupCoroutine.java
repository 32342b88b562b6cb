/*
 * Prepares playback for the video result screen from the launching intent's extras and the Compose
 * states passed in. invokeSuspend reads three string extras, treating a missing one as empty, and
 * stores the task type and the chosen video address in two mutable states. Then, depending on B0,
 * it starts the player on that address and attaches a VideoPlayerListener that shares the float
 * state and the error state with the activity. The body never suspends, so all of this happens in
 * one pass.
 */
package app.ui.callbacks;

import androidx.media3.exoplayer.ExoPlayer;

import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.lambda.VideoPlayerKt;

public final class VideoPlayerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoResultActivity activity;
    public final ExoPlayer player;
    /**
     * In invokeSuspend this state receives the task_type extra.
     */
    public final androidx.compose.runtime.MutableState sourceUrlState;
    /**
     * This state ends up holding the address that is handed to the player, either the
     * watermark_url or the video_url extra.
     */
    public final androidx.compose.runtime.MutableState watermarkUrlState;
    public final androidx.compose.runtime.MutableFloatState taskTypeState;
    public final androidx.compose.runtime.MutableState errorState;

    public VideoPlayerSetupCoroutine(VideoResultActivity activity, ExoPlayer player, androidx.compose.runtime.MutableState sourceUrlState, androidx.compose.runtime.MutableState watermarkUrlState, androidx.compose.runtime.MutableFloatState taskTypeState, androidx.compose.runtime.MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.player = player;
        this.sourceUrlState = sourceUrlState;
        this.watermarkUrlState = watermarkUrlState;
        this.taskTypeState = taskTypeState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes every captured field on unchanged, so each run works with the same player
        // and the same states.
        androidx.compose.runtime.MutableFloatState state = taskTypeState;
        androidx.compose.runtime.MutableState mutableState = errorState;
        return new VideoPlayerSetupCoroutine(activity, player, sourceUrlState, watermarkUrlState, state, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayerSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        VideoResultActivity videoResultActivity = activity;
        String stringExtra = videoResultActivity.getIntent().getStringExtra("video_url");
        // A missing extra becomes an empty string, so the later checks and setValue calls never
        // receive null.
        String url = stringExtra == null ? "" : stringExtra;
        String stringExtra2 = videoResultActivity.getIntent().getStringExtra("watermark_url");
        String watermarkUrl = stringExtra2 == null ? "" : stringExtra2;
        String stringExtra3 = videoResultActivity.getIntent().getStringExtra("task_type");
        String taskType = stringExtra3 == null ? "" : stringExtra3;
        // The task_type extra, or an empty string, is stored in sourceUrlState before the address
        // is chosen.
        sourceUrlState.setValue(taskType);
        String currentTaskType = (String) sourceUrlState.getValue();
        // prefer the watermarked video, otherwise the plain one
        androidx.compose.runtime.MutableState mutableState = watermarkUrlState;
        // The branch depends only on B0's result for watermarkUrl. When that result is true, the
        // video_url extra is stored instead.
        if (!t4.i_2.B0(watermarkUrl)) {
            mutableState.setValue(watermarkUrl);
        } else {
            mutableState.setValue(url);
        }
        // The stored address is checked again with B0, so playback starts only when B0 returns
        // false for it. Otherwise neither playUrl nor the listener is set up.
        if (!t4.i_2.B0((String) mutableState.getValue())) {
            ExoPlayer exoPlayer = player;
            VideoPlayerKt.playUrl(exoPlayer, (String) mutableState.getValue());
            // The listener is added after playUrl, and every run adds another one to the same
            // player, each sharing taskTypeState and errorState with the activity.
            exoPlayer.addListener(new VideoPlayerListener(taskTypeState, errorState, videoResultActivity));
        }
        return Unit.INSTANCE;
    }
}
