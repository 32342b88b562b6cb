/*
 * Stands in for CameraX's ImageAnalysis (androidx.camera:camera-core), which no registry here serves:
 * the use case that hands camera frames to an Analyzer. Without a camera no frame comes.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    // R8's statics for its private lambdas, which the app's copies (DispatchRunnable,
    // ImageAnalysisAdapter) call.
    public static void a(SafeCloseImageReaderProxy reader, SafeCloseImageReaderProxy postviewReader) {
        reader.safeClose();
        if (postviewReader != null) {
            postviewReader.safeClose();
        }
    }

    public static void c(Analyzer analyzer, ImageProxy image) {
        analyzer.analyze(image);
    }

    // The target size, when offered, goes first.
    public static List<Size> d(Size target, List<Size> sizes, int rotation) {
        List<Size> result = new ArrayList<>(sizes);
        if (result.remove(target)) {
            result.add(0, target);
        }
        return result;
    }
}
