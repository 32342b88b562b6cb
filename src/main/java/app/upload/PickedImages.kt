package app.upload

import android.content.Context
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import session.UserSession

/**
 * The picked images of a video generator, in order: a local photo (content:// or file://) goes up
 * through uploadImage first, one already on the web (a hot case's frame) is kept; done gets the
 * list of URLs once every image has one.
 */
fun BaseActivity.uploadPicked(context: Context, images: List<Uri>, done: (ArrayList<String>) -> Unit) {
    val urls = ArrayList<String>()
    fun next() {
        if (urls.size == images.size) {
            done(urls)
            return
        }
        val uri = images[urls.size]
        if (uri.scheme == "http" || uri.scheme == "https") {
            urls.add(uri.toString())
            next()
        } else {
            uploadImage(context, UserSession.userId().toIntOrNull() ?: 0, uri) { url ->
                urls.add(url)
                next()
            }
        }
    }
    next()
}
