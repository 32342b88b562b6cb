/*
 * Shrinker's name a0.o0_2(7 colours) for material3's NavigationBarItemColors constructor (selected
 * icon, selected text, selected indicator, unselected icon, unselected text, disabled icon, disabled
 * text), as the compiled bottom bar (NavBarContentLambda) builds one per item. The class a0.o0_2
 * (the tab-row indicator's values) keeps its one-colour constructor.
 */
package a0

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

fun o0_2(
    selectedIcon: Color, selectedText: Color, selectedIndicator: Color, unselectedIcon: Color,
    unselectedText: Color, disabledIcon: Color, disabledText: Color
): NavigationBarItemColors = NavigationBarItemColors(
    selectedIcon, selectedText, selectedIndicator, unselectedIcon, unselectedText, disabledIcon, disabledText
)
