/*
 * Passes the name of the currently selected background audio to a captured one-argument callback.
 * The state is read as a Resource, so its value must be a non-null Resource when the body runs.
 * create rebinds the callback and the state to a new continuation, and invoke runs the body once.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity;
import com.ql.recovery.bean.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class NovelResourceNameJob extends f4.i_2 implements m4.e_2 {

    public final m4.c_2 $onMusicSelected$inlined;

    /**
     * Shared state holding the chosen background audio; it is read only at run time, never at
     * construction.
     */
    public final androidx.compose.runtime.MutableState $backgroundAudio$delegate;

    public NovelResourceNameJob(m4.c_2 onMusicSelected, androidx.compose.runtime.MutableState backgroundAudio, Continuation continuation) {
        super(2, continuation);
        this.$onMusicSelected$inlined = onMusicSelected;
        this.$backgroundAudio$delegate = backgroundAudio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NovelResourceNameJob(this.$onMusicSelected$inlined, this.$backgroundAudio$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NovelResourceNameJob novelResourceNameJob = (NovelResourceNameJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        novelResourceNameJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int stability = AINovelActivity.$stable;
        // A null state value throws NullPointerException at getName, and a value that is not a
        // Resource throws ClassCastException; neither is caught here.
        this.$onMusicSelected$inlined.invoke(((Resource) this.$backgroundAudio$delegate.getValue()).getName());
        return Y3.q_2.a;
    }
}
