/*
 * One class plays many unrelated roles. The `kind` value chosen by each constructor decides how
 * the three untyped slots `first`, `second` and `third` are filled. Methods for a role cast those
 * slots to the types that role stored, so a method called on a holder of another kind fails with a
 * ClassCastException. Roles include a layout-tree applier that keeps a stack of current nodes, an
 * emoji scanner and span deleter, and a locked two-map cache. Others are a per-thread value store,
 * pointer interop dispatch, draw-scope accessors, constraint measuring, styled-attribute reading,
 * back-callback registration, upload result callbacks and floating-action-button sizing.
 */
package app.dispatch2

import app.ui.callbacks.AIChatAction
import app.ui.callbacks.ActionRunnable
import app.ui.callbacks.CloneResultCallback
import analysis.MeasureRequest
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.I_2
import androidx.appcompat.widget.F0_2
import androidx.appcompat.widget.O_2
import androidx.collection.N_2
import androidx.collection.v_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import backhandling.Api34BackCallbackDelegate
import backhandling.BackCallback
import backhandling.BackCallbackDelegate
import app.upload.MultiUploadListener as UploadListCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.OssParam
import common.CacheEntry
import common.CacheKey
import common.KeyWrapper
import common.ObservedValue
import common.OriginalSize
import common.ValueLoader
import drawing.DrawScopeState
import effects.Effect
import effects.KeyboardActionSet
import emoji.CacheScope
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiNode
import emoji.EmojiSpanItem
import emoji.EmojiStateMachine
import emoji.GlyphChecker
import emojidata.EmojiMetadata
import fab.FabSize
import fab.WrapSize
import resources.FontLoader
import graphics.DrawCanvas
import app.aitask.ProcessorHolder
import interop.InteropLambda
import app.home.scene.SwitchLambda
import layers.GraphicsLayerRef
import layout.LayoutTreeNode
import layout.NodeCoordinates
import measuring.Measurer
import menu.MenuModel
import menu.MenuPopup
import nodes.NodeHandle
import pointer.DispatchState
import pointer.FilterCallback
import pointer.InteropFilter
import pointer.MotionEventHelper
import pointer.PointerChange
import pointer.PointerEventData
import resources.DrawableLoader
import app.aitools.AiApi
import services.KeyboardHelper
import snapshots.MainThreadInfo
import snapshots.ThreadIds
import snapshots.ThreadValueMap
import spans.SpanFactory
import app.dispatch.DispatchTask
import units.DensityInfo
import units.Direction
import app.upload.UploadListener as UploadCallback
import upload.UploadPathCallback
import widgets.ConstraintContainer
import widgets.ConstraintWidget
import widgets.SizeBehaviour
import analysis.horizontalBehaviour
import analysis.needsSolverPass
import analysis.verticalBehaviour
import androidx.appcompat.widget.a
import androidx.appcompat.widget.d
import androidx.collection.g
import androidx.collection.j
import androidx.collection.l
import androidx.compose.runtime.s
import com.google.android.material.floatingactionbutton.c0
import com.google.android.material.floatingactionbutton.d0
import com.google.android.material.floatingactionbutton.j0
import com.google.android.material.floatingactionbutton.k0
import layout.localToRoot
import menu.callback
import widgets.dependencyGraph
import widgets.dimensionBehaviours
import widgets.dimensionRatio
import widgets.matchConstraintDefaults
import widgets.needsRebuild
import widgets.setBaseline
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder: [kind] selects the role, and [first], [second] and [third]
 * hold the state of that role.
 */
class TaggedHolder private constructor(
	@JvmField val kind: Int,
	@JvmField var first: Any?,
	@JvmField var second: Any?,
	@JvmField var third: Any?
) : UploadCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
	androidx.compose.runtime.c_2<Any?>, UploadPathCallback, UploadListCallback,
	FabSize {
	companion object {
		@JvmField
		var instance: TaggedHolder? = null

		/**
		 * Deletes a whole emoji span in one key press and returns true, so the caller can consume
		 * the key event. Example: span 4..6, caret at 6, backspace (forwardDelete false) gives
		 * spanEnd == caret, so 4..6 is deleted. With the caret at 4 and backspace, nothing
		 * matches, because 4 > 4 fails and spanEnd != 4, so it returns false.
		 */
		@JvmStatic
		fun deleteSpanAtCursor(
			editable: Editable,
			keyEvent: KeyEvent,
			forwardDelete: Boolean
		): Boolean {
			// A key pressed with any modifier is left to default handling.
			if (!KeyEvent.metaStateHasNoModifiers(keyEvent.metaState)) {
				return false
			}
			val selectionStart: Int = Selection.getSelectionStart(editable)
			val selectionEnd: Int = Selection.getSelectionEnd(editable)
			// Runs only for a collapsed caret; -1 means no selection and a ranged selection is
			// left alone.
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
				val spans: Array<EmojiSpanItem>? = editable.getSpans(
					selectionStart,
					selectionEnd, EmojiSpanItem::class.java
				)
				if (!spans.isNullOrEmpty()) {
					// Only the first span that matches is deleted, and the method returns at once.
					for (clickableSpan: EmojiSpanItem in spans) {
						val spanStart: Int = editable.getSpanStart(clickableSpan)
						val spanEnd: Int = editable.getSpanEnd(clickableSpan)
						if ((forwardDelete && spanStart == selectionStart) || (!forwardDelete && spanEnd == selectionStart)
							|| (selectionStart > spanStart && selectionStart < spanEnd)) {
							editable.delete(spanStart, spanEnd)
							return true
						}
					}
				}
			}
			return false
		}

		/**
		 * Wraps the obtained TypedArray in a kind 14 reader; the caller must call recycle when
		 * done.
		 */
		@JvmStatic
		fun fromAttributes(context: Context, attrs: AttributeSet?, attributeIds: IntArray): TaggedHolder {
			return TaggedHolder(
				context, context.obtainStyledAttributes(
					attrs,
					attributeIds
				)
			)
		}

		/**
		 * Same as fromAttributes, but the default style attribute and resource also feed the
		 * lookup.
		 */
		@JvmStatic
		fun fromStyledAttributes(defStyleAttr: Int, defStyleRes: Int, context: Context, attrs: AttributeSet?, attributeIds: IntArray): TaggedHolder {
			return TaggedHolder(
				context,
				context.obtainStyledAttributes(attrs, attributeIds, defStyleAttr, defStyleRes)
			)
		}

		/**
		 * Writes with the same layout as the second half of getOrLoad, holding the lock in
		 * `third`. A null value is stored in `second` as CacheEntry(null), so later lookups find a
		 * cached null instead of loading again. Non-null values go to `first`.
		 */
		@JvmStatic
		fun putCacheEntry(holder: TaggedHolder, key: CacheKey, resourceProvider: CacheScope, value: Any?) {
			val cacheParameter = KeyWrapper(key)
			synchronized(holder.third as androidx.lifecycle.f0_2) {
				if (value == null) {
					(holder.second as N_2<Any?, Any?>).l(cacheParameter, CacheEntry(null))
				} else {
					(holder.first as v_2<Any, Any>).put(
						cacheParameter,
						CacheEntry(value)
					)
				}
			}
		}
	}

	/**
	 * Takes the slots in field order, with kind last.
	 */
	constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

	constructor(handle: NodeHandle) : this(9, handle, null, null)

	/**
	 * Kind 1 pointer interop: the state starts as Unknown and the coordinates in `first` stay null
	 * until set elsewhere. Until then, dispatch throws on its forwarding paths.
	 */
	constructor(filter: InteropFilter) : this(1, null, DispatchState.Unknown, filter)

	/**
	 * Kind 26: API 34+ gets Api34BackCallbackDelegate and API 33 gets BackCallbackDelegate. Older
	 * versions get null, which turns startListening and stopListening into no-ops.
	 */
	constructor(callback: BackCallback, view: View) : this(
		26,
		if (Build.VERSION.SDK_INT >= 34) Api34BackCallbackDelegate() else if (Build.VERSION.SDK_INT >= 33) BackCallbackDelegate() else null,
		callback,
		view
	)

	/**
	 * Kind 17: the lazy is created after the primary constructor because it needs `this`. Mode
	 * NONE adds no synchronization, so its first access should come from a single thread.
	 */
	constructor(view: View) : this(17, view, null, null) {
		second = lazy(LazyThreadSafetyMode.NONE, SwitchLambda(this, 8))
		third = KeyboardHelper(view)
	}

	/**
	 * Kind 27: `first` is built after construction because it captures `this`; `third` holds the
	 * draw-scope state behind the canvas, density, size and direction accessors.
	 */
	constructor(drawScope: DrawScopeState) : this(27, null, null, drawScope) {
		first = com.google.android.material.datepicker.l_2(this, 23)
	}

	/**
	 * Kind 14 attribute reader: `first` is the context and `second` the TypedArray; getFont later
	 * puts a reusable TypedValue into `third`.
	 */
	constructor(context: Context, typedArray: TypedArray) : this(14, context, typedArray, null)

	constructor(onInvalidate: Runnable) : this(5, onInvalidate, CopyOnWriteArrayList<Any?>(), HashMap<Any?, Any?>())

	constructor(context: Context, locationManager: LocationManager) : this(12, context, locationManager, I_2())

	/**
	 * Kind 28 constraint helper: `first` collects widgets, `second` is one MeasureRequest reused
	 * by every measureWidget call, and `third` is the root laid out by layoutWithSize.
	 */
	constructor(container: ConstraintContainer) : this(28, ArrayList<Any?>(), MeasureRequest(), container)

	/**
	 * Kind 13 popup: the menu is created first because the popup constructor takes it. `first` and
	 * `third` are assigned here, not in the primary call, since the callbacks capture `this`.
	 */
	constructor(context: Context, anchor: View, popupStyleAttr: Int, popupStyleRes: Int) : this(13, null, anchor, null) {
		val menu = MenuModel(context)
		first = menu
		menu.callback = Effect(this, 13)
		val popup = MenuPopup(popupStyleAttr, popupStyleRes, context, anchor, menu, false)
		third = popup
		popup.gravity = 17
		popup.onDismissListener = F0_2(this, 0)
	}

	/**
	 * Kind 11 emoji processor: `second` holds the metadata whose root node process walks, and
	 * `third` holds the glyph checker used by hasGlyph. Each extra code-point array becomes a
	 * string and is run once through process with a limit of one emoji and processAll true.
	 */
	constructor(metadata: EmojiMetadata, spanFactory: SpanFactory, glyphChecker: GlyphChecker, codepoints: Set<IntArray>) : this(
		11,
		spanFactory,
		metadata,
		glyphChecker
	) {
		if (!codepoints.isEmpty()) {
			for (codepoint in codepoints) {
				val str = String(codepoint, 0, codepoint.size)
				val effect = Effect(str, 8)
				process(str, 0, str.length, 1, true, effect)
			}
		}
	}

	/**
	 * Kind 22: removeProvider later takes `third` out of the list stored under `key` in `map`.
	 */
	constructor(map: N_2<Any?, Any?>, key: String, valueProvider: () -> Any?) : this(22, map, key, valueProvider)

	/**
	 * Kind 2 string builder: `second` and `third` start at the same head holder. toString begins
	 * from the head's `primary`, so the head's own value is never printed.
	 */
	constructor(className: String) : this(2, className, null, null) {
		val head = ProcessorHolder(5, false)
		third = head
		second = head
	}

	/**
	 * Kind 19: `third` records the value seen at construction, and hasChanged compares against it.
	 */
	constructor(value: ObservedValue<*>, parent: TaggedHolder?) : this(19, value, parent, value.value)

	/**
	 * Kind 3 tree applier: `first` is the root, `second` the stack of saved nodes, and `third` the
	 * current node, which starts at the root.
	 */
	constructor(root: LayoutTreeNode) : this(3, root, ArrayList<Any?>(), root)

	/**
	 * With kind 18 only a lock is set; kind 20 gets three weak maps; kind 21 gets the per-thread
	 * store (an empty map plus a plain lock object); kind 25 leaves all slots null. Every other
	 * kind gets the cache layout that getOrLoad and putCacheEntry cast to.
	 */
	constructor(kind: Int) : this(kind, null, null, null) {
		when (kind) {
			18 -> third = androidx.lifecycle.f0_2(10)
			20 -> {
				first = WeakHashMap<Any, Any?>()
				second = WeakHashMap<Any, Any?>()
				third = WeakHashMap<Any, Any?>()
			}
			21 -> {
				first = AtomicReference(ThreadIds.emptyMap)
				second = Any()
			}
			25 -> {}
			else -> {
				first = v_2<Any, Any>(16)
				second = N_2<Any?, Any?>()
				third = androidx.lifecycle.f0_2(10)
			}
		}
	}

	/**
	 * Kind 24: `first` is the original size, `second` the wrap size, and `third` the button whose
	 * fields decide which one is used.
	 */
	constructor(fab: ExtendedFloatingActionButton, size: OriginalSize, wrapSize: WrapSize) : this(24, size, wrapSize, fab)

	override fun getPaddingEnd(): Int {
		return (this.third as ExtendedFloatingActionButton).d0
	}

	/**
	 * Inserts into whatever node is current, which e and j move up and down.
	 */
	override fun d(index: Int, instance: Any?) {
		val node: LayoutTreeNode = instance as LayoutTreeNode
		(this.third as LayoutTreeNode).insertChild(index, node)
	}

	/**
	 * Descends into `node`: the old current node is pushed so that j can restore it. Each e must
	 * be paired with a later j.
	 */
	override fun e(node: Any?) {
		(this.second as ArrayList<Any?>).add(this.third)
		this.third = node
	}

	override fun f() {
		(this.third as LayoutTreeNode).finishChanges()
	}

	override fun g(from: Int, to: Int, count: Int) {
		(this.third as LayoutTreeNode).moveChildren(from, to, count)
	}

	/**
	 * Example: a stored height of 120 returns 120. A stored -1 asks the original size. A stored 0
	 * or -2 returns the measured height of the wrap view.
	 */
	override fun getHeight(): Int {
		val height: Int = (this.third as ExtendedFloatingActionButton).k0
		if (height == -1) {
			return (this.first as OriginalSize).getHeight()
		}
		if (height == 0 || height == -2) {
			return (this.second as WrapSize).view.getMeasuredHeight()
		}
		return height
	}

	/**
	 * Mirrors getHeight, except that the 0 and -2 cases ask WrapSize.getWidth rather than a
	 * measured view size.
	 */
	override fun getWidth(): Int {
		val width: Int = (this.third as ExtendedFloatingActionButton).j0
		if (width == -1) {
			return (this.first as OriginalSize).getWidth()
		}
		return if (width != 0 && width != -2) width else (this.second as WrapSize).getWidth()
	}

	/**
	 * A stored 0 in either dimension becomes -2. Example: width 0 and height 48 give
	 * LayoutParams(-2, 48).
	 */
	override fun getLayoutParams(): ViewGroup.LayoutParams {
		val width: Int = (this.third as ExtendedFloatingActionButton).j0
		val layoutWidth: Int = if (width == 0) -2 else width
		val height: Int = (this.third as ExtendedFloatingActionButton).k0
		return ViewGroup.LayoutParams(layoutWidth, if (height != 0) height else -2)
	}

	override fun i(index: Int, count: Int) {
		(this.third as LayoutTreeNode).removeChildren(index, count)
	}

	/**
	 * Pops the node saved by the matching e. On an empty stack, removeAt throws
	 * IndexOutOfBoundsException.
	 */
	override fun j() {
		val arrayList: ArrayList<Any?> = this.second as ArrayList<Any?>
		this.third = arrayList.removeAt(arrayList.size - 1)
	}

	override fun getPaddingStart(): Int {
		return (this.third as ExtendedFloatingActionButton).c0
	}

	/**
	 * Only checks the type of `instance`; nothing is inserted.
	 */
	override fun l(index: Int, instance: Any?) {
		instance as LayoutTreeNode
	}

	override fun m(): Any? {
		return this.third
	}

	/**
	 * Resets the applier: the stack is emptied, the root becomes current again, and all of its
	 * children are removed.
	 */
	fun clear() {
		(this.second as ArrayList<Any?>).clear()
		this.third = this.first as LayoutTreeNode
		(this.first as LayoutTreeNode).removeAllChildren()
	}

	fun notifyOwner() {
		val owner = (this.first as LayoutTreeNode).owner
		if (owner != null) {
			owner.x()
		}
	}

	/**
	 * Scans the changes for one already consumed. If none is consumed, the event is forwarded as a
	 * motion event, offset by the root position of the coordinates' origin. If one is consumed,
	 * the event is forwarded only while dispatching, with true as the last argument, and the state
	 * is then reset.
	 */
	fun dispatch(event: PointerEventData) {
		val changes = event.changes
		val size: Int = (changes as Collection<*>).size
		var consumeIndex = 0
		var index = 0
		var filter: InteropFilter
		do {
			filter = this.third as InteropFilter
			if (index >= size) {
				val coordinates: NodeCoordinates =
					this.first as NodeCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
				MotionEventHelper.dispatchAsMotionEvent(
					event, coordinates.localToRoot(0L), InteropLambda(
						8, this, filter
					), false
				)
				// The state is read after the forwarding call, so whatever it holds then decides
				// whether every change is consumed and interception allowed.
				if (this.second as DispatchState == DispatchState.Dispatching) {
					val count: Int = (changes as Collection<*>).size
					while (consumeIndex < count) {
						((changes as List<*>)[consumeIndex] as PointerChange).consume()
						consumeIndex++
					}
					val motionEvent = event.motionEvent
					if (motionEvent != null) {
						// Interception is allowed exactly when the filter has not disallowed it.
						motionEvent.allowIntercept = !filter.interceptDisallowed
					}
				}
				return
			}
			if (((changes as List<*>)[index] as PointerChange).isConsumed) {
				break
			}
			index++
		} while (true)
		if (this.second as DispatchState == DispatchState.Dispatching) {
			val coordinates: NodeCoordinates =
				this.first as NodeCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
			MotionEventHelper.dispatchAsMotionEvent(event, coordinates.localToRoot(0L), FilterCallback(filter, 0), true)
		}
		// Reached only on the consumed path; the unconsumed path returns earlier and keeps its
		// state.
		this.second = DispatchState.NotDispatching
	}

	fun getDelegate(): GraphicsLayerRef {
		return second as GraphicsLayerRef
	}

	fun setDelegate(layer: GraphicsLayerRef) {
		second = layer
	}

	/**
	 * Every accessor from here to setLayoutDirection reads or writes the shared params object of
	 * the draw state in `third`, so all users of that state see a change at once.
	 */
	fun getCanvas(): DrawCanvas {
		return (this.third as DrawScopeState).params.canvas
	}

	fun setCanvas(canvas: DrawCanvas) {
		(this.third as DrawScopeState).params.canvas = canvas
	}

	fun getDensity(): DensityInfo {
		return (this.third as DrawScopeState).params.density
	}

	fun setDensity(density: DensityInfo) {
		(this.third as DrawScopeState).params.density = density
	}

	fun getSize(): Long {
		return (this.third as DrawScopeState).params.size
	}

	fun setSize(size: Long) {
		(this.third as DrawScopeState).params.size = size
	}

	fun getLayoutDirection(): Direction {
		return (this.third as DrawScopeState).params.layoutDirection
	}

	fun setLayoutDirection(direction: Direction) {
		(this.third as DrawScopeState).params.layoutDirection = direction
	}

	// True when the observed value was replaced or any parent reports a change.
	fun hasChanged(): Boolean {
		// Identity comparison: a new object equal to the old one still counts as a change.
		// Example: if this value is unchanged but a parent's value was replaced, the recursive
		// call up the chain returns true.
		if ((this.first as ObservedValue<*>).value === this.third) {
			val parent: TaggedHolder? = this.second as TaggedHolder?
			if (parent == null || !parent.hasChanged()) {
				return false
			}
		}
		return true
	}

	/**
	 * Copies the widget's behaviours and current size into the shared request, lets the measurer
	 * fill it, and writes the measured size and baseline back. It returns the request's solver
	 * flag, which is cleared before measuring. Example: behaviours [MATCH_CONSTRAINT, FIXED],
	 * ratio 1.5 and defaults[0] == 4 send the horizontal axis as FIXED.
	 */
	fun measureWidget(strategy: Int, measurer: Measurer, widget: ConstraintWidget): Boolean {
		val behaviours = widget.dimensionBehaviours
		val request = this.second as MeasureRequest
		request.horizontalBehaviour = behaviours[0]
		request.verticalBehaviour = behaviours[1]
		request.horizontalDimension = widget.getWidth()
		request.verticalDimension = widget.getHeight()
		request.needsSolverPass = false
		request.measureStrategy = strategy
		val matchConstraint = SizeBehaviour.MATCH_CONSTRAINT
		val horizontalMatch = request.horizontalBehaviour == matchConstraint
		val verticalMatch = request.verticalBehaviour == matchConstraint
		val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
		val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
		val fixed = SizeBehaviour.FIXED
		val defaults = widget.matchConstraintDefaults
		if (horizontalRatio && defaults[0] == 4) {
			request.horizontalBehaviour = fixed
		}
		if (verticalRatio && defaults[1] == 4) {
			request.verticalBehaviour = fixed
		}
		measurer.measure(widget, request)
		widget.setWidth(request.measuredWidth)
		widget.setHeight(request.measuredHeight)
		widget.hasBaseline = request.measuredHasBaseline
		widget.setBaseline(request.measuredBaseline)
		// Clearing the strategy keeps it from leaking into the next reuse of the shared request.
		request.measureStrategy = 0
		return request.needsSolverPass
	}

	/**
	 * Minimums are zeroed while the new size is set and then restored, with a negative saved
	 * minimum coming back as 0. Example: minWidth -5 is restored as 0. Layout then runs on the
	 * root in `third`, which can differ from `container`.
	 */
	fun layoutWithSize(container: ConstraintContainer, optimizationLevel: Int, width: Int, height: Int) {
		val minWidth: Int = container.minWidth
		val minHeight: Int = container.minHeight
		container.minWidth = 0
		container.minHeight = 0
		container.setWidth(width)
		container.setHeight(height)
		if (minWidth < 0) {
			container.minWidth = 0
		} else {
			container.minWidth = minWidth
		}
		if (minHeight < 0) {
			container.minHeight = 0
		} else {
			container.minHeight = minHeight
		}
		val root = this.third as ConstraintContainer
		root.optimizationLevel = optimizationLevel
		root.layout()
	}

	// Caches per glyph whether the paint can draw it (low bits: 1 = missing, 2 = present).
	fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
		// Only the two low bits hold the cached answer; bit 4 is preserved on update. Example:
		// flags 4 with the glyph found become 6, and 6 and 3 == 2 returns true.
		if ((glyph.cacheFlags and 3) == 0) {
			val checker = this.third as GlyphChecker
			val item = glyph.getMetadataItem()
			val offset = item.fieldOffset(8)
			if (offset != 0) {
				(item.buffer as ByteBuffer).getShort(offset + item.bufferPosition)
			}
			// The builder is stored through GlyphChecker.stringBuilder and reused, and it is
			// emptied before each use.
			val builderCache = GlyphChecker.stringBuilder
			if (builderCache.get() == null) {
				builderCache.set(StringBuilder())
			}
			val builder = builderCache.get() as StringBuilder
			builder.setLength(0)
			for (index in start until end) {
				builder.append(sequence[index])
			}
			val found = checker.paint.hasGlyph(builder.toString())
			val kept = glyph.cacheFlags and 4
			glyph.cacheFlags = if (found) kept or 2 else kept or 1
		}
		return (glyph.cacheFlags and 3) == 2
	}

	/**
	 * Walks code points through the metadata tree and reports each matched span to `callback`. It
	 * stops when maxEmojiCount is reached, when the callback returns false, or at `end`, and it
	 * returns the callback's result. With processAll false, spans the paint can already draw are
	 * skipped.
	 */
	fun process(
		sequence: CharSequence,
		start: Int,
		end: Int,
		maxEmojiCount: Int,
		processAll: Boolean,
		callback: EmojiCallback
	): Any? {
		val machine = EmojiStateMachine((this.second as EmojiMetadata).rootNode as EmojiNode)
		var index = start
		// Reads at `start` before any bounds check, so `start` must be a valid index into
		// `sequence`.
		var codePoint: Int = Character.codePointAt(sequence, index)
		var keepGoing = true
		var emojiCount = 0
		// Each pass of the outer loop starts a new candidate sequence at actionStart.
		outer@ while (true) {
			val actionStart = index
			while (index < end && emojiCount < maxEmojiCount && keepGoing) {
				val children = machine.currentNode.children
				val next: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
				// 1 = no emoji here, 2 = keep reading, 3 = emoji found
				val action: Int
				// Any state other than 2 means no candidate is in progress, so only a child of the
				// root can begin one.
				if (machine.state != 2) {
					if (next == null) {
						machine.reset()
						action = 1
					} else {
						machine.state = 2
						machine.currentNode = next
						machine.currentDepth = 1
						action = 2
					}
				} else if (next != null) {
					machine.currentNode = next
					machine.currentDepth++
					action = 2
				} else if (codePoint == 65038) {
					machine.reset()
					action = 1
				} else if (codePoint != 65039) {
					val current = machine.currentNode
					if (current.glyph != null) {
						// A match of a single code point is reported only when isEmojiStyle holds;
						// longer matches always are.
						if (machine.currentDepth == 1) {
							if (!machine.isEmojiStyle()) {
								machine.reset()
								action = 1
							} else {
								machine.flushNode = machine.currentNode
								machine.reset()
								action = 3
							}
						} else {
							machine.flushNode = current
							machine.reset()
							action = 3
						}
					} else {
						machine.reset()
						action = 1
					}
				} else {
					action = 2
				}
				machine.lastCodepoint = codePoint
				if (action != 1) {
					if (action != 2) {
						if (action != 3) {
							continue
						}
						// On a match, `index` is not advanced, so the code point that ended the
						// match begins the next candidate.
						if (!processAll && hasGlyph(sequence, actionStart, index, machine.flushNode.glyph)) {
							continue@outer
						}
						keepGoing = callback.handleEmoji(sequence, actionStart, index, machine.flushNode.glyph)
						emojiCount++
						continue@outer
					}
					// Action 2 consumes the code point and reads the next one only if it lies
					// before `end`.
					index = Character.charCount(codePoint) + index
					if (index < end) {
						codePoint = Character.codePointAt(sequence, index)
					}
					continue
				}
				// Action 1 restarts one code point after actionStart rather than at `index`.
				// Example: if prefix A B fails at C, scanning resumes at B.
				index = Character.charCount(Character.codePointAt(sequence, actionStart)) + actionStart
				if (index < end) {
					codePoint = Character.codePointAt(sequence, index)
				}
				continue@outer
			}
			// A match still open when the inner loop stops, for example one reaching `end`, is
			// reported here under the same rules. The outer loop repeats only through
			// continue@outer, so this always returns.
			if (machine.state == 2 && machine.currentNode.glyph != null && (machine.currentDepth > 1 || machine.isEmojiStyle())
				&& emojiCount < maxEmojiCount && keepGoing
				&& (processAll || !hasGlyph(sequence, actionStart, index, machine.currentNode.glyph))) {
				callback.handleEmoji(sequence, actionStart, index, machine.currentNode.glyph)
			}
			return callback.getResult()
		}
	}

	/**
	 * Looks in `first`, then in `second`, under the lock; a hit returns its value, even a cached
	 * null. On a miss, the loader runs outside the lock, so concurrent callers may load the same
	 * key. The last write wins.
	 */
	suspend fun getOrLoad(key: CacheKey, resourceProvider: CacheScope, loader: ValueLoader): Any? {
		val cacheParameter = KeyWrapper(key)
		synchronized(this.third as androidx.lifecycle.f0_2) {
			var entry = (this.first as v_2<Any, Any>).get(cacheParameter) as CacheEntry?
			if (entry == null) {
				entry = (this.second as N_2<Any?, Any?>).g(cacheParameter) as CacheEntry?
			}
			if (entry != null) {
				return entry.value
			}
		}
		val value = loader.invoke()
		synchronized(this.third as androidx.lifecycle.f0_2) {
			if (value == null) {
				(this.second as N_2<Any?, Any?>).l(cacheParameter, CacheEntry(null))
			} else {
				(this.first as v_2<Any, Any>).put(cacheParameter, CacheEntry(value))
			}
		}
		return value
	}

	// The main thread's value lives in a field; other threads use the copy-on-write map.
	fun setThreadValue(value: Any?) {
		// The main thread writes `third` with no lock; other threads serialize on `second`.
		val threadId = ThreadIds.currentThreadId()
		if (threadId == MainThreadInfo.threadId) {
			this.third = value
		} else {
			synchronized(this.second!!) {
				val map = (this.first as AtomicReference<ThreadValueMap>).get()
				val index = map.indexOf(threadId)
				val updated: Int
				// An existing slot is updated in place; otherwise a new map with the entry is
				// published through the AtomicReference, so readers never see a half-built map.
				if (index < 0) {
					updated = 0
				} else {
					map.values[index] = value
					updated = 1
				}
				if (updated != 0) {
					return
				}
				(this.first as AtomicReference<ThreadValueMap>).set(map.newWith(threadId, value))
			}
		}
	}

	/**
	 * Takes no lock; a thread that never stored a value gets null.
	 */
	fun getThreadValue(): Any? {
		val threadId = ThreadIds.currentThreadId()
		val value: Any?
		if (threadId == MainThreadInfo.threadId) {
			value = this.third
		} else {
			val map = (this.first as AtomicReference<ThreadValueMap>).get()
			val index = map.indexOf(threadId)
			value = if (index >= 0) map.values[index] else null
		}
		return value
	}

	fun startListening(overlay: Boolean) {
		val delegate = this.first as BackCallbackDelegate?
		if (delegate != null) {
			delegate.register(this.second as BackCallback, this.third as View, overlay)
		}
	}

	fun stopListening() {
		val delegate = this.first as BackCallbackDelegate?
		if (delegate != null) {
			delegate.unregister(this.third as View)
		}
	}

	/**
	 * Hands the list and both strings to an ActionRunnable on the activity's UI thread.
	 */
	override fun onSuccess(list: ArrayList<Any?>?) {
		val booleanData = second as String?
		val conversationId = third as String?
		val imageUrl = first as FeedbackActivity
		imageUrl.runOnUiThread(
			ActionRunnable(
				imageUrl,
				booleanData,
				conversationId,
				list,
				0
			)
		)
	}

	/**
	 * Kind 6 shows a fixed message instead of `msg`. Kind 7 stops the loading state and sets the
	 * flag in `third` to false. Other kinds post `msg` to the UI thread.
	 */
	override fun onFailure(msg: String) {
		when (this.kind) {
			6 -> {
				(this.first as AIChatActivity).showError("上传图片失败")
				return
			}

			7 -> {
				(this.second as AINumberCloneActivity).setLoading(false)
				(this.third as f0_2<Boolean>).value = false
				return
			}

			else -> {
				val feedbackActivity = this.first as FeedbackActivity
				feedbackActivity.runOnUiThread(
					DispatchTask(
						3, feedbackActivity, msg
					)
				)
			}
		}
	}

	override fun onSuccess(
		request: PutObjectRequest?,
		result: PutObjectResult?
	) {
		val param = this.second as OssParam
		val uri: String =
			param.scheme + param.bucket_name + "." + param.endpoint + "/" + (this.third as String?)
		(this.first as UploadCallback).onSuccess(uri)
	}

	/**
	 * A client exception gives a fixed network message, and a service exception a fixed prefix
	 * plus its message. With neither, the message is "upload failed".
	 */
	override fun onFailure(
		request: PutObjectRequest?,
		clientException: ClientException?,
		serviceException: ServiceException?
	) {
		val callback: UploadCallback = this.first as UploadCallback
		val message: String?
		val message2: String?
		if (clientException != null) {
			message = clientException.message
			callback.onFailure("网络连接失败")
		} else if (serviceException != null) {
			message2 = serviceException.message
			callback.onFailure("上传图片失败:" + serviceException.message)
		} else {
			callback.onFailure("upload failed")
		}
	}

	/**
	 * Kind 6 sends a chat request with `path` as the image and the model index read from `third`,
	 * then clears the input and image. Other kinds post an audio copy request with the text in
	 * `first` and the activity's duration as a string.
	 */
	override fun onSuccess(path: String) {
		when (this.kind) {
			6 -> {
				val aiChatActivity = this.first as AIChatActivity
				aiChatActivity.dismissHud()
				val modelIndex = ((this.third as g1).value as Number).toInt()
				val prompt = aiChatActivity.inputText
				val action = AIChatAction(aiChatActivity, 6)
				val model = this.second as AIModel
				aiChatActivity.viewModel.sendChatRequest(
					modelIndex,
					model,
					prompt,
					path,
					false,
					action
				)
				aiChatActivity.setLoginDialogVisible(true)
				aiChatActivity.inputText = ""
				aiChatActivity.imageUri = Uri.EMPTY
			}

			else -> {
				val activity = this.second as AINumberCloneActivity
				val number = activity.durationMs.s().toString()
				val callback = CloneResultCallback(activity, this.third as f0_2<Boolean>, 1)
				AiApi.postAudioCopy(path, this.first as String, number, callback)
			}
		}
	}

	/**
	 * The TypedArray must not be read after this call.
	 */
	fun recycle() {
		(this.second as TypedArray).recycle()
	}

	/**
	 * The list loses this provider and is stored back under `key` only while it still has entries,
	 * so an emptied list is not written back.
	 */
	fun removeProvider() {
		val map = this.first as N_2<Any?, Any?>
		val key = this.second as String
		val list = map.j(key) as MutableList<Any?>?
		if (list != null) {
			list.remove(this.third)
		}
		if (list != null && !list.isEmpty()) {
			map.l(key, list)
		}
	}

	/**
	 * Rebuilds the list in `first` with children that match constraints on either axis, then flags
	 * the container's dependency graph for a rebuild.
	 */
	fun collectMatchConstraintWidgets(container: ConstraintContainer) {
		val widgets: ArrayList<Any?> = this.first as ArrayList<Any?>
		widgets.clear()
		val size = container.children.size
		for (i in 0 until size) {
			val widget = container.children.get(i) as ConstraintWidget
			val behaviours = widget.dimensionBehaviours
			val matchConstraint = SizeBehaviour.MATCH_CONSTRAINT
			if (behaviours[0] == matchConstraint || behaviours[1] == matchConstraint) {
				widgets.add(widget)
			}
		}
		container.dependencyGraph.needsRebuild = true
	}

	/**
	 * Prefers resolving the resource id through the context. It falls back to the TypedArray's own
	 * color list when there is no value, the id is 0, or resolution returns null.
	 */
	fun hasRational(index: Int): ColorStateList? {
		val typedArray = this.second as TypedArray
		if (typedArray.hasValue(index)) {
			val resourceId = typedArray.getResourceId(index, 0)
			if (resourceId != 0) {
				val colorStateList = androidx.core.app.d_2.b(this.first as Context, resourceId)
				if (colorStateList != null) {
					return colorStateList
				}
			}
		}
		return typedArray.getColorStateList(index)
	}

	fun getDrawable(index: Int): Drawable? {
		val typedArray = this.second as TypedArray
		if (typedArray.hasValue(index)) {
			val resourceId = typedArray.getResourceId(index, 0)
			if (resourceId != 0) {
				return DrawableLoader.loadDrawable(this.first as Context, resourceId)
			}
		}
		return typedArray.getDrawable(index)
	}

	/**
	 * Unlike getDrawable, there is no fallback: a missing value or id 0 gives null. The lookup
	 * runs while holding the manager's lock.
	 */
	fun getDrawableIfKnown(index: Int): Drawable? {
		if ((this.second as TypedArray).hasValue(index)) {
			val resourceId = (this.second as TypedArray).getResourceId(index, 0)
			if (resourceId != 0) {
				val manager = androidx.appcompat.widget.y_2.a()
				val context = this.first as Context
				val drawable: Drawable? = synchronized(manager) {
					manager.a.d(context, resourceId, true)
				}
				return drawable
			}
		}
		return null
	}

	/**
	 * Id 0 or a restricted context returns null. The TypedValue is created once in `third` and
	 * reused by later calls.
	 */
	fun getFont(index: Int, style: Int, fontCallback: O_2?): Typeface? {
		val resourceId = (this.second as TypedArray).getResourceId(index, 0)
		val typeface: Typeface? = null
		if (resourceId == 0) {
			return null
		}
		if (this.third as TypedValue? == null) {
			this.third = TypedValue()
		}
		val typedValue = this.third as TypedValue
		val context = this.first as Context
		return if (!context.isRestricted) FontLoader.loadFont(context, resourceId, typedValue, style, fontCallback, true, false) else typeface
	}

	/**
	 * Throws the lateinit-style error until `second` holds the action set.
	 */
	fun getKeyboardActions(): KeyboardActionSet {
		return this.second as KeyboardActionSet?
			?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
	}

	/**
	 * Kind 2 prints "name{a, b}". Array values go through deepToString of a one-element wrapper
	 * with the outer brackets trimmed, so int[]{1, 2} prints as "[1, 2]". Kind 23 lists only
	 * non-null fields, and any other kind uses the default toString.
	 */
	override fun toString(): String {
		when (this.kind) {
			2 -> {
				val builder = StringBuilder(32)
				builder.append(this.first as String?)
				builder.append('{')
				var holder = (this.second as ProcessorHolder).primary as ProcessorHolder?
				var separator = ""
				while (holder != null) {
					val value = holder.secondary
					builder.append(separator)
					if (value != null && value.javaClass.isArray) {
						val text = Arrays.deepToString(arrayOf(value))
						builder.append(text, 1, text.length - 1)
					} else {
						builder.append(value)
					}
					holder = holder.primary as ProcessorHolder?
					separator = ", "
				}
				return builder.append('}').toString()
			}

			23 -> {
				val builder = StringBuilder("NavDeepLinkRequest{")
				val uri = this.first as Uri?
				if (uri != null) {
					builder.append(" uri=")
					builder.append(uri.toString())
				}
				val action = this.second as String?
				if (action != null) {
					builder.append(" action=")
					builder.append(action)
				}
				val mimeType = this.third as String?
				if (mimeType != null) {
					builder.append(" mimetype=")
					builder.append(mimeType)
				}
				return builder.append(" }").toString()
			}

			else -> return super.toString()
		}
	}
}
