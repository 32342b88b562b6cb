/*
 * Handles a failed upload on the recording screen by clearing the uploading flag, turning off the
 * activity's loading state and showing an error that names the file. Unlike the coroutines in this
 * package that take a scope, it takes one argument, so create and invoke receive only a
 * continuation.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity;

import kotlin.coroutines.Continuation;

public final class UploadFailureHandler extends f4.i_2 implements m4.c_2 {
    public final AINumberRecordingActivity activity;
    public final String $fileName;
    public final androidx.compose.runtime.MutableState $isUploading$delegate;

    public UploadFailureHandler(AINumberRecordingActivity activity, String fileName, androidx.compose.runtime.MutableState isUploading, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.$fileName = fileName;
        this.$isUploading$delegate = isUploading;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UploadFailureHandler(this.activity, this.$fileName, this.$isUploading$delegate, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ((UploadFailureHandler) create((Continuation) continuation)).invokeSuspend(Y3.q_2.a);
        return Y3.q_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        AINumberRecordingActivity.setShown(this.$isUploading$delegate, false);
        this.activity.setLoading(false);
        // The message is a fixed prefix followed by the file name as given, so a null name appears
        // as the text "null".
        this.activity.showError("上传文件失败: " + this.$fileName);
        return Y3.q_2.a;
    }
}
