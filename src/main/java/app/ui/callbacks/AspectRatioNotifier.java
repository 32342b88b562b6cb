/*
 * Reports the current width and selected ratio string to a callback supplied by the caller
 * whenever this coroutine body runs. invoke builds a fresh copy through create and runs
 * invokeSuspend once. The body reads both Compose state holders at that moment and passes them on,
 * so the callback sees the values the states hold when it runs, not the values at construction.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AspectRatioNotifier extends f4.i_2 implements m4.e_2 {
    public final m4.e_2 $callback;
    public final androidx.compose.runtime.MutableState $ratio$delegate;
    public final androidx.compose.runtime.MutableIntState $width$delegate;

    public AspectRatioNotifier(m4.e_2 callback, androidx.compose.runtime.MutableIntState width, androidx.compose.runtime.MutableState ratio, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$width$delegate = width;
        this.$ratio$delegate = ratio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableIntState width = this.$width$delegate;
        androidx.compose.runtime.MutableState ratio = this.$ratio$delegate;
        return new AspectRatioNotifier(this.$callback, width, ratio, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((AspectRatioNotifier) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        // The width is boxed as an Integer and the ratio is cast to String, so the ratio state
        // must hold a String or null, or the cast throws ClassCastException.
        this.$callback.invoke(new Integer(((androidx.compose.runtime.MutableIntState) this.$width$delegate).getIntValue()), (String) this.$ratio$delegate.getValue());
        return Y3.q_2.a;
    }
}
