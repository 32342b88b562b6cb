/* functions.NoArgAction: Kotlin's zero-argument function type (kotlin.jvm.functions.Function0) as R8's merged lambdas implement it. */
package functions

typealias NoArgAction = () -> Any?
