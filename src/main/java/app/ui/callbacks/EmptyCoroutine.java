/*
 * A coroutine body that only passes its input to U0.p_2.g0 and returns Y3.q_2.a. invoke creates a
 * new copy and runs it once.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyCoroutine extends f4.i_2 implements m4.e_2 {
    public EmptyCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes 2 here, whatever value the original constructor received.
        return new EmptyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((EmptyCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        return Y3.q_2.a;
    }
}
