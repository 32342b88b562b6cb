/*
 * Holds no members, and the private constructor prevents any instance from being made.
 */
package androidx.camera.compose;

public final class ComposeResources {
    private ComposeResources() {
    }
}
