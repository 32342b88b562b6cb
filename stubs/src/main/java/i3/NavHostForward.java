/*
 * Java hand-on for i3.a_2.c (a composable in compiled form cannot be called from Kotlin):
 * navigation-compose's NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment,
 * route, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder).
 * The parameters that arrive as null are marked defaulted in the mask, so NavHost computes their defaults.
 */
package i3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;

final class NavHostForward {
    private NavHostForward() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void navHost(NavHostController navController, String startDestination, Modifier modifier,
                        Alignment contentAlignment, Function1 enter, Function1 exit, Function1 popEnter,
                        Function1 popExit, Function1 sizeTransform, Function1 builder, Composer composer) {
        int mask = 16; // route: defaulted
        if (modifier == null) mask |= 4;
        if (contentAlignment == null) mask |= 8;
        if (enter == null) mask |= 32;
        if (exit == null) mask |= 64;
        if (popEnter == null) mask |= 128;
        if (popExit == null) mask |= 256;
        if (sizeTransform == null) mask |= 512;
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, null,
                enter, exit, popEnter, popExit, sizeTransform, builder, composer, 0, 0, mask);
    }
}
