/*
 * Runs once per launch: if the scene list has entries and the current template passes a check, it
 * picks a scene from the list, stores it in the scene state, stores that scene's template in the
 * template state, and then hands both to the apply callback. The create method builds a fresh
 * instance from the same four captured objects, and invoke runs its body straight away. Because of
 * this, the list, the states and the callback are shared with the code that built the task. The
 * body never suspends and returns Unit after the updates.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity;
import com.ql.recovery.bean.SceneData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplySceneTemplateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $apply;
    public final SnapshotStateList $sceneList;
    public final MutableState $scenes;
    public final MutableState $template;

    public ApplySceneTemplateTask(SnapshotStateList list, Function2 function2, MutableState f0Var, MutableState f0Var2, Continuation continuation) {
        super(2, continuation);
        this.$sceneList = list;
        this.$apply = function2;
        this.$template = f0Var;
        this.$scenes = f0Var2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplySceneTemplateTask(this.$sceneList, this.$apply, this.$template, this.$scenes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySceneTemplateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        SnapshotStateList list = this.$sceneList;
        // An empty list skips everything, so neither state is written and the apply callback is
        // not called.
        if (!list.isEmpty()) {
            int zero = AIDancingActivity.$stable;
            MutableState f0Var = this.$template;
            if (t4.i_2.B0((String) f0Var.getValue())) {
                SceneData sceneData = (SceneData) Z3.o_2.L0(list);
                this.$scenes.setValue(sceneData);
                // The template state is written before the callback runs, so apply receives the
                // template just stored rather than the value that was checked above.
                f0Var.setValue(((SceneData) Z3.o_2.L0(list)).getTemplate());
                this.$apply.invoke((String) f0Var.getValue(), Z3.o_2.L0(list));
            }
        }
        return Unit.INSTANCE;
    }
}
