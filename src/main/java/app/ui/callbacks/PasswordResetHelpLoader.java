/*
 * Coroutine body that fills the main view model's email list with three fixed help entries. Each
 * entry holds an icon drawable, a heading and a detail string. Reading the Lazy's value creates
 * the view model on first access if it has not been created yet. The list is cleared first, so
 * repeated runs always leave exactly three entries in the same order, and anything holding the
 * same list sees the change.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.ResultKt;
import com.dallezo.yixiao.aimagictools.R;
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.CommonData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PasswordResetHelpLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lazy $viewModel$delegate;

    public PasswordResetHelpLoader(Lazy viewModelState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel$delegate = viewModelState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordResetHelpLoader(this.$viewModel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordResetHelpLoader passwordResetHelpLoader = (PasswordResetHelpLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        passwordResetHelpLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<CommonData> list = ((MainViewModel) this.$viewModel$delegate.getValue()).emailList;
        // Clearing before adding keeps the list at three items instead of growing by three on each
        // run.
        list.clear();
        list.add(new CommonData(R.drawable.image_email_send, "请发送邮件至以下邮箱地址", "support@mail.example"));
        list.add(new CommonData(R.drawable.image_email_subject, "邮件主题请务必设置为：", "【青少年模式密码重置】"));
        list.add(new CommonData(R.drawable.image_email_note, "在邮件正文中，请提供以下信息：", "您的Sample App 用户ID"));
        return Unit.INSTANCE;
    }
}
