/*
 * Coroutine body that rebuilds the view model's observable AI tool list with a fixed set of five
 * entries, each built from a key string, an integer and a display title. It runs to completion
 * without suspending, and since the list is a Compose snapshot state list, composables reading it
 * see the new contents.
 */
package app.home.scene;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAiToolsJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ MainViewModel $viewModel;

    public LoadAiToolsJob(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new LoadAiToolsJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((LoadAiToolsJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        androidx.compose.runtime.snapshots.SnapshotStateList mutableSceneList = this.$viewModel.aiTools;
        // Clearing first keeps repeated runs from stacking duplicates; after a run the list holds
        // these five entries in the order added.
        mutableSceneList.clear();
        mutableSceneList.add(new Resource("Chat", 2131231065, "AI聊天助手"));
        mutableSceneList.add(new Resource("ImageToVideoEffect", 2131231066, "AI创意特效"));
        mutableSceneList.add(new Resource("ImageToVideoStartEnd", 2131231069, "首尾帧生视频"));
        mutableSceneList.add(new Resource("ImageToVideoMulti", 2131231068, "参考生视频"));
        mutableSceneList.add(new Resource("ImageFix", 2131231067, "AI改图"));
        return Y3.q_2.a;
    }
}
