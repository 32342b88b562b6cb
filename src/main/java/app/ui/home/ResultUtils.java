package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;

/**
 * Small helpers the coroutine bodies and click handlers share: the resume-result check of a
 * coroutine step and reads/writes of Compose state.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Rethrows the failure a coroutine step was resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same check under the library's name. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int intValue(State<Integer> state) {
        return state.getValue();
    }

    public static void setFlag(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /** The compiled main item of MainActivity's content: the activity's main screen over its view model. */
    public static void MainContentItem(com.dallezo.yixiao.aimagictools.ui.activity.MainActivity activity,
            com.dallezo.yixiao.aimagictools.ui.model.MainViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        activity.MainScreen(viewModel, composer, 0);
    }

    /** The gallery row of a saved video: its name, type and the Movies folder, pending until written. */
    public static android.content.ContentValues createVideoValues(String fileName) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_MOVIES);
        values.put(android.provider.MediaStore.MediaColumns.IS_PENDING, 1);
        return values;
    }
}
