/*
 * Fills the video guide list of the activity's view model with eight fixed tool entries when the
 * coroutine runs. Each ResourceExt is built from two key-like strings around a drawable id,
 * followed by a title and a short description. The entries are appended in the order shown, and
 * readers of videoGuides see them in that order. The list is not cleared first, so running the
 * body twice leaves sixteen entries.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.bean.ResourceExt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GuideResourcesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AIVideoGuideActivity activity;

    public GuideResourcesLoader(AIVideoGuideActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is captured, so every fresh instance rebuilds exactly the same eight
        // entries.
        return new GuideResourcesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideResourcesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int i8 = AIVideoGuideActivity.$stable;
        // The view model comes from getViewModel on each run, and the entries go into whatever
        // instance it returns.
        AIViewModel aIViewModel = this.activity.getViewModel();

        // the numbers are drawable resource ids
        ResourceExt resourceExt263 = new ResourceExt("ImageToVideoSingle", 2131230868, "图生视频", "从单一图片到连续画面，开启视频创作新纪元");
        ResourceExt resourceExt264 = new ResourceExt("Dancing", 2131230864, "照片跳舞", "静态照片一键生成跳舞视频，让照片动起来");
        ResourceExt resourceExt265 = new ResourceExt("ImageToVideoEffect", 2131230865, "AI照片特效", "AI趣味特效库，百变风格随心换");
        ResourceExt resourceExt266 = new ResourceExt("NumberHuman", 2131230872, "123口播数字人", "上传照片输入文案，秒变自己的口播分身");
        ResourceExt resourceExt267 = new ResourceExt("ImageToVideoStartEnd", 2131230870, "首尾帧生视频", "上传首尾画面，AI智能生成丝滑转场");
        ResourceExt resourceExt268 = new ResourceExt("ImageToVideoMulti", 2131230870, "参考生视频", "多张图片智能融合，一键生成连贯视频故事");
        ResourceExt resourceExt269 = new ResourceExt("TextToVideo", 2131230878, "文生视频", "从文字到画面，一键生成精彩视频");
        ResourceExt resourceExt270 = new ResourceExt("TextToNovel", 2131230871, "小说推文成片", "多张图片智能融合，一键生成连贯视频故事");


        // videoGuides is a SnapshotStateList, so each add below is a separate snapshot state
        // change that Compose readers can observe.
        androidx.compose.runtime.snapshots.SnapshotStateList mutableSceneList = aIViewModel.videoGuides;
        mutableSceneList.add(resourceExt263);
        mutableSceneList.add(resourceExt264);
        mutableSceneList.add(resourceExt265);
        mutableSceneList.add(resourceExt266);
        mutableSceneList.add(resourceExt267);
        mutableSceneList.add(resourceExt268);
        mutableSceneList.add(resourceExt269);
        mutableSceneList.add(resourceExt270);
        // There is no suspension point, so all eight entries are added before the coroutine
        // completes.
        return Unit.INSTANCE;
    }
}
