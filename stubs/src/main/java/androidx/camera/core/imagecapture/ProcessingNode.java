/*
 * Stands in for CameraX's ProcessingNode (androidx.camera:camera-core internal), which no registry here
 * serves: the node that turns a captured image into the picture handed back. With no camera no
 * packet holds an image, so a packet that reaches it is dropped.
 */
package androidx.camera.core.imagecapture;

public final class ProcessingNode {
    public static final class InputPacket {
    }

    // R8's statics for the input and postview edge listeners, which the app's copy
    // (ProcessingNodeConsumer) calls: no image to process, nothing to hand back.
    public static void b(ProcessingNode node, InputPacket packet) {
    }

    public static void d(ProcessingNode node, InputPacket packet) {
    }
}
