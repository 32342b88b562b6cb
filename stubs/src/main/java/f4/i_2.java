/* Shrinker's name for kotlin.coroutines.jvm.internal.SuspendLambda, the base of the app's coroutine lambdas. */
package f4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
