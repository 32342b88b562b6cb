/*
 * Shrinker's name of material3's NavigationBar sizes, in dp: a = NavigationBarHeight (80),
 * b = the horizontal padding between its items (8).
 * a(...) is NavigationBar in compiled form (below).
 */
package a0

import androidx.compose.material3.NavigationBarItem

object x0_2 {
    @JvmField val a: Float = 80f
    @JvmField val b: Float = 8f

    /**
     * NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content) in
     * compiled form (composer, $changed; the shrinker dropped the $default mask, so a null modifier or
     * insets stands for NavigationBar's own default). Its JVM name is mangled, so this bridge calls it
     * through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: androidx.compose.ui.Modifier?, containerColor: Any?, contentColor: Any?, tonalElevation: Float,
        windowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        fun color(value: Any?) = when (value) {
            is androidx.compose.ui.graphics.Color -> value
            is Long -> androidx.compose.ui.graphics.Color(value.toULong())
            else -> androidx.compose.ui.graphics.Color.Unspecified
        }
        val bar: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.NavigationBar(
                modifier ?: androidx.compose.ui.Modifier,
                color(containerColor),
                color(contentColor),
                androidx.compose.ui.unit.Dp(tonalElevation),
                windowInsets ?: androidx.compose.material3.NavigationBarDefaults.windowInsets,
                content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
            )
        }
        (bar as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * c(...) is NavigationBarItemLayout(indicatorRipple, indicator, icon, label, alwaysShowLabel,
     * animationProgress) in compiled form; material3 keeps it private, so it is called by reflection.
     */
    @JvmStatic
    fun c(
        indicatorRipple: Any, indicator: Any, icon: Any, label: Any?, alwaysShowLabel: Boolean,
        animationProgress: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val layout = Class.forName("androidx.compose.material3.NavigationBarKt").declaredMethods
            .first { it.name == "NavigationBarItemLayout" }
        layout.isAccessible = true
        layout.invoke(
            null, indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed
        )
    }

    /**
     * NavigationBarItem(scope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
     * interactionSource) in compiled form (composer, $changed), as the compiled bottom bar
     * (NavBarContentLambda) calls it. The shrinker dropped the $default mask: its call sites pass null for
     * modifier and interactionSource and false for enabled and alwaysShowLabel, the placeholders of
     * arguments left at their defaults (every item of the bar passes them), so those stay
     * NavigationBarItem's own defaults. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        scope: androidx.compose.foundation.layout.RowScope, selected: Boolean, onClick: () -> Unit, icon: Any,
        modifier: androidx.compose.ui.Modifier?, enabled: Boolean, label: Any?, alwaysShowLabel: Boolean,
        colors: androidx.compose.material3.NavigationBarItemColors,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val item: @androidx.compose.runtime.Composable () -> Unit = {
            with(scope) {
                NavigationBarItem(
                    selected = selected,
                    onClick = onClick,
                    icon = icon as @androidx.compose.runtime.Composable () -> Unit,
                    modifier = modifier ?: androidx.compose.ui.Modifier,
                    label = label as (@androidx.compose.runtime.Composable () -> Unit)?,
                    colors = colors,
                    interactionSource = interactionSource,
                )
            }
        }
        (item as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
