/*
 * Takes the .m4a path produced by ExtractAudioJob and starts the next stage,
 * AudioExtractionStarter, through TaskRunner.launch. The error and result callbacks, the context,
 * the view model, the file name and the duration in seconds are all forwarded unchanged to that
 * stage. A null path is reported to the error callback and nothing is launched. invoke runs a
 * fresh copy bound to the given continuation and returns Unit.
 */
package app.ai.task;

import android.content.Context;

import app.ui.callbacks.AINumberResultCallback;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import dispatch.TaskRunner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.ui.render.UiLambda;

public final class ProcessAudioJob extends SuspendLambda implements Function1<Object, Object> {
    public final String $outputFile;
    public final AINumberResultCallback $onError;
    public final Context $context;
    public final AIViewModel viewModel;
    public final UiLambda $onResult;
    public final String $fileName;
    /**
     * Whole seconds, truncated from the track's microsecond duration; 0 when the track had no
     * duration.
     */
    public final long $durationSeconds;

    public ProcessAudioJob(String outputFile, AINumberResultCallback onError, Context context, AIViewModel viewModel, UiLambda onResult, String fileName, long durationSeconds, Continuation continuation) {
        super(1, continuation);
        this.$outputFile = outputFile;
        this.$onError = onError;
        this.$context = context;
        this.viewModel = viewModel;
        this.$onResult = onResult;
        this.$fileName = fileName;
        this.$durationSeconds = durationSeconds;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ProcessAudioJob(this.$outputFile, this.$onError, this.$context, this.viewModel, this.$onResult, this.$fileName, this.$durationSeconds, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ProcessAudioJob processAudioJob = (ProcessAudioJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        processAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        AINumberResultCallback onError = this.$onError;
        String outputFile = this.$outputFile;
        // A null path sends a fixed message straight to onError, without the prefix that
        // ReportFailureJob would add.
        if (outputFile == null) {
            onError.invoke("\u97f3\u9891\u63d0\u53d6\u5931\u8d25");
            return unit;
        }
        // The body returns Unit right after the hand-off, without waiting for the launched work.
        TaskRunner.launch(new AudioExtractionStarter(onError, this.$context, outputFile, this.viewModel, this.$onResult, this.$fileName, this.$durationSeconds));
        return unit;
    }
}
