/*
 * Coroutine body for a click on a tab of the works screen. For a tab index above zero it tells the
 * view model which category label is selected. Then, for any index, it logs a MyWorkTabClick event
 * whose tab_name parameter is an analytics key mapped from that label. The label comes from the
 * shared tab state and is read twice. The context, view model and state are captured by reference
 * and copied into each job that create makes.
 */
package app.home.scene;

import android.content.Context;

import analytics.EventTracker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.home.ResultUtils;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class MyWorkTabTrackJob extends f4.i_2 implements m4.e_2 {

    final /* synthetic */ Context $context;
    final /* synthetic */ MutableState $tabState$delegate;
    final /* synthetic */ int $tabIndex;
    final /* synthetic */ MainViewModel $viewModel;

    public MyWorkTabTrackJob(final int i, final MainViewModel mainViewModel, final Context context, final MutableState tabState, final Continuation continuation) {
        super(2, continuation);
        this.$tabIndex = i;
        this.$viewModel = mainViewModel;
        this.$context = context;
        this.$tabState$delegate = tabState;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new MyWorkTabTrackJob(this.$tabIndex, this.$viewModel, this.$context, this.$tabState$delegate, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((MyWorkTabTrackJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Y3.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        State tabState = this.$tabState$delegate;
        // An index of 0 skips the category call but still logs the event below.
        if (this.$tabIndex > 0) {
            this.$viewModel.onCategorySelected((String) tabState.getValue());
        }
        EventTracker eventTracker = EventTracker.INSTANCE;
        // The label must be a non-null String, since its hashCode is taken directly.
        String str = (String) tabState.getValue();
        // Map the tab label to its analytics tab name
        String str2 = "all";
        // Switching on hashCode and then confirming with equals means that a different label
        // sharing a case's hash fails the equals check and keeps the default.
        switch (str.hashCode()) {
            case -1674141246:
                if (str.equals("AI\u56fe\u7247\u751f\u6210")) {
                    str2 = "img_gen";
                    break;
                }
                break;
            case -1277438524:
                if (str.equals("AI\u89c6\u9891\u751f\u6210")) {
                    str2 = "video_gen";
                    break;
                }
                break;
            case 683136:
                // This case calls equals but discards the result, so it ends with the default all,
                // the same result as a label matching no case.
                str.equals("\u5168\u90e8");
                break;
            case 737332068:
                if (str.equals("\u5c0f\u8bf4\u63a8\u6587")) {
                    str2 = "novel_video";
                    break;
                }
                break;
            case 1476224065:
                if (str.equals("123\u6570\u5b57\u4eba")) {
                    str2 = "digital_human";
                    break;
                }
                break;
        }
        kotlin.Pair[] eventParamArr = {new kotlin.Pair("tab_name", str2)};
        eventTracker.getClass();
        eventTracker.logEvent(this.$context, "MyWorkTabClick", eventParamArr);
        return Y3.q_2.a;
    }
}
