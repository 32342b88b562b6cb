/*
 * Captures the arguments for one of two CameraX static steps and runs that step later, on whatever
 * thread calls run. The two constructors differ only in parameter order, and that order decides
 * the step: the first sets kind 1, the second kind 0.
 */
package androidx.camera.core;

import android.content.Context;

import java.util.concurrent.Executor;

import t1.h_2;

public final class CameraXInitRunnable implements Runnable {
    public final int kind;
    public final CameraX cameraX;
    public final Executor executor;
    /**
     * intArg and longArg are passed straight through to the chosen CameraX method; nothing here
     * checks or changes them.
     */
    public final int intArg;
    public final h_2 completer;
    public final long longArg;
    public final Context context;

    public CameraXInitRunnable(CameraX cameraX, Context context, Executor executor, int i, h_2 completer, long j) {
        this.kind = 1;
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.intArg = i;
        this.completer = completer;
        this.longArg = j;
    }

    public CameraXInitRunnable(CameraX cameraX, Executor executor, long j, int i, Context context, h_2 completer) {
        this.kind = 0;
        this.cameraX = cameraX;
        this.executor = executor;
        this.longArg = j;
        this.intArg = i;
        this.context = context;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls CameraX.e and kind 1 calls CameraX.a. Both get the arguments in the same
        // order: context, executor, intArg, completer, longArg.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                h_2 completer = this.completer;
                CameraX.e(this.cameraX, context, this.executor, this.intArg, completer, this.longArg);
                return;
            default:
                h_2 completer2 = this.completer;
                long j = this.longArg;
                CameraX.a(this.cameraX, this.context, this.executor, this.intArg, completer2, j);
                return;
        }
    }
}
