/*
 * Defers delivery of a TransformationInfo to a TransformationInfoListener, running one of two
 * SurfaceRequest static methods chosen by kind on whatever thread executes run.
 */
package androidx.camera.core;

public final class TransformationInfoRunnable implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public TransformationInfoRunnable(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.kind = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs h; any other kind runs b, both with the stored listener and info.
        switch (this.kind) {
            case 0:
                SurfaceRequest.h(this.listener, this.info);
                return;
            default:
                SurfaceRequest.b(this.listener, this.info);
                return;
        }
    }
}
