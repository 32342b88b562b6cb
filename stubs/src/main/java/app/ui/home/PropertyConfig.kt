/*
 * app.ui.home.PropertyConfig stands for compose-ui's SemanticsConfiguration: mergeDescendants =
 * isMergingSemanticsOfDescendants, clearDescendants = isClearingSemantics.
 */
package app.ui.home

import androidx.compose.ui.semantics.SemanticsConfiguration

typealias PropertyConfig = SemanticsConfiguration

var SemanticsConfiguration.mergeDescendants: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) {
        isMergingSemanticsOfDescendants = value
    }

var SemanticsConfiguration.clearDescendants: Boolean
    get() = isClearingSemantics
    set(value) {
        isClearingSemantics = value
    }
