/*
 * Writes false into a Boolean Compose flag when an integer captured at construction is positive.
 * The index is a plain int fixed when the lambda is built, so changes made elsewhere afterwards
 * are not seen. Checking a different index needs a new instance.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetDancingFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final androidx.compose.runtime.MutableState flag;

    public ResetDancingFlagCoroutine(int index, androidx.compose.runtime.MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetDancingFlagCoroutine(index, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetDancingFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int i8 = this.index;
        // An index of 0 or below skips the write. For example, index 0 keeps the flag's current
        // value, while index 2 sets it to false.
        if (i8 > 0) {
            androidx.compose.runtime.MutableState state = this.flag;
            int i9 = AIDancingActivity.$stable;
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
