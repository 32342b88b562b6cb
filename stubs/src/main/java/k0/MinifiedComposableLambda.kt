/*
 * Shrinker's names of Compose runtime's composable lambdas (androidx.compose.runtime.internal):
 * d_2 = ComposableLambdaImpl (d_2(key, block, tracked) = composableLambdaInstance(key, tracked,
 * block)); e_2 is the Java forward next to this file.
 */
package k0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias d_2 = ComposableLambda

fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
