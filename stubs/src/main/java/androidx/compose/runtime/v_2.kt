/* Shrinker's name for ControlledComposition (androidx.compose.runtime), as Recomposer's prepareCompose block uses it: z(value) = recordWriteOf. */
package androidx.compose.runtime

typealias v_2 = ControlledComposition

fun ControlledComposition.z(value: Any?) = recordWriteOf(value as Any)
