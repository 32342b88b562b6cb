/*
 * Packs four deferred actions into one Runnable. The constructor stores a target and a kind, and
 * run casts the target to the type the chosen action needs before calling it.
 */
package androidx.camera.core;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 2 calls an instance method on a Preview, while the other branches pass the target
        // to static helpers. Any kind other than 0, 1 or 2 treats the target as a SurfaceRequest.
        switch (this.kind) {
            case 0:
                CameraExecutor$1.a((Runnable) this.target);
                return;
            case 1:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.m((ImageAnalysisNonBlockingAnalyzer) this.target);
                return;
            case 2:
                ((Preview) this.target).notifyReset();
                return;
            default:
                SurfaceRequest.d((SurfaceRequest) this.target);
                return;
        }
    }
}
