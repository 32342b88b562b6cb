/*
 * Routes one object to a static method chosen by the kind set at construction. For every kind
 * except 1, accept casts its argument to QuirkSettings; kind 1 casts it to a Set and hands it to
 * SessionConfig.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.impl.QuirkSettings;

import java.util.Set;

import O1.a_2;

public final class QuirkSettingsConsumer implements a_2 {
    public final int kind;

    public QuirkSettingsConsumer(int i) {
        this.kind = i;
    }

    @Override // O1.a_2
    public final void accept(Object obj) {
        // The cast happens before the call, so a wrong argument type throws ClassCastException
        // here. Kinds 2, 3 and 4 reach the DeviceQuirks of the core, extensions and video
        // packages, and any value outside 0 to 4 reaches the view package's DeviceQuirks.
        switch (this.kind) {
            case 0:
                DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 1:
                SessionConfig.a((Set) obj);
                return;
            case 2:
                androidx.camera.core.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 3:
                androidx.camera.extensions.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 4:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            default:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
        }
    }
}
