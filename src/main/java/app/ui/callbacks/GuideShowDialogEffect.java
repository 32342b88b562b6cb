/*
 * Calls jumpToMain on the held activity when the showDialog state reads true. invoke constructs a
 * new instance through create and then runs invokeSuspend once to completion.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GuideShowDialogEffect extends f4.i_2 implements m4.e_2 {
    public final androidx.compose.runtime.State $showDialog$delegate;
    public final GuideActivity activity;

    public GuideShowDialogEffect(GuideActivity guideActivity, androidx.compose.runtime.State showDialog, Continuation continuation) {
        super(2, continuation);
        this.activity = guideActivity;
        this.$showDialog$delegate = showDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideShowDialogEffect(this.activity, this.$showDialog$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((GuideShowDialogEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The state must hold a Boolean. A false value makes no call, and every run while it reads
        // true calls jumpToMain again, so repeated runs repeat the call.
        if (((Boolean) this.$showDialog$delegate.getValue()).booleanValue()) {
            this.activity.jumpToMain();
        }
        return Y3.q_2.a;
    }
}
