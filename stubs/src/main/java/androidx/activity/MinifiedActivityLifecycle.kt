/*
 * The shrinker's name of ComponentActivity's lifecycle registry (a_5), read by app.dispatch.DispatchTask:
 * the activity's Lifecycle.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle

val ComponentActivity.a_5: Lifecycle
    get() = lifecycle
