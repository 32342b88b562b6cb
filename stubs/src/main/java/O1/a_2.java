/* Shrinker's name for androidx.core.util.Consumer, the interface CameraX's lambda classes implement. */
package O1;

import androidx.core.util.Consumer;

public interface a_2 extends Consumer<Object> {
}
