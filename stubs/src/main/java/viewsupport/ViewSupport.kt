/*
 * viewsupport: core's ContentInfoCompat (ContentPayload, its Compat = ContentPayloadSource and
 * BuilderCompat = ContentPayloadBuilder), WindowInsetsControllerCompat's impl (InsetsHelper: the view
 * and the platform controller) and SoftwareKeyboardControllerCompat's show runnable (ViewRunnable).
 */
package viewsupport

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager

interface ContentPayloadSource {
    fun getClip(): ClipData?

    fun getExtras(): Bundle?

    fun getFlags(): Int

    fun getSource(): Int

    fun getLinkUri(): Uri?

    fun getWrapped(): ContentInfo?
}

interface ContentPayloadBuilder {
    fun build(): ContentPayload

    fun setClip(clip: ClipData?)

    fun setExtras(bundle: Bundle?)

    fun setFlags(flag: Int)

    fun setLinkUri(uri: Uri?)
}

class ContentPayload(val source: ContentPayloadSource) {
    override fun toString(): String = source.toString()
}

class InsetsHelper(var view: View?, val kind: Int) {
    var controller: WindowInsetsController? = null
}

class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
