/*
 * l_2(drawContext, 23): compose-ui-graphics' DrawContext.asDrawTransform (internal), the transform
 * a draw context hands out. Stand-in: the public transform of a CanvasDrawScope's draw context.
 */
package com.google.android.material.datepicker

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

fun l_2(drawContext: Any?, kind: Int): DrawTransform = CanvasDrawScope().drawContext.transform
