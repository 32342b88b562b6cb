/*
 * Chooses an initial scene for the photo effect screen: when the scene list is non-empty and no
 * scene is selected yet, the SceneData that L0 returns for the list is stored in the current-scene
 * state and passed to the selection callback. create rebinds the three captured references to a
 * new continuation, and invoke runs the body once.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity;
import com.ql.recovery.bean.SceneData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class PhotoEffectSceneJob extends f4.i_2 implements m4.e_2 {

    public final androidx.compose.runtime.snapshots.SnapshotStateList $scenes;

    /**
     * Callback told about the initially chosen scene; it is called only when this job makes the
     * choice, never when a scene was already set.
     */
    public final m4.c_2 $onSceneSelected;

    public final androidx.compose.runtime.MutableState $currentScene;

    public PhotoEffectSceneJob(androidx.compose.runtime.snapshots.SnapshotStateList scenes, m4.c_2 onSceneSelected, androidx.compose.runtime.MutableState currentScene, Continuation continuation) {
        super(2, continuation);
        this.$scenes = scenes;
        this.$onSceneSelected = onSceneSelected;
        this.$currentScene = currentScene;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState currentScene = this.$currentScene;
        return new PhotoEffectSceneJob(this.$scenes, this.$onSceneSelected, currentScene, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoEffectSceneJob photoEffectSceneJob = (PhotoEffectSceneJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        photoEffectSceneJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.snapshots.SnapshotStateList scenes = this.$scenes;
        // An empty list skips everything, so a null current scene stays null.
        if (!scenes.isEmpty()) {
            int stability = AIPhotoEffectActivity.$stable;
            androidx.compose.runtime.MutableState currentScene = this.$currentScene;
            // Select the first scene when none is selected yet
            if ((SceneData) currentScene.getValue() == null) {
                currentScene.setValue((SceneData) Z3.o_2.L0(scenes));
                // The state is written before the callback runs, so the callback can already read
                // the new selection from that state.
                this.$onSceneSelected.invoke(Z3.o_2.L0(scenes));
            }
        }
        return Y3.q_2.a;
    }
}
