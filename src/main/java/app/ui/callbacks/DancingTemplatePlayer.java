/*
 * Starts video playback of the current scene in an ExoPlayer when the selected scene index points
 * at a playable entry. The body checks three things in order: the index is inside the scene list,
 * playback is not paused, and the scene's video URL passes the t4.i_2.B0 check. If any check
 * fails, it returns without touching the player. lastPlayedIndex is state shared with the caller:
 * it records which scene was last loaded, so reruns for the same scene while it is still playing
 * do nothing.
 */
package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity;
import com.ql.recovery.bean.SceneData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class DancingTemplatePlayer extends f4.i_2 implements m4.e_2 {
    public final ExoPlayer $player;
    public final androidx.compose.runtime.MutableIntState $currentIndex$delegate;
    public final androidx.compose.runtime.MutableState $isPlaying$delegate;
    public final androidx.compose.runtime.State $isPaused$delegate;
    public final androidx.compose.runtime.MutableIntState $lastPlayedIndex$delegate;
    public final androidx.compose.runtime.snapshots.SnapshotStateList $sceneList;

    public DancingTemplatePlayer(androidx.compose.runtime.snapshots.SnapshotStateList sceneList, ExoPlayer exoPlayer, androidx.compose.runtime.MutableIntState currentIndex, androidx.compose.runtime.State isPaused, androidx.compose.runtime.MutableIntState lastPlayedIndex, androidx.compose.runtime.MutableState isPlaying, Continuation continuation) {
        super(2, continuation);
        this.$sceneList = sceneList;
        this.$player = exoPlayer;
        this.$currentIndex$delegate = currentIndex;
        this.$isPaused$delegate = isPaused;
        this.$lastPlayedIndex$delegate = lastPlayedIndex;
        this.$isPlaying$delegate = isPlaying;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.snapshots.SnapshotStateList list = this.$sceneList;
        ExoPlayer exoPlayer = this.$player;
        androidx.compose.runtime.State isPaused = this.$isPaused$delegate;
        return new DancingTemplatePlayer(list, exoPlayer, this.$currentIndex$delegate, isPaused, this.$lastPlayedIndex$delegate, this.$isPlaying$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((DancingTemplatePlayer) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.MutableIntState currentIndex = (androidx.compose.runtime.MutableIntState) this.$currentIndex$delegate;
        // The bounds check catches both a negative index such as -1 and an index equal to size, so
        // an empty list always returns here before get is reached.
        if (currentIndex.getIntValue() < 0 || currentIndex.getIntValue() >= this.$sceneList.size() || ((Boolean) this.$isPaused$delegate.getValue()).booleanValue()) {
            return Y3.q_2.a;
        }
        String videoUrl = ((SceneData) this.$sceneList.get(currentIndex.getIntValue())).getVideoUrl();
        if (t4.i_2.B0(videoUrl)) {
            return Y3.q_2.a;
        }
        // Restart playback only when the scene changed or the player stopped.
        androidx.compose.runtime.MutableIntState lastPlayedIndex = (androidx.compose.runtime.MutableIntState) this.$lastPlayedIndex$delegate;
        // Example: lastPlayedIndex 2 and currentIndex 3 reloads. Both at 3 with the player already
        // playing skips. Both at 3 with the player stopped or still buffering reloads, since
        // isPlaying is false in those states.
        if (lastPlayedIndex.getIntValue() != currentIndex.getIntValue() || !this.$player.isPlaying()) {
            lastPlayedIndex.setIntValue(currentIndex.getIntValue());
            AIDancingTemplateActivity.setFlag(this.$isPlaying$delegate, true);
            // stop and clearMediaItems come before setMediaItem so the previous scene's clip is
            // dropped. prepare has to run before play, or the player has no loaded media to start.
            this.$player.stop();
            this.$player.clearMediaItems();
            this.$player.setMediaItem(MediaItem.fromUri(videoUrl));
            this.$player.prepare();
            this.$player.play();
        }
        return Y3.q_2.a;
    }
}
