/*
 * Loads a cached UI configuration JSON string stored under the key "ui_config", parses it into a
 * UIConfig with the shared Gson instance, and replaces the view model's anchor demo voice list
 * with the voices found under the config's mode settings. create rebinds the captured activity to
 * a new continuation, and invoke runs the body once without suspending.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity;
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.bean.UIConfig;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.util.GsonHolder;

public final class AnchorUiConfigJob extends f4.i_2 implements m4.e_2 {

    public final AIAnchorActivity $this_AnchorModeScreen;

    public AnchorUiConfigJob(AIAnchorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$this_AnchorModeScreen = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnchorUiConfigJob(this.$this_AnchorModeScreen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnchorUiConfigJob anchorUiConfigJob = (AnchorUiConfigJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        anchorUiConfigJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        AIViewModel viewModel = this.$this_AnchorModeScreen.viewModel;
        String decodeString = BaseViewModel.getKv().decodeString("ui_config");
        // When nothing is stored under the key, the demo voice list keeps its current contents and
        // is neither cleared nor refilled.
        if (decodeString != null) {
            UIConfig uiConfig = GsonHolder.GSON.fromJson(decodeString, UIConfig.class);
            androidx.compose.runtime.snapshots.SnapshotStateList demoVoices = viewModel.anchorDemoVoices;
            // Clearing before addAll makes the list mirror the stored config instead of piling up
            // duplicate voices across runs.
            demoVoices.clear();
            demoVoices.addAll(uiConfig.getMode().getZaiConfigs().getAnchorDemoVoice());
        }
        return Y3.q_2.a;
    }
}
