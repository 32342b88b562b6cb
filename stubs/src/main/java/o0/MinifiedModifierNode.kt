/*
 * Shrinker's name of Compose UI's Modifier.Node (o_2), with its internal kind sets and child link
 * called by their JVM names, as compiled code calls them.
 */
package o0

import androidx.compose.ui.Modifier

typealias o_2 = Modifier.Node

fun Modifier.Node.`getAggregateChildKindSet$ui_release`(): Int = aggregateChildKindSet
fun Modifier.Node.`getKindSet$ui_release`(): Int = kindSet
fun Modifier.Node.`getChild$ui_release`(): Modifier.Node? = child
