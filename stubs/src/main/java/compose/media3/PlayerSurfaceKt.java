/*
 * Java forward of media3-ui-compose's PlayerSurfaceKt.PlayerSurface(player, modifier, surfaceType,
 * composer, $changed, $default) (androidx.media3.ui.compose), whose file class Kotlin cannot name.
 */
package compose.media3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

public final class PlayerSurfaceKt {
    private PlayerSurfaceKt() {}

    public static void PlayerSurface(Player player, Modifier modifier, int surfaceType, Composer composer, int changed, int defaults) {
        androidx.media3.ui.compose.PlayerSurfaceKt.PlayerSurface(player, modifier, surfaceType, composer, changed, defaults);
    }

    // R8's names for PlayerSurfaceInternal's AndroidView lambdas: b(state, view) = update (keeps the view in the
    // state), c(view) = onReset/onRelease (nothing to do).
    public static kotlin.Unit b(androidx.compose.runtime.MutableState<android.view.View> state, android.view.View view) {
        state.setValue(view);
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit c(android.view.View view) {
        return kotlin.Unit.INSTANCE;
    }
}
