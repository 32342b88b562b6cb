/*
 * Stands in for CameraX's ResolutionFilter (androidx.camera:camera-core), which no registry here
 * serves: picks and orders the sizes a use case may run at.
 */
package androidx.camera.core.resolutionselector;

import android.util.Size;

import java.util.List;

public interface ResolutionFilter {
    List<Size> filter(List<Size> supportedSizes, int rotationDegrees);
}
