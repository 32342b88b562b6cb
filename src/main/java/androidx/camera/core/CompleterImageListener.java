/*
 * Serves two roles. As a completer attacher it forwards a supplied completer to CameraX or
 * SurfaceRequest by kind; as an image listener it forwards each image-available event to
 * SafeCloseImageReaderProxy. The types expected in first and second depend on which role is used.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.atomic.AtomicReference;

import t1.h_2;
import t1.i_2;

public final class CompleterImageListener implements i_2, ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompleterImageListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // t1.i_2
    public Object attachCompleter(h_2 completer) {
        // Kind 0 expects first as a CameraX and second as a Context; any other kind expects first
        // as a SurfaceRequest and second as an AtomicReference.
        switch (this.kind) {
            case 0:
                return CameraX.c((CameraX) this.first, (Context) this.second, completer);
            default:
                AtomicReference atomicReference = (AtomicReference) this.second;
                return SurfaceRequest.g((SurfaceRequest) this.first, atomicReference, completer);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // This method ignores kind, so it only works when first is a SafeCloseImageReaderProxy and
        // second is an OnImageAvailableListener.
        SafeCloseImageReaderProxy.a((SafeCloseImageReaderProxy) this.first, (ImageReaderProxy.OnImageAvailableListener) this.second, imageReaderProxy);
    }
}
