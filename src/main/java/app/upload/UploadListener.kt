package app.upload

/** What a single-file upload reports. */
interface UploadListener {
    fun onSuccess(imageUrl: String)

    fun onFailure(errorMsg: String)
}

/** What an upload of several files reports once all of them are done. */
interface MultiUploadListener {
    fun onSuccess(data: ArrayList<Any?>?)

    fun onFailure(errorMsg: String)
}
