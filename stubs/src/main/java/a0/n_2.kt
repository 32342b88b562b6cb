/* Shrinker's name for material3's CheckboxColors (the colors TriStateCheckbox/Checkbox take). */
package a0

typealias n_2 = androidx.compose.material3.CheckboxColors
