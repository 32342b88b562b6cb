/*
 * Stands in for CameraX's DeviceQuirks of androidx.camera.view (internal), which no registry here serves:
 * the device's known quirks, loaded anew whenever the quirk settings change. With no camera device
 * there are no quirks to load; it keeps the settings it is given.
 */
package androidx.camera.view.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;

public final class DeviceQuirks {
    public static volatile QuirkSettings settings;

    // R8's static for the settings observer, which the app's copy (QuirkSettingsConsumer) calls.
    public static void a(QuirkSettings quirkSettings) {
        settings = quirkSettings;
    }
}
