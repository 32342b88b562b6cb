/*
 * Coroutine body that rebuilds the chat screen's model list and restores the stored model choice.
 * When run, it empties the view model's models list, puts the view model's default model first,
 * then appends two fixed entries, each with a display name, an id, a description and a tag
 * drawable. It then reads the parcelable stored under the "ai_model" key. If nothing is stored
 * there, the default model is written to that key. Otherwise the stored model becomes the selected
 * model.
 */
package app.ui.callbacks;

import app.ui.home.ResultUtils;
import com.dallezo.yixiao.aimagictools.R;
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity;
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.bean.AIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AIModelListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatActivity $this_bindModelData;

    public AIModelListLoader(AIChatActivity aIChatActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_bindModelData = aIChatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AIModelListLoader(this.$this_bindModelData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given scope and continuation and runs its body
        // at once, so every run shares only the captured activity.
        AIModelListLoader aIModelListLoader = (AIModelListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        aIModelListLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any list change is made.
        ResultUtils.throwOnFailure(obj);
        AIViewModel aIViewModel = this.$this_bindModelData.viewModel;
        List<AIModel> mutableSceneList = aIViewModel.models;
        // The list is cleared first so that repeated runs do not duplicate entries, and the
        // default model always ends up at index 0.
        mutableSceneList.clear();
        AIModel aIModel = aIViewModel.defaultModel;
        mutableSceneList.add(aIModel);
        mutableSceneList.add(new AIModel("DeepSeek V3", "deepseek-v3", "DeepSeek文本生成模型", R.drawable.image_model_tag1));
        mutableSceneList.add(new AIModel("Kimi-K2大模型", "kimi-v2", "月之暗面文本生成大模型", R.drawable.image_model_tag2));
        AIModel aIModel2 = (AIModel) BaseViewModel.getKv().decodeParcelable("ai_model", AIModel.class);
        // Null means nothing is stored yet. The key is then seeded with the default model, and the
        // selected model is left as it was.
        if (aIModel2 == null) {
            BaseViewModel.getKv().encode("ai_model", aIModel);
        } else {
            aIViewModel.selectedModel.setValue(aIModel2);
        }
        return Unit.INSTANCE;
    }
}
