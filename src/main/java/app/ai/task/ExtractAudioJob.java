/*
 * Copies the first audio track of a content URI, without re-encoding, into an .m4a file in the
 * external cache, then hands that file to ProcessAudioJob. A MediaExtractor reads from a read-only
 * file descriptor, and a MediaMuxer writes the same samples with their timestamps and flags. Each
 * failure becomes a ReportFailureJob launched through the view model's launchMain. The finally
 * block releases whatever the try block opened on every path, including the early returns.
 */
package app.ai.task;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.ui.callbacks.AINumberResultCallback;

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.ui.render.UiLambda;

public final class ExtractAudioJob extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final Uri $uri;
    public final String $fileName;
    public final AIViewModel viewModel;
    /**
     * Failures in this body reach $onError through ReportFailureJob, and it is also passed on to
     * ProcessAudioJob.
     */
    public final AINumberResultCallback $onError;
    /**
     * Not called here; it is handed on to ProcessAudioJob together with the output path.
     */
    public final UiLambda $onResult;

    public ExtractAudioJob(Context context, Uri uri, String fileName, AIViewModel viewModel, AINumberResultCallback onError, UiLambda onResult, Continuation continuation) {
        super(1, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$fileName = fileName;
        this.viewModel = viewModel;
        this.$onError = onError;
        this.$onResult = onResult;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ExtractAudioJob(this.$context, this.$uri, this.$fileName, this.viewModel, this.$onError, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ExtractAudioJob extractAudioJob = (ExtractAudioJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        extractAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        AIViewModel aiViewModel = this.viewModel;
        AINumberResultCallback onError = this.$onError;
        // These are declared outside the try so finally can release whatever was opened before a
        // failure; each stays null until it is created.
        ParcelFileDescriptor parcelFileDescriptor = null;
        MediaExtractor mediaExtractor = null;
        MediaMuxer mediaMuxer = null;
        try {
            File file = new File(context.getExternalCacheDir(), "extracted_audio");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Output goes to extracted_audio inside the external cache directory, so a file name
            // of clip gives extracted_audio/clip.m4a there.
            String absolutePath = new File(file, this.$fileName + ".m4a").getAbsolutePath();
            mediaExtractor = new MediaExtractor();
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(this.$uri, "r");
            // openFileDescriptor can return null. The extractor created above is still released by
            // finally after this return.
            if (parcelFileDescriptor == null) {
                aiViewModel.launchMain(new ReportFailureJob(onError, "\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6", null));
                return Unit.INSTANCE;
            }
            mediaExtractor.setDataSource(parcelFileDescriptor.getFileDescriptor());
            // Find the first audio track.
            int trackIndex = 0;
            MediaFormat trackFormat;
            // Scans tracks in order and stops at the first whose MIME type starts with audio/, so
            // tracks video/avc then audio/mp4a-latm select index 1. Running past the last track
            // leaves index -1 and no format.
            while (true) {
                if (trackIndex >= mediaExtractor.getTrackCount()) {
                    trackIndex = -1;
                    trackFormat = null;
                    break;
                }
                trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                String string = trackFormat.getString("mime");
                if (string != null && string.startsWith("audio/")) {
                    break;
                }
                trackIndex++;
            }
            if (trackIndex == -1) {
                aiViewModel.launchMain(new ReportFailureJob(onError, "未找到音频轨道", null));
                return Unit.INSTANCE;
            }
            // Duration in whole seconds by integer division of microseconds, so 125,400,000 µs
            // gives 125; a track without durationUs gives 0.
            long durationSeconds = (trackFormat.containsKey("durationUs") ? trackFormat.getLong("durationUs") : 0L) / 1000L / 1000L;
            // Output format 0 is MPEG-4. The track is added before start and the extractor track
            // is selected before the first read, the order MediaMuxer and MediaExtractor require.
            mediaMuxer = new MediaMuxer(absolutePath, 0);
            int muxerTrack = mediaMuxer.addTrack(trackFormat);
            mediaMuxer.start();
            mediaExtractor.selectTrack(trackIndex);
            // One 1 MiB (1024 × 1024) buffer is reused for every sample, which is written from
            // offset 0 with the size readSampleData reports.
            ByteBuffer allocate = ByteBuffer.allocate(1048576);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            long longValue = trackFormat.containsKey("durationUs") ? trackFormat.getLong("durationUs") : 0L;
            long lastProgress = -1L;
            // Copy the samples unchanged into the output container.
            while (true) {
                int sampleData = mediaExtractor.readSampleData(allocate, 0);
                // A negative size means the selected track has no more samples.
                if (sampleData < 0) {
                    break;
                }
                bufferInfo.set(0, sampleData, mediaExtractor.getSampleTime(), mediaExtractor.getSampleFlags());
                mediaMuxer.writeSampleData(muxerTrack, allocate, bufferInfo);
                mediaExtractor.advance();
                // Progress is tracked but not reported.
                long progress = longValue > 0L ? (int) ((bufferInfo.presentationTimeUs * 100L) / longValue) : 0L;
                // Progress is a percentage of the track duration, so a sample at 30,000,000 µs in
                // a 120,000,000 µs track gives 25; with no duration it stays 0.
                if (progress != lastProgress) {
                    lastProgress = progress;
                }
            }
            // The muxer is stopped and released here and the variable is set to null, so finally
            // does not stop or release it a second time.
            mediaMuxer.stop();
            mediaMuxer.release();
            mediaMuxer = null;
            // Reached only after a complete copy. ProcessAudioJob receives the output path and the
            // duration in seconds computed before muxing.
            aiViewModel.launchMain(new ProcessAudioJob(absolutePath, onError, context, aiViewModel, this.$onResult, this.$fileName, durationSeconds, null));
        } catch (Exception e) {
            // Any exception from opening, reading or muxing becomes a failure report carrying its
            // message after a fixed label; ReportFailureJob then adds its own prefix.
            aiViewModel.launchMain(new ReportFailureJob(onError, "错误: " + e.getMessage(), null));
        } finally {
            // Released in reverse order of opening. Errors from stop are swallowed so only the try
            // block's outcome is reported.
            if (mediaMuxer != null) {
                try {
                    mediaMuxer.stop();
                } catch (Exception ignored) {
                }
                // Release runs even when stop threw, so a muxer left running by a failed copy is
                // still freed.
                mediaMuxer.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
