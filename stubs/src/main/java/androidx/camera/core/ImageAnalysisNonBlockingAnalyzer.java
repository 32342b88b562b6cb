/*
 * Stands in for CameraX's ImageAnalysisNonBlockingAnalyzer (androidx.camera:camera-core internal),
 * which no registry here serves: hands the newest camera frame to the analyzer, keeping one frame
 * cached while another is analyzed. With no camera no frame is ever cached.
 */
package androidx.camera.core;

public final class ImageAnalysisNonBlockingAnalyzer {
    public static final class CacheAnalyzingImageProxy {
        // R8's static for the close listener that analyzes the cached frame next, which the
        // app's copy (ActionRunnable) calls: there is no cached frame to analyze.
        public static void m(ImageAnalysisNonBlockingAnalyzer analyzer) {
        }
    }
}
