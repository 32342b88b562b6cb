/*
 * Queues one of six two-argument static calls as a Runnable. The constructor stores kind plus two
 * untyped objects, and run casts them to the types the selected method takes.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import t1.h_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 takes an AndroidImageReaderProxy and a listener, 1 a CameraX and a completer, 2
        // two SafeCloseImageReaderProxy values, 3 a MetadataImageReader and a listener, and 4 a
        // SurfaceProvider and a SurfaceRequest. Any other value takes a Preview and a
        // CameraInternal.
        switch (this.kind) {
            case 0:
                AndroidImageReaderProxy.b((AndroidImageReaderProxy) this.first, (ImageReaderProxy.OnImageAvailableListener) this.second);
                return;
            case 1:
                CameraX.b((CameraX) this.first, (h_2) this.second);
                return;
            case 2:
                ImageAnalysis.a((SafeCloseImageReaderProxy) this.first, (SafeCloseImageReaderProxy) this.second);
                return;
            case 3:
                MetadataImageReader.a((MetadataImageReader) this.first, (ImageReaderProxy.OnImageAvailableListener) this.second);
                return;
            case 4:
                Preview.c((Preview.SurfaceProvider) this.first, (SurfaceRequest) this.second);
                return;
            default:
                Preview.b((Preview) this.first, (CameraInternal) this.second);
                return;
        }
    }
}
