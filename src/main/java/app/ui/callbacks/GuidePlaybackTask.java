/*
 * Starts the guide videos when the shouldPlay state is true, and clears that state first so a
 * relaunch does nothing. Before playback it asks AiApi for the product list, passing a
 * MainViewModelActions callback bound to the activity's view model. It then turns each Uri into a
 * MediaItem, loads the items into the ExoPlayer, prepares and plays. The "show_guide" key-value
 * flag picks the start: on later visits it sets the step to FIVE and jumps to item index 4, and on
 * a first visit it records the flag and starts at item 0.
 */
package app.ui.callbacks;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.ai.task.MainViewModelActions;
import app.aitask.ProcessorHolder;
import app.aitools.AiApi;
import app.model.GuideStep;

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity;
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GuidePlaybackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideActivity $activity;
    public final MutableState $shouldPlay;
    public final MutableState $step;
    public final ArrayList<Uri> $videos;
    public final ExoPlayer $videoPlayer;

    public GuidePlaybackTask(GuideActivity guideActivity, ExoPlayer player, ArrayList<Uri> videos, MutableState shouldPlay, MutableState stepState, Continuation continuation) {
        super(2, continuation);
        this.$activity = guideActivity;
        this.$videoPlayer = player;
        this.$videos = videos;
        this.$shouldPlay = shouldPlay;
        this.$step = stepState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState f0Var = this.$shouldPlay;
        ExoPlayer exoPlayer = this.$videoPlayer;
        ArrayList<Uri> arrayList = this.$videos;
        return new GuidePlaybackTask(this.$activity, exoPlayer, arrayList, f0Var, this.$step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuidePlaybackTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        MutableState f0Var = this.$shouldPlay;
        int defaultIndex = GuideActivity.$stable;
        boolean zBooleanValue = ((Boolean) f0Var.getValue()).booleanValue();
        Unit unitValue = Unit.INSTANCE;
        // When shouldPlay is false, the task returns before touching the view model, the network
        // request or the player.
        if (!zBooleanValue) {
            return unitValue;
        }
        // Cleared before any other work, so a second launch while the state is still false skips
        // the product request and the player setup.
        f0Var.setValue(Boolean.FALSE);
        GuideActivity guideActivity = this.$activity;
        MainViewModel mainViewModel = guideActivity.viewModel;
        mainViewModel.getClass();
        ProcessorHolder processorHolder = AiApi.INSTANCE.getJsonParser();
        AiApi.INSTANCE.getProductList(new MainViewModelActions(mainViewModel, 1)::invoke);
        ExoPlayer exoPlayer = this.$videoPlayer;
        Iterable iterable = this.$videos;
        // The mapping keeps list order, so the item indexes later passed to seekTo match positions
        // in the captured videos list.
        ArrayList arrayList = new ArrayList(Z3.q_2.w0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(MediaItem.fromUri((Uri) it.next()));
        }
        exoPlayer.setMediaItems(arrayList);
        exoPlayer.prepare();
        exoPlayer.play();
        // The flag defaults to false, so a missing key counts as a first visit.
        if (guideActivity.getKv().decodeBool("show_guide", false)) {
            this.$step.setValue(GuideStep.FIVE);
            exoPlayer.seekTo(4, 0L);
        } else {
            // The flag is stored as soon as playback starts, so the next launch takes the other
            // branch even if this guide is left before it ends.
            guideActivity.getKv().encode("show_guide", true);
            exoPlayer.seekTo(0, 0L);
        }
        return unitValue;
    }
}
