/*
 * Wraps one untyped value together with a kind code fixed at construction, and implements many
 * unrelated callback and builder interfaces by casting that value to whatever each method needs.
 * Constructors choose the kind and build or store the value, and most methods cast value without
 * checking kind. Each wrapper therefore answers only the methods that match how it was built, and
 * a mismatched call fails at the cast. Content-info calls run from a builder-holding wrapper
 * through the setters to build(), which returns the finished ContentInfo in a new wrapper for the
 * getters.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.aitools

import analytics.EventTracker as EventReporter

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager

import androidx.collection.t
import androidx.compose.runtime.R0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.H

import callbacks.ListResultCallback
import app.upload.MultiUploadListener as MultiUploadCallback
import callbacks.PayStateListener
import app.upload.UploadListener as UploadCallback
import checks.StateChecks

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.ql.recovery.bean.OssParam

import events.EventBundle
import grid.GridInterval
import grid.GridSpan
import keycodes.KeyCodes
import keycodes.KeyIds
import layoutnodes.NodeComparators
import layoutnodes.SortedNodeSet
import layoutnodes.TreeNode
import logcontext.ContextMapAdapter
import logstate.ContextMapLocal
import multistore.MultiStore
import nodeinfo.NodeInfo
import nodeinfo.ProviderBridge
import output.OutputTarget
import platform.ContentInfoCalls
import platform.HostAction
import pointer.PointerChangeRecord
import pointer.PointerEventBatch
import pointer.PointerRecord
import pointer.PointerSample
import results.ResultCallback
import screens.HostCallback
import app.ui.callbacks.PaymentPollTask as HostRunnable
import app.pay.ProductCache
import textkeys.FallbackKeyMapper
import textkeys.MappedKeyCodes
import textkeys.TextKeyCommand
import textkeys.TextKeyMapper
import textoutput.StringOutputTarget
import textunits.PackedUnits
import textunits.UnitTypes
import uploads.UploadResultRelay
import viewsupport.ContentPayload
import viewsupport.ContentPayloadBuilder
import viewsupport.ContentPayloadSource
import viewsupport.InsetsHelper
import viewsupport.ViewRunnable

import java.io.File
import java.lang.reflect.Field
import java.util.Objects

class TypedWrapper : ContextMapAdapter, ContentPayloadBuilder, ContentPayloadSource, ResultCallback, ListResultCallback, PayStateListener, TextKeyMapper {
    /**
     * Chosen by the constructor; after construction only toString reads it, while the other
     * methods go by the runtime type of value.
     */
    val kind : Int
    /**
     * The wrapped object; a method's cast to its expected type is the only check that the wrapper
     * fits that method.
     */
    var value : Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 10; the Field is made accessible before it is stored, so reflective access through it
     * skips Java access checks.
     */
    constructor(value: Field) {
        this.kind = 10
        this.value = value
        value.isAccessible = true
    }

    /**
     * Kind 19 holds a finished ContentInfo; build() creates wrappers of this form, and the getters
     * and getWrapped read it.
     */
    constructor(contentInfo: ContentInfo) {
        this.kind = 19
        value = contentInfo
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        value = null
    }

    // the kind decides what the wrapper holds
    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 holds the t state that buildSemanticsNodes reads and updates, 14 a depth-ordered
        // SortedNodeSet for addNode and removeNode, 17 a ContextMapLocal for the context-map
        // methods, 28 a ProviderBridge given this wrapper, and any other kind a
        // ClientConfiguration for the upload methods.
        value = when (kind) {
            6 -> t<Any?>(null)
            14 -> SortedNodeSet(NodeComparators.byDepth)
            17 -> {
                ThreadLocal<Any?>()
                ContextMapLocal()
            }
            28 -> ProviderBridge(this)
            else -> ClientConfiguration().apply {
                // Timeouts are in milliseconds, so connect and socket each wait 15 seconds; at
                // most 5 requests run at once and a failed request is retried up to 2 times.
                connectionTimeout = 15000
                socketTimeout = 15000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }
        }
    }

    constructor(view: View?) {
        this.kind = 21
        // Kind 21 either way: from API level 30 (R) the value is an InsetsHelper bound to the
        // view, and on older releases it is a nested kind-20 TypedWrapper holding the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.value = InsetsHelper(view, 20)
            (this.value as InsetsHelper).view = view
        } else {
            this.value = TypedWrapper(view, 20)
        }
    }

    /**
     * Also kind 21, but the InsetsHelper gets only the given controller and no view.
     */
    constructor(controller: WindowInsetsController?) {
        this.kind = 21
        value = InsetsHelper(null, 20).apply {
            this.controller = controller
        }
    }

    /**
     * Kind 18 holds a ContentInfo.Builder; the setters and build() need this form, while the
     * getters need kind 19.
     */
    constructor(clip: ClipData, i: Int) {
        this.kind = 18
        value = ContentInfoCalls.builderFromClip(clip, i)
    }

    /**
     * The payload's source must return a non-null ContentInfo from getWrapped; otherwise
     * requireNonNull throws NullPointerException and value is never set.
     */
    constructor(wrapper: ContentPayload) {
        this.kind = 18
        ContentInfoCalls.prepare()
        val info = wrapper.source.getWrapped()
        Objects.requireNonNull(info)
        this.value = ContentInfoCalls.builderFromInfo(info)
    }


    override fun getClip(): ClipData? = (value as ContentInfo).clip

    /**
     * This setter and those for link URI, flags and clip hand the kind-18 builder to
     * ContentInfoCalls, changing it in place.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(
            value as ContentInfo.Builder,
            bundle
        )
    }

    /**
     * Each call builds a new ContentInfo from the current builder state and returns it wrapped as
     * a kind-19 TypedWrapper inside a ContentPayload.
     */
    override fun build(): ContentPayload {
        val build = (value as ContentInfo.Builder).build()
        return ContentPayload((TypedWrapper(build)))
    }

    override fun onError(message: String?) {

    }

    /**
     * A stored map is emptied in place and then removed; with nothing stored the method returns
     * without calling remove.
     */
    override fun clear() {
        val contentWrapper = value as ContextMapLocal
        val obj = contentWrapper.get() as MutableMap<*, *>?
        if (obj != null) {
            obj.clear()
            contentWrapper.remove()
        }
    }

    /**
     * A null result is ignored; otherwise value must be an AIChatActivity and the result a Uri,
     * which becomes its imageUri.
     */
    override fun onResult(url: Any?) {
        if (url != null) {
            val webViewActivity = (value as AIChatActivity)
            webViewActivity.imageUri = url as Uri
        }
    }


    override fun getLinkUri(): Uri? {
        return (value as ContentInfo).linkUri
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(
            (value as ContentInfo.Builder),
            uri
        )
    }

    /**
     * runOnUiThread runs HostRunnable code 0 at once when already on the UI thread and posts it
     * there otherwise.
     */
    override fun onCancel() {
        val guideActivity = (value as GuideActivity)
        guideActivity.runOnUiThread(HostRunnable(guideActivity, 0))
    }

    /**
     * value must be a FallbackKeyMapper. Modifier cases are tried in the order Ctrl+Shift, Ctrl,
     * Shift, Alt, and only the first matching case's table is consulted: Ctrl+Shift+Left gives
     * SELECT_LEFT_WORD, while Ctrl+Shift+Home matches nothing there and is not looked up in the
     * Ctrl-only or Shift-only tables. Keys unmatched in the Alt case, and keys with none of these
     * modifiers, reach the fallback mapper.
     */
    override fun map(event: KeyEvent): TextKeyCommand? {
        return if (event.isShiftPressed && event.isCtrlPressed) {
            when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionLeft)) {
                true -> TextKeyCommand.SELECT_LEFT_WORD
                else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionRight)) {
                    true -> TextKeyCommand.SELECT_RIGHT_WORD
                    else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionUp)) {
                        true -> TextKeyCommand.SELECT_PREV_PARAGRAPH
                        else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionDown)) {
                            true -> TextKeyCommand.SELECT_NEXT_PARAGRAPH
                            else -> null
                        }
                    }
                }
            }
        } else if (event.isCtrlPressed) {
            when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionLeft)) {
                true -> TextKeyCommand.LEFT_WORD
                else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionRight)) {
                    true -> TextKeyCommand.RIGHT_WORD
                    else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionUp)) {
                        true -> TextKeyCommand.PREV_PARAGRAPH
                        else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.directionDown)) {
                            true -> TextKeyCommand.NEXT_PARAGRAPH
                            else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.deleteCharKey)) {
                                true -> TextKeyCommand.DELETE_PREV_CHAR
                                else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.delete)) {
                                    true -> TextKeyCommand.DELETE_NEXT_WORD
                                    else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.backspace)) {
                                        true -> TextKeyCommand.DELETE_PREV_WORD
                                        else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.deselectKey)) {
                                            true -> TextKeyCommand.DESELECT
                                            else -> null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (event.isShiftPressed) {
            when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.moveHome)) {
                true -> TextKeyCommand.SELECT_LINE_START
                else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.moveEnd)) {
                    true -> TextKeyCommand.SELECT_LINE_END
                    else -> null
                }
            }
        } else if (event.isAltPressed) {
            when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.backspace)) {

                true -> TextKeyCommand.DELETE_FROM_LINE_START
                else -> when (KeyIds.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.delete)) {
                    true -> TextKeyCommand.DELETE_TO_LINE_END
                    else -> null
                }
            }
        } else {
            null
        } ?: (value as FallbackKeyMapper).map(event)
    }

    override fun setFlags(flag: Int) {
        ContentInfoCalls.setFlags(
            value as ContentInfo.Builder,
            flag
        )
    }

    override fun onSuccess() {
        val guideActivity = (value as GuideActivity)
        // Success posts HostRunnable 1 (query the result) and cancel HostRunnable 0, both on the UI thread.
        guideActivity.runOnUiThread(HostRunnable(guideActivity, 1))
    }


    /**
     * A non-null map is stored as a new HashMap copy, so later changes to the caller's map do not
     * reach it and clear() can empty it; null is stored as null.
     */
    override fun setContextMap(extras: Map<*, *>?) {
        var extras = extras


        if (extras != null) {
            extras = HashMap<Any?, Any?>(extras)
        }
        (value as ContextMapLocal).set(extras)
    }

    override fun setClip(clip: ClipData?) {
        ContentInfoCalls.setClip(
            value as ContentInfo.Builder,
            clip
        )
    }

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getWrapped(): ContentInfo? {
        return value as ContentInfo?
    }

    /**
     * Returns a new HashMap each call, so callers may change it without touching the stored map;
     * null when nothing is stored.
     */
    override fun getCopyOfContextMap(): Map<*, *>? {
        val contentWrapper = value as ContextMapLocal
        val obj = contentWrapper.get() as Map<*, *>?
        return if (obj != null) {
            HashMap<Any?, Any?>(obj)
        } else null
    }

    override fun getExtras(): Bundle? {
        return (value as ContentInfo).extras
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * value must be the WebViewActivity; a non-empty list logs sign_contract_success and moves on
     * to ordering, while a null or empty list schedules another attempt.
     */
    override fun onListResult(data: Any?) {
        val collection = data as List<*>?
        val webViewActivity = (value as WebViewActivity)
        if (collection != null && !collection.isEmpty()) {
            EventReporter.logProductEvent(
                webViewActivity,
                "sign_contract_success",
                ProductCache.product
            )
            // With no cached product the HUD is dismissed and the activity finishes; otherwise an
            // order is created for the product id and its result goes to HostCallback code 1.
            val product = ProductCache.product
            if (product == null) {
                webViewActivity.dismissHud()
                webViewActivity.finish()
            } else {
                OrderApi.createOrder(product.id, HostCallback(webViewActivity, 1))
            }
        } else {
            // no result yet: try again later
            val retry = HostAction(webViewActivity, 2)
            // With a null handler no retry is scheduled; otherwise HostAction code 2 runs after
            // 2000 milliseconds.
            webViewActivity.handler?.postDelayed(retry, 2000L)
        }
    }

    /**
     * StateChecks.fail is called for an unattached node before the add; value must be the kind-14
     * set.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached())
            StateChecks.fail("DepthSortedSet.add called on an unattached node")
        (value as SortedNodeSet).add(node)
    }

    override fun toString(): String {
        return when (kind) {
            19 -> {
                "ContentInfoCompat{${value as ContentInfo}}"
            }
            14 -> {
                (value as SortedNodeSet).toString()
            }
            else -> super.toString()
        }
    }

    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached())
            StateChecks.fail("DepthSortedSet.remove called on an unattached node")
        return (value as SortedNodeSet).remove(node)
    }

    // pairs each new pointer sample with the state last seen for its id, then stores the new state
    fun buildSemanticsNodes(root: EventBundle, node: AndroidComposeView): PointerEventBatch {
        // root.entries must be an ArrayList of PointerSample; a second t collects one change per
        // sample id and goes into the returned batch with root.
        val input = root.entries as ArrayList<*>
        val map = t<Any?>(input.size)
        val size = input.size

        for (index in 0 until size) {
            val sample = input[index] as PointerSample
            val states = value as t<Any?>
            val previous = states.b(sample.id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean

            // A pointer with no stored record counts as new. Example: id 3 first seen down at
            // uptime 100 gets previousUptime 100 and previousDown false; if its next sample comes
            // at 116, previousUptime is 100 and previousDown is true.
            if (previous == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                // A stored record keeps screenPosition, which goes through node.H before serving
                // as the previous position; new pointers use sample.position unchanged.
                previousPosition = node.H(previous.screenPosition)
                previousUptime = previous.uptime
                previousDown = previous.down
            }

            val change = PointerChangeRecord(
                sample.id,
                sample.uptime,
                sample.position,
                sample.down,
                sample.pressure,
                previousUptime,
                previousPosition,
                previousDown,
                sample.type,
                sample.historical,
                sample.scrollDelta,
                sample.originalPosition
            )

            map.e(sample.id, change)
            // Only a down sample stores a record for the next sample with that id to read; an up
            // sample passes its id to states.f instead.
            if (sample.down) {
                states.e(
                    sample.id,
                    PointerRecord(sample.uptime, sample.screenPosition, sample.down)
                )
            } else {
                states.f(sample.id)
            }
        }

        return PointerEventBatch(map, root)
    }

    fun onNodeEvent(eventType: Int, text: NodeInfo?, position: String?, extras: Bundle?) {

    }

    /**
     * value must be a View or null; null returns at once.
     */
    fun focusView() {
        val view = value as View?;
        view?:return
        var currentFocus:View?= null
        // A text editor or a view in edit mode requests focus and becomes the target; any other
        // view targets whatever its root already has focused.
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            currentFocus = view.rootView.findFocus()
        } else {
            view.requestFocus();
            currentFocus = view;
        }
        if (currentFocus == null) {
            currentFocus = view.rootView.findViewById(android.R.id.content);
        }
        // With nothing focused the root's content view is tried, and ViewRunnable code 0 is posted
        // only when the target has window focus.
        if (currentFocus != null && currentFocus.hasWindowFocus()) {
            currentFocus.post(ViewRunnable(currentFocus, 0))
        }
    }

    fun performAction(action: Int, value: Int, params: Bundle?) = false
    /**
     * Negative indices and indices at or past the size give false. Otherwise the span of the
     * interval's c is called with the index relative to itemInfo.a, so index 7 with itemInfo.a of
     * 5 calls span(2); only the identical FULL_LINE object counts, and a null span gives false.
     */
    fun isSelectableItem(index: Int): Boolean {
        if (index < 0) return false
        val listState = value as MultiStore
        if (index >= listState.size) return false
        val itemInfo = listState.intervalAt(index)
        return (itemInfo.c as GridInterval).span?.invoke(index - itemInfo.a) === GridSpan.FULL_LINE
    }

    /**
     * An empty builder, a null value or another OutputTarget type all give null.
     */
    fun getTextBuilder(): StringBuilder? {
        val target = value as OutputTarget?
        return if (target is StringOutputTarget) target.buffer.builder.ifEmpty { null } else null
    }

    fun getChildNode(index: Int): NodeInfo? = null
    fun getExtraInfo(index: Int): NodeInfo? = null
    /**
     * Both writers need value to be a Parcel.
     */
    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    // writes the unit type as a tag byte, then the value unless the type is unspecified
    fun writePackedFlags(value__ :Long) {
        val value_ = PackedUnits.typeOf(value__)
        var value2 = 0

        // Any type other than the three listed also gives tag 0. Example: type 4294967296 writes
        // byte 1 and then the magnitude as a float; type 0 writes byte 0 and nothing more.
        value2 = if (UnitTypes.same(value_, 0L)) {
            0
        } else if (UnitTypes.same(value_, 4294967296L)) {
            1
        } else if (UnitTypes.same(value_, 8589934592L)) {
            2
        } else {
            0
        }

        writeByte2(value2.toByte())
        if (!UnitTypes.same(PackedUnits.typeOf(value__), 0L)) {
            writeFloat2(PackedUnits.magnitudeOf(value__));
        }
    }

    /**
     * value must hold a ClientConfiguration. The suffix is the text after the last dot of the file
     * name, or the whole name when it has none: user 7 uploading a.jpg at millis 1234 writes
     * temp/aitools/7_1234.jpg.
     */
    fun uploadFile(context: Context, userId: Int, ossSts: OssParam, filePath: String, callback: UploadCallback?) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossSts.access_key_id, ossSts.access_key_secret,
            ossSts.security_token
        )
        val file = File(filePath)
        val millis = System.currentTimeMillis()
        val suffix = file.name.substringAfterLast(".")
        val fileName = "temp/aitools/${userId}_$millis.$suffix"
        val oss = OSSClient(context.applicationContext, ossSts.endpoint, credentialProvider, (value as ClientConfiguration))
        val putRequest = PutObjectRequest(ossSts.bucket_name, fileName, filePath)
        // asyncPutObject returns at once; success or failure arrives later through
        // UploadResultRelay, which receives the callback, the STS data and the key.
        oss.asyncPutObject(
            putRequest, UploadResultRelay(callback, ossSts, fileName, 10)
        )
    }

    /**
     * Same flow as uploadFile, but the content comes from a Uri and the key always ends in .png.
     */
    fun uploadImage(context: Context, userId: Int, ossSts: OssParam, uri:Uri, callback: UploadCallback?) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossSts.access_key_id, ossSts.access_key_secret,
            ossSts.security_token
        )
        val fileName = "temp/aitools/${userId}_${System.currentTimeMillis()}.png"
        val oss = OSSClient(context.applicationContext, ossSts.endpoint, credentialProvider, (value as ClientConfiguration))
        val putRequest = PutObjectRequest(ossSts.bucket_name, fileName, uri)
        ossSts.toString()
        uri.toString()
        oss.asyncPutObject(
            putRequest, UploadResultRelay(callback, ossSts, fileName, 10)
        )
    }

    fun uploadImages(context: Context, userId: Int, ossSts: OssParam, uriList:List<Uri>,callback: MultiUploadCallback?) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossSts.access_key_id, ossSts.access_key_secret,
            ossSts.security_token
        )
        val oss = OSSClient(context.applicationContext, ossSts.endpoint, credentialProvider, (value as ClientConfiguration))
        val size = uriList.size
        val array = ArrayList<Any?>()
        // One put per Uri on a single client, each with its own MultiStore over the shared array,
        // the total count and the callback. The _index suffix keeps keys distinct within the same
        // millisecond, and an empty list starts no upload.
        uriList.forEachIndexed{ index, uri ->
            val fileName = "temp/aitools/${userId}_${System.currentTimeMillis()}_$index.png"
            val putRequest = PutObjectRequest(ossSts.bucket_name, fileName, uri)
            val collector = MultiStore(array, size, callback, 3)
            oss.asyncPutObject(
                putRequest, UploadResultRelay(collector, ossSts, fileName, 10)
            )
        }

    }
    companion object{
        /**
         * Volatile, so a write on one thread is seen by reads on others.
         */
        @Volatile
        @JvmField
        var instance: TypedWrapper? = null

        /**
         * Example: clip.MP4 is a video, while movie.mp4.bak is not, because only the last
         * extension is checked.
         */
        @JvmStatic
        fun isVideoFile(path: String): Boolean {
            val ext = arrayOf(
                "mp4",
                "mov",
                "avi",
                "mkv",
                "webm",
                "3gp",
                "3gpp",
                "flv",
                "mpeg",
                "mpg",
                "m4v",
                "ts"
            )
            // The part after the last dot (or the whole argument when it has no dot) is lowercased
            // and compared against the extension list, so matching ignores case.
            return ext.toSet().contains(path.substringAfterLast(".").lowercase())
        }

        /**
         * Wraps a non-hierarchical CollectionInfo as kind 26 through the value-first constructor.
         */
        @JvmStatic
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TypedWrapper {
            return TypedWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 26)
        }

        @JvmStatic
        fun createCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, heading: Boolean, selected: Boolean): TypedWrapper {
            return TypedWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 27
            )
        }
    }

    /**
     * value must be a View or null, and null does nothing; the keyboard is hidden for the view's
     * window token with no flags.
     */
    fun hideKeyboard() {
        val view = value as View?
        view?.let {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
