/*
 * Starts playback of the selected template clip on a shared ExoPlayer. invokeSuspend checks, in
 * order, that the selected index lies inside the sequence, that the image preview is hidden, that
 * t4.i_2.B0 returns false for the clip's video URL, and that this clip is not already playing.
 * Only then does it record the index, mark the playing state true, and load and start the clip.
 * create rebinds the captured player and states to a new continuation, and invoke runs the body
 * once.
 */
package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity;
import com.ql.recovery.bean.SceneData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class PhotoEffectTemplatePlayJob extends f4.i_2 implements m4.e_2 {

    /**
     * Ordered SceneData list that selectedIndex points into.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList $sequence;

    public final ExoPlayer $player;

    /**
     * Index of the chosen clip; a negative or past-the-end value makes the job do nothing, e.g.
     * -1, or 3 when the list has 3 items.
     */
    public final androidx.compose.runtime.MutableIntState $selectedIndex;

    /**
     * Boolean state that is unboxed on read; while it is true, no playback is started.
     */
    public final androidx.compose.runtime.State $imagePreviewVisible;

    /**
     * Index of the clip last loaded into the player; it is compared with selectedIndex so a clip
     * that is already playing is not restarted.
     */
    public final androidx.compose.runtime.MutableIntState $lastPlayIndex;

    public final androidx.compose.runtime.MutableState $isPlaying$delegate;

    public PhotoEffectTemplatePlayJob(androidx.compose.runtime.snapshots.SnapshotStateList sequence, ExoPlayer player, androidx.compose.runtime.MutableIntState selectedIndex, androidx.compose.runtime.State imagePreviewVisible, androidx.compose.runtime.MutableIntState lastPlayIndex, androidx.compose.runtime.MutableState isPlaying, Continuation continuation) {
        super(2, continuation);
        this.$sequence = sequence;
        this.$player = player;
        this.$selectedIndex = selectedIndex;
        this.$imagePreviewVisible = imagePreviewVisible;
        this.$lastPlayIndex = lastPlayIndex;
        this.$isPlaying$delegate = isPlaying;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExoPlayer player = this.$player;
        androidx.compose.runtime.State imagePreviewVisible = this.$imagePreviewVisible;
        return new PhotoEffectTemplatePlayJob(this.$sequence, player, this.$selectedIndex, imagePreviewVisible, this.$lastPlayIndex, this.$isPlaying$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoEffectTemplatePlayJob photoEffectTemplatePlayJob = (PhotoEffectTemplatePlayJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        photoEffectTemplatePlayJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int stability = AIPhotoEffectTemplateActivity.$stable;
        androidx.compose.runtime.MutableIntState selectedIndex = (androidx.compose.runtime.MutableIntState) this.$selectedIndex;
        int index = selectedIndex.getIntValue();
        kotlin.Unit unit = Y3.q_2.a;
        // Both bounds are checked before sequence.get, so an index left stale after the list
        // shrinks returns early instead of throwing IndexOutOfBoundsException.
        if (index >= 0) {
            int currentIndex = selectedIndex.getIntValue();
            androidx.compose.runtime.snapshots.SnapshotStateList sequence = this.$sequence;
            if (currentIndex < sequence.size()) {
                if ((Boolean) this.$imagePreviewVisible.getValue()) {
                    return unit;
                }
                String videoUrl = ((SceneData) sequence.get(selectedIndex.getIntValue())).getVideoUrl();
                if (t4.i_2.B0(videoUrl)) {
                    return unit;
                }
                androidx.compose.runtime.MutableIntState lastPlayIndex = (androidx.compose.runtime.MutableIntState) this.$lastPlayIndex;
                int lastIndex = lastPlayIndex.getIntValue();
                int selected = selectedIndex.getIntValue();
                Player player = this.$player;
                // Leave the player alone when the selected clip is already playing
                if (lastIndex == selected && player.isPlaying()) {
                    return unit;
                }
                // The index is recorded before loading, so a repeat run while this clip plays hits
                // the early return above.
                lastPlayIndex.setIntValue(selectedIndex.getIntValue());
                AIPhotoEffectTemplateActivity.setPlaying(this.$isPlaying$delegate, true);
                // stop and clearMediaItems drop the previous clip so the new URL is the only item,
                // and prepare must come before play for the player to load it.
                player.stop();
                player.clearMediaItems();
                player.setMediaItem(MediaItem.fromUri(videoUrl));
                player.prepare();
                player.play();
            }
        }
        return unit;
    }
}
