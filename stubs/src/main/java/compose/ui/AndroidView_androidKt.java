/*
 * A Java forward of androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory,
 * modifier, onReset, onRelease, update, composer, $changed, $default) (compiled form, composer,
 * flags and default mask passed on), whose file class Kotlin cannot name.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class AndroidView_androidKt {
    private AndroidView_androidKt() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 onReset, Function1 onRelease,
            Function1 update, Composer composer, int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults);
    }
}
