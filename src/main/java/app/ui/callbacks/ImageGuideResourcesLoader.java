/*
 * Runs as a two-argument coroutine body that completes in one pass without suspending. create and
 * invoke rebuild the lambda around the captured activity. invokeSuspend resolves the view model
 * through its lazy holder and appends the entries in the order they are built.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageGuideActivity;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.bean.ResourceExt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fills the view model's guideList with the two image tool entries for AIImageGuideActivity.
 */
public final class ImageGuideResourcesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AIImageGuideActivity activity;

    public ImageGuideResourcesLoader(AIImageGuideActivity aIImageGuideActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aIImageGuideActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageGuideResourcesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageGuideResourcesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int i8 = AIImageGuideActivity.$stable;
        // Calling getValue on the lazy holder forces it, so the view model is created on the first
        // run if it does not exist yet.
        AIViewModel aIViewModel = (AIViewModel) this.activity.getViewModelLazy().getValue();
        // the numbers are drawable resource ids
        ResourceExt resourceExt137 = new ResourceExt("AIImage", 2131230857, "AI图片生成", "上传1张图快速同款或上传多张图混搭新风格");
        ResourceExt resourceExt138 = new ResourceExt("ImageFix", 2131230856, "AI改图", "一句话替换背景、换发色、加滤镜，秒改不留痕");

        // The list is appended to, not replaced, so a second run leaves four entries.
        SnapshotStateList mutableSceneList = aIViewModel.getGuideList();
        mutableSceneList.add(resourceExt137);
        mutableSceneList.add(resourceExt138);
        return Unit.INSTANCE;
    }

}
