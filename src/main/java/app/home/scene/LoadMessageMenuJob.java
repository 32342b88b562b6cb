/*
 * Coroutine body that refills the view model's message menu list with five fixed entries keyed
 * MSG, PRIVACY, TERMS, SUBSCRIBE and ABOUT, each also carrying an integer and a display title. The
 * whole refill happens in one pass with no suspension.
 */
package app.home.scene;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class LoadMessageMenuJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainViewModel $viewModel;

    public LoadMessageMenuJob(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new LoadMessageMenuJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((LoadMessageMenuJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        androidx.compose.runtime.snapshots.SnapshotStateList mutableSceneList = this.$viewModel.messageMenu;
        // Clearing before adding lets the job run again safely: two runs still leave five entries,
        // not ten, and their order matches the add calls below, which is the order readers of the
        // list get.
        mutableSceneList.clear();
        mutableSceneList.add(new Resource("MSG", 2131231118, "站内信"));
        mutableSceneList.add(new Resource("PRIVACY", 2131231294, "隐私政策"));
        mutableSceneList.add(new Resource("TERMS", 2131231297, "用户协议"));
        mutableSceneList.add(new Resource("SUBSCRIBE", 2131231296, "订阅协议"));
        mutableSceneList.add(new Resource("ABOUT", 2131231291, "关于我们"));
        return Y3.q_2.a;
    }
}
