/*
 * Stands in for CameraX's QuirkSettings (androidx.camera:camera-core internal), which no registry here
 * serves: which device quirks are switched on or off. The type is what each module's DeviceQuirks
 * keeps.
 */
package androidx.camera.core.impl;

public final class QuirkSettings {
}
