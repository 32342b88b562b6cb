/*
 * Resets a Boolean Compose flag to false once an integer state rises above zero, running to
 * completion in one call. invoke builds a fresh instance bound to the caller's continuation
 * through create. invokeSuspend then reads the state and decides whether to write.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetImageFixFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State state;
    public final androidx.compose.runtime.MutableState flag;

    public ResetImageFixFlagCoroutine(androidx.compose.runtime.State state, androidx.compose.runtime.MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetImageFixFlagCoroutine(state, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetImageFixFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.State state = this.state;
        int i8 = AIImageFixActivity.$stable;
        // The value is read once per run: a state of 3 clears the flag, while 0 or -2 leave it
        // unchanged. A value that is not a Number would fail the cast.
        if (((Number) state.getValue()).intValue() > 0) {
            this.flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
