/*
 * Picks a default model for the image screen: when the captured snapshot list of models has any
 * entries, the AIModel that L0 returns for that list is written into the activity's selectedModel
 * state. create rebinds the list and the activity to a new continuation, and invoke runs the body
 * once and returns the Unit value.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity;
import com.ql.recovery.bean.AIModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ImageModelJob extends f4.i_2 implements m4.e_2 {

    /**
     * Snapshot list of AIModel items; when it is empty the current selection is left unchanged.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList $models;

    public final AIImageActivity $activity;

    public ImageModelJob(androidx.compose.runtime.snapshots.SnapshotStateList models, AIImageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$models = models;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageModelJob(this.$models, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageModelJob imageModelJob = (ImageModelJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        imageModelJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.snapshots.SnapshotStateList models = this.$models;
        // The emptiness check runs before L0, so L0 is never handed an empty list.
        if (!models.isEmpty()) {
            AIModel model = (AIModel) Z3.o_2.L0(models);
            ((androidx.compose.runtime.MutableState) this.$activity.selectedModel).setValue(model);
        }
        return Y3.q_2.a;
    }
}
