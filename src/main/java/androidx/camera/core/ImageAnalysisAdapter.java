/*
 * Implements four callback interfaces on one object holding a single target. The interface method
 * a caller invokes decides which cast of target must succeed, and each method forwards straight to
 * one static helper.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.resolutionselector.ResolutionFilter;

import java.util.List;

import t1.h_2;
import t1.i_2;

public final class ImageAnalysisAdapter implements i_2, ImageAnalysis.Analyzer, ResolutionFilter, ImageReaderProxy.OnImageAvailableListener {
    public final Object target;

    public ImageAnalysisAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(ImageProxy imageProxy) {
        // Here target must be an ImageAnalysis.Analyzer; the incoming image is passed along with
        // it.
        ImageAnalysis.c((ImageAnalysis.Analyzer) this.target, imageProxy);
    }

    @Override // t1.i_2
    public Object attachCompleter(h_2 completer) {
        return CameraX.d((CameraX) this.target, completer);
    }

    @Override // androidx.camera.core.resolutionselector.ResolutionFilter
    public List filter(List list, int i) {
        return ImageAnalysis.d((Size) this.target, list, i);
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        MetadataImageReader.b((MetadataImageReader) this.target, imageReaderProxy);
    }
}
