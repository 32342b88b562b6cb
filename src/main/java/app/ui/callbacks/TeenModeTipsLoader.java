package app.ui.callbacks;

import app.dispatch.ViewModelState;
import com.dallezo.yixiao.aimagictools.R;
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.CommonData;

import app.ui.home.ResultUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that refills the main view model's teen-mode tip list; it never suspends, so one
 * run does all the work.
 */
public final class TeenModeTipsLoader extends SuspendLambda implements Function2 {
    public final ViewModelState $viewModel$delegate;

    public TeenModeTipsLoader(ViewModelState viewModelState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel$delegate = viewModelState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new TeenModeTipsLoader(this.$viewModel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a fresh copy, so captured state is shared but the run state is not.
        TeenModeTipsLoader teenModeTipsLoader = (TeenModeTipsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        teenModeTipsLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        List<CommonData> list = ((MainViewModel) this.$viewModel$delegate.getValue()).lisDatas;
        // Clearing first keeps a second run from appending duplicate tips.
        list.clear();
        // Mask 2 marks the second constructor argument as defaulted, so the null passed there is
        // ignored in favour of the constructor's own default.
        list.add(new CommonData(R.drawable.image_create_video_tip, (String) null, "在青少年模式下无法使用文生视频、文生图片等可以自定义提示词的功能", 2, (DefaultConstructorMarker) null));
        list.add(new CommonData(R.drawable.image_template_tip, (String) null, "在未成年人模式下无法使用模版", 2, (DefaultConstructorMarker) null));
        list.add(new CommonData(R.drawable.image_prompt_optim_tip, (String) null, "在青少年模式中，无法进行充值、购买等操作", 2, (DefaultConstructorMarker) null));
        return Unit.INSTANCE;
    }
}
