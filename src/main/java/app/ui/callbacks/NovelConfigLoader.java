/*
 * Loads the cached UI config JSON from key-value storage and copies its background and dubbing
 * audio sources into the activity's view model lists. The two halves run in sequence, and each one
 * reads and parses "ui_config" separately. Each half clears its target list before adding, so
 * repeated runs replace the contents rather than append to them. invoke builds a new instance
 * through create and runs it once.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity;
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.bean.UIConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.util.GsonHolder;

public final class NovelConfigLoader extends f4.i_2 implements m4.e_2 {
    public final AINovelActivity activity;

    public NovelConfigLoader(AINovelActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NovelConfigLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((NovelConfigLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        AINovelActivity activity = this.activity;
        // Fill the view model's audio lists from the cached UI config.
        AIViewModel viewModel = activity.viewModel;
        String json = BaseViewModel.getKv().decodeString("ui_config");
        // A missing key leaves the background list unchanged instead of clearing it.
        if (json != null) {
            UIConfig config = GsonHolder.GSON.fromJson(json, UIConfig.class);
            androidx.compose.runtime.snapshots.SnapshotStateList backgroundAudios = viewModel.novelBackgroundAudios;
            // Clearing first means the list ends with exactly the config's entries. For example,
            // three sources in the config give three items even if the list held five before.
            backgroundAudios.clear();
            backgroundAudios.addAll(config.getMode().getZaiConfigs().getBackgroundAudioSource());
        }
        AIViewModel dubbingViewModel = activity.viewModel;
        String dubbingJson = BaseViewModel.getKv().decodeString("ui_config");
        if (dubbingJson != null) {
            UIConfig config = GsonHolder.GSON.fromJson(dubbingJson, UIConfig.class);
            androidx.compose.runtime.snapshots.SnapshotStateList dubbingAudios = dubbingViewModel.novelDubbingAudios;
            dubbingAudios.clear();
            dubbingAudios.addAll(config.getMode().getZaiConfigs().getDubbingAudio());
        }
        return Y3.q_2.a;
    }
}
