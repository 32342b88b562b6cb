/*
 * Coroutine body that runs SceneVideoPlayerEffect with the list, player and aspect-ratio state it
 * was built with. create copies those three fields into a fresh instance bound to a new
 * continuation. invoke builds that instance and runs its first step. invokeSuspend uses label to
 * tell a first run from a resume.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableFloatState;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that plays the example video of the scene list and sets the player's aspect ratio from it
 * (SceneVideoPlayerEffect).
 */
public final class PlayerListEffect extends f4.i_2 implements m4.e_2 {
    public final List list;
    public final ExoPlayer player;
    public final MutableFloatState aspectRatio;
    /**
     * Step counter: it is 0 before SceneVideoPlayerEffect is called and 1 after. A resume that
     * finds 1 goes straight to the end instead of starting playback again.
     */
    public int label;

    public PlayerListEffect(List list, ExoPlayer player, MutableFloatState aspectRatio, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.player = player;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerListEffect(this.list, this.player, this.aspectRatio, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerListEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            U0.p_2.g0(obj);
            this.label = 1;
            Object result = SceneVideoPlayerEffectKt.SceneVideoPlayerEffect(this.list, this.player, this.aspectRatio, this);
            // If SceneVideoPlayerEffect hands back the marker held in coroutineSingletons, that
            // marker is passed up unchanged. label is already 1, so the later resume only
            // finishes.
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            U0.p_2.g0(obj);
        }
        return Y3.q_2.a;
    }
}
