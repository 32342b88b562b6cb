/*
 * A Java forward of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt, whose file
 * class Kotlin cannot name: a = LocalConfiguration, b = LocalContext, f = LocalView.
 */
package compose.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {}

    public static final ProvidableCompositionLocal<Configuration> a =
        androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal<Context> b =
        androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<View> f =
        androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();
}
