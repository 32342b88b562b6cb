package I

import m4.c_2

/** AIVideoActivity's image picker: the picked photo goes to the section's image callback. */
class W_2(private val onImageChanged: c_2, kind: Int) : c_2 {
    override fun invoke(uri: Any?): Any? = onImageChanged.invoke(uri)

    /** The text-to-video prompt input (kind 10): the typed text goes to the screen's callback. */
    @Suppress("UNCHECKED_CAST")
    constructor(callback: Function1<*, *>, kind: Int) : this(object : c_2 {
        override fun invoke(value: Any?): Any? = (callback as (Any?) -> Any?)(value)
    }, kind)
}
