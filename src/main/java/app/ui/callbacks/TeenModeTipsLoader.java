/*
 * Coroutine body that fills the main view model's tip list with three fixed entries, each an icon
 * drawable, an empty heading and a message. The view model comes from the Lazy, which creates it
 * on first access if needed. The list is cleared before the entries are added, so each run leaves
 * exactly three items in fixed order, and anything holding the same list sees the change.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import com.dallezo.yixiao.aimagictools.R;
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.CommonData;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TeenModeTipsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lazy $viewModel$delegate;

    public TeenModeTipsLoader(Lazy viewModelState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel$delegate = viewModelState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TeenModeTipsLoader(this.$viewModel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TeenModeTipsLoader teenModeTipsLoader = (TeenModeTipsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        teenModeTipsLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<CommonData> list = ((MainViewModel) this.$viewModel$delegate.getValue()).lisDatas;
        // Without this clear, each run would append another three entries to whatever is already
        // there.
        list.clear();
        list.add(new CommonData(R.drawable.image_create_video_tip, "", "在青少年模式下无法使用文生视频、文生图片等可以自定义提示词的功能"));
        list.add(new CommonData(R.drawable.image_template_tip, "", "在未成年人模式下无法使用模版"));
        list.add(new CommonData(R.drawable.image_prompt_optim_tip, "", "在青少年模式中，无法进行充值、购买等操作"));
        return Unit.INSTANCE;
    }
}
