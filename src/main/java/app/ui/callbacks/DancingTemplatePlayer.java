package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity;
import com.ql.recovery.bean.SceneData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that plays the video of the scene at the current index through the captured ExoPlayer.
 */
public final class DancingTemplatePlayer extends f4.i_2 implements m4.e_2 {
    public final ExoPlayer $player;
    public final androidx.compose.runtime.d0_2 $currentIndex$delegate;
    public final androidx.compose.runtime.MutableState $isPlaying$delegate;
    public final androidx.compose.runtime.State $isPaused$delegate;
    public final androidx.compose.runtime.d0_2 $lastPlayedIndex$delegate;
    public final m0.p_2 $sceneList;

    public DancingTemplatePlayer(m0.p_2 sceneList, ExoPlayer exoPlayer, androidx.compose.runtime.d0_2 currentIndex, androidx.compose.runtime.State isPaused, androidx.compose.runtime.d0_2 lastPlayedIndex, androidx.compose.runtime.MutableState isPlaying, Continuation continuation) {
        this.$sceneList = sceneList;
        this.$player = exoPlayer;
        this.$currentIndex$delegate = currentIndex;
        this.$isPaused$delegate = isPaused;
        this.$lastPlayedIndex$delegate = lastPlayedIndex;
        this.$isPlaying$delegate = isPlaying;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        m0.p_2 list = this.$sceneList;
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
        androidx.compose.runtime.N0_2 currentIndex = (androidx.compose.runtime.N0_2) this.$currentIndex$delegate;
        // A negative index, an index at or beyond the list size, or a paused state ends the run
        // without touching the player; an empty list always ends it here.
        if (currentIndex.s() < 0 || currentIndex.s() >= this.$sceneList.size() || ((Boolean) this.$isPaused$delegate.getValue()).booleanValue()) {
            return Y3.q_2.a;
        }
        String videoUrl = ((SceneData) this.$sceneList.get(currentIndex.s())).getVideoUrl();
        // This check comes before any state write, so when it holds, the last-played index and the
        // player stay as they were.
        if (t4.i_2.B0(videoUrl)) {
            return Y3.q_2.a;
        }
        // Restart playback only when the scene changed or the player stopped.
        androidx.compose.runtime.N0_2 lastPlayedIndex = (androidx.compose.runtime.N0_2) this.$lastPlayedIndex$delegate;
        // The index is recorded before the player is reset, so a later run on the same index
        // restarts only if isPlaying() reports false.
        if (lastPlayedIndex.s() != currentIndex.s() || !this.$player.isPlaying()) {
            lastPlayedIndex.t(currentIndex.s());
            AIDancingTemplateActivity.setFlag(this.$isPlaying$delegate, true);
            // The player is stopped and its items cleared before the single new item is set.
            // prepare() must come before play(), or the player stays idle.
            this.$player.stop();
            this.$player.clearMediaItems();
            this.$player.setMediaItem(MediaItem.fromUri(videoUrl));
            this.$player.prepare();
            this.$player.play();
        }
        return Y3.q_2.a;
    }
}
