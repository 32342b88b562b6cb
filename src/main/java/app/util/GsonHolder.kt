package app.util

import com.google.gson.Gson

object GsonHolder {
    @JvmField
    val GSON: Gson = Gson()

    val gson: Gson
        get() = GSON
}
