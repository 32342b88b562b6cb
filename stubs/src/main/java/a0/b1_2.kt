/* Shrinker's name for material3's SheetValue (Hidden, Expanded, PartiallyExpanded). */
package a0

import androidx.compose.material3.SheetValue

typealias b1_2 = SheetValue
