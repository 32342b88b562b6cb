/*
 * Stand-in for the material3 tab-row indicator's captured values (an R8 lambda group): c = the
 * indicator's colour.
 */
package a0

import androidx.compose.ui.graphics.Color

class o0_2(val c: Color)
