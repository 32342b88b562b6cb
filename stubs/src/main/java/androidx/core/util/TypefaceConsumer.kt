/*
 * The typeface callback that a font load hands its result to, posted through the app's catch-all
 * app.dispatch.DispatchTask (kind 1): androidx.core's Consumer<Typeface>. (Not under the package `fonts` that the
 * first-commit import names: a `fonts` directory on the class path hides Robolectric's system fonts.)
 */
package androidx.core.util

import android.graphics.Typeface

typealias TypefaceConsumer = Consumer<Typeface>
