/*
 * Supplies a random UUID string, plus two providers that return null.
 */
package d

import java.util.UUID

val uuidProvider: () -> String = { UUID.randomUUID().toString() }
val emptyProvider: () -> String? = { null }
val nullProvider: () -> String? = { null }
