package I

import m4.c_2

/** AIVideoActivity's image picker: the picked photo goes to the section's image callback. */
class W_2(private val onImageChanged: c_2, kind: Int) : c_2 {
    override fun invoke(uri: Any?): Any? = onImageChanged.invoke(uri)
}
