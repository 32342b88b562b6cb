/*
 * Coroutine body that replaces the view model's support menu contents with three fixed entries
 * keyed FEEDBACK, CUSTOMER and TEENAGER, each with an integer and a display title. create makes a
 * fresh job around the same view model for every launch, and invokeSuspend finishes without
 * suspending.
 */
package app.home.scene;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class LoadSupportMenuJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainViewModel $viewModel;

    public LoadSupportMenuJob(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new LoadSupportMenuJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((LoadSupportMenuJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        androidx.compose.runtime.snapshots.SnapshotStateList mutableSceneList = this.$viewModel.supportMenu;
        // Without this clear, every run would append three more entries; with it the list holds
        // three afterwards, in the order added.
        mutableSceneList.clear();
        mutableSceneList.add(new Resource("FEEDBACK", 2131231293, "意见反馈"));
        mutableSceneList.add(new Resource("CUSTOMER", 2131231292, "在线客服"));
        mutableSceneList.add(new Resource("TEENAGER", 2131231298, "青少年模式"));
        return Y3.q_2.a;
    }
}
