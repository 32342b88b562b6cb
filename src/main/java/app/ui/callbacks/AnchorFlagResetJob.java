/*
 * Coroutine body that clears a boolean Compose flag once a numeric state has gone positive. create
 * copies the two captured states into a fresh instance bound to a new continuation, invoke builds
 * that instance and runs invokeSuspend straight through, and invokeSuspend reads the count and
 * writes the flag without ever suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class AnchorFlagResetJob extends f4.i_2 implements m4.e_2 {

    /**
     * Read-only state whose value is cast to Number; only its int value is compared with zero, so
     * a non-Number value would throw ClassCastException.
     */
    public final androidx.compose.runtime.State $isCopied$delegate;

    /**
     * Flag that this job only ever sets to false; nothing here sets it back to true.
     */
    public final androidx.compose.runtime.MutableState $isCopied$delegate$1;

    public AnchorFlagResetJob(androidx.compose.runtime.State state, androidx.compose.runtime.MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.$isCopied$delegate = state;
        this.$isCopied$delegate$1 = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnchorFlagResetJob(this.$isCopied$delegate, this.$isCopied$delegate$1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnchorFlagResetJob anchorFlagResetJob = (AnchorFlagResetJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        anchorFlagResetJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.State state = this.$isCopied$delegate;
        int stability = AIAnchorActivity.$stable;
        // Only a strictly positive count resets the flag: 0 or -1 leaves it as it is, while 3 sets
        // it to false.
        if (((Number) state.getValue()).intValue() > 0) {
            Boolean bool = Boolean.FALSE;
            this.$isCopied$delegate$1.setValue(bool);
        }
        return Y3.q_2.a;
    }
}
