package app.common

/** A callback that is handed one Int (MultiActionLambda2 kind 21 passes its value on to it). */
fun interface IntValueCallback {
    fun invoke(value: Int)
}
