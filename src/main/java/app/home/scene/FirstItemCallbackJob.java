/*
 * Coroutine body that takes an element of a value list with Z3.o_2.L0, stores it in the selected
 * state and then passes the state's value to the callback. An empty list skips both steps, so
 * neither the state nor the callback is touched. The list, callback and state are captured by
 * reference and shared by every copy that create makes.
 */
package app.home.scene;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.ui.home.ResultUtils;

public final class FirstItemCallbackJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ m4.c_2 $callback;
    final /* synthetic */ MutableState $selectedState$delegate;
    final /* synthetic */ List<String> $values;

    public FirstItemCallbackJob(final List<String> list, final m4.c_2 callback, final MutableState selectedState, final Continuation continuation) {
        super(2, continuation);
        this.$values = list;
        this.$callback = callback;
        this.$selectedState$delegate = selectedState;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new FirstItemCallbackJob(this.$values, this.$callback, this.$selectedState$delegate, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FirstItemCallbackJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        List<String> list = this.$values;
        if (!list.isEmpty()) {
            String str = (String) Z3.o_2.L0(list);
            this.$selectedState$delegate.setValue(str);
            // The callback receives the value read back from the state after the write, not the
            // local variable, so it gets whatever the state holds at that moment.
            this.$callback.invoke((String) this.$selectedState$delegate.getValue());
        }
        return Y3.q_2.a;
    }
}
