/*
 * platform.ContentInfoCalls: core's ContentInfoCompat.Api31Impl (the calls on the platform
 * android.view.ContentInfo and its Builder).
 */
package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoCalls {
    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun builderFromClip(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun builderFromInfo(info: ContentInfo?): ContentInfo.Builder = ContentInfo.Builder(info!!)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setClip(builder: ContentInfo.Builder, clip: ClipData?) {
        builder.setClip(clip!!)
    }
}
