/*
 * Rebuilds the main view model's account option list with two Resource entries, keyed "DELETE" and
 * "LOGOUT", each carrying a numeric resource id and a display label. create rebinds the view model
 * to a new continuation, and invoke runs the body once.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class MainLogoutOptionsJob extends f4.i_2 implements m4.e_2 {

    public final MainViewModel $viewModel;

    public MainLogoutOptionsJob(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainLogoutOptionsJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainLogoutOptionsJob mainLogoutOptionsJob = (MainLogoutOptionsJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        mainLogoutOptionsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.snapshots.SnapshotStateList accountOptions = this.$viewModel.accountOptions;
        // Clearing first keeps the list at exactly two entries however often the job runs; without
        // it, each run would append another pair.
        accountOptions.clear();
        // Insertion order fixes positions for any reader that goes by index: DELETE lands at index
        // 0 and LOGOUT at index 1.
        accountOptions.add(new Resource("DELETE", 2131231103, "注销账号"));
        accountOptions.add(new Resource("LOGOUT", 2131231114, "退出登录"));
        return Y3.q_2.a;
    }
}
