/*
 * Kotlin cannot see ComposedModifierKt.materializeModifier (a published-internal function that the
 * inlined Layout calls), even with friend paths; this hands on to it through the Java forward o0.a_2.d.
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = o0.a_2.d(this, modifier)
