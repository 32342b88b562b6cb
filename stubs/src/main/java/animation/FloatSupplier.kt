/* Invented name of a () -> Float an animation hands out (Function0<Float>): current() = invoke(). */
package animation

typealias FloatSupplier = () -> Float

fun FloatSupplier.current(): Float = invoke()
