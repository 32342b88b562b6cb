/*
 * Result callback for a picked Uri on the number screen, with its behavior chosen by variant.
 * Variant 0 stores a non-null Uri in the activity's audio Uri state. Any other variant requires a
 * non-null Uri and a logged-in session. It then shows the waiting view, sets loading, and launches
 * an ExtractAudioJob through the view model's launchIo. A null Uri does nothing in either branch.
 */
package app.ui.callbacks;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import session.UserSession;
import results.ResultCallback;
import app.ui.render.UiLambda;
import app.util.CommonUtils;
import app.ai.task.ExtractAudioJob;
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

public final class UriPickCallback2 implements ResultCallback {
    public final int variant;
    public final AINumberActivity $this_openAlbum;

    public UriPickCallback2(AINumberActivity aINumberActivity, int i) {
        this.variant = i;
        this.$this_openAlbum = aINumberActivity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    ((MutableState) this.$this_openAlbum.audioFileUri).setValue(uri);
                    return;
                }
                return;
            default:
                Uri uri2 = (Uri) obj;
                // A logged-out session skips the job entirely, with no waiting view or loading
                // shown.
                if (uri2 != null && UserSession.INSTANCE.isLoggedIn()) {
                    AINumberActivity aINumberActivity = this.$this_openAlbum;
                    aINumberActivity.setWaitingVisible(true);
                    aINumberActivity.setLoading(true);
                    // The pattern yields fourteen digits (year, month, day, hour, minute and
                    // second), which are then joined after the fixed prefix to name the job's
                    // output.
                    String formatTimestamp = CommonUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss");
                    AIViewModel aIViewModel = aINumberActivity.viewModel;
                    aIViewModel.launchIo(new ExtractAudioJob(aINumberActivity, uri2, kotlinx.coroutines.flow.e_2.f("配音合成_", formatTimestamp), aIViewModel, new AINumberResultCallback(aINumberActivity, 2), new UiLambda(aINumberActivity, 3), null));
                    return;
                }
                return;
        }
    }
}
