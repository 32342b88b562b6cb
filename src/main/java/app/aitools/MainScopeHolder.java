/*
 * Exposes a Kotlin coroutine scope whose context comes from a MainScope() created per holder, so
 * coroutines launched through it run on the main dispatcher under a SupervisorJob.
 */
package app.aitools;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainScopeHolder implements CoroutineScope {

    public static volatile MainScopeHolder sInstance;

    public final CoroutineScope mImpl;

    public MainScopeHolder() {
        mImpl = CoroutineScopeKt.MainScope();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return mImpl.getCoroutineContext();
    }
}
