/*
 * Packs several unrelated UI callbacks into one (Any?) -> Unit type. The primary constructor
 * stores an index, a kind and five untyped slots. Each secondary constructor fixes a kind and
 * places its typed arguments into those slots in its own order, and invoke casts the slots back
 * according to kind. Kinds 1 to 4 fill a lazy list, grid or staggered grid scope passed as the
 * parameter, kind 5 appends paths and starts a multi-image task, kind 0 logs an event and uploads
 * an image, and any other kind registers navigation routes.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneData
import analytics.EventTracker
import app.ui.actions.UploadCallback
import app.ui.callbacks.LazyItemContent2 as LazyItemContent
import lists.ListFooter as TemplateGridFooter
import androidx.compose.runtime.currentComposer

/**
 * The slots carry no types, so the casts in invoke must agree with the order each constructor
 * uses; a mismatch compiles and fails with ClassCastException only when invoke runs. Kind 0 and
 * the navigation kinds have no secondary constructor and are built through this one.
 */
class UiActionLambda(
    private val index: Int,
    private val kind: Int,
    private val data: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val extra2: Any?,
    private val extra3: Any?,
) : (Any?) -> Unit {
    /**
     * Kind 4 slots: templates in data, activity in owner, context in extra, state in extra2,
     * launcher in extra3.
     */
    constructor(
        index: Int,
        context: Context,
        state: androidx.compose.runtime.d0_2,
        activity: AIImageTemplateActivity,
        launcher: d.h_2,
        templates: SnapshotStateList<*>
    ) : this(
        index, 4,
        templates, activity,
        context, state, launcher,
    )

    /**
     * Kind 2 slots: items in data, activity in owner, context in extra, labels in extra2,
     * onSelected in extra3.
     */
    constructor(
        index: Int,
        context: Context,
        activity: AIImageFixActivity,
        items: List<*>,
        labels: List<*>,
        onSelected: (Any?) -> Unit
    ) : this(
        index, 2,
        items, activity,
        context, labels, onSelected,
    )

    /**
     * Kind 5 slots: paths in data, activity in owner, secondText in extra, thirdText in extra2 and
     * text in extra3, so the three strings are not stored in parameter order.
     */
    constructor(
        index: Int,
        activity: AIVideoMultipleActivity,
        text: String,
        secondText: String,
        thirdText: String,
        paths: ArrayList<String>
    ) : this(
        index, 5,
        paths, activity,
        secondText, thirdText, text,
    )

    /**
     * Kind 3 is the only kind whose activity goes in data; the three MutableState values fill
     * owner, extra and extra3, and state fills extra2.
     */
    constructor(
        activity: AIImageFixActivity,
        firstState: MutableState<*>,
        index: Int,
        secondState: MutableState<*>,
        state: androidx.compose.runtime.g1,
        thirdState: MutableState<*>
    ) : this(
        index, 3,
        activity, firstState,
        secondState, state, thirdState,
    )

    /**
     * Kind 1 slots: scenes in data, activity in owner, then the three MutableState values in
     * extra, extra2 and extra3.
     */
    constructor(
        scenes: SnapshotStateList<*>,
        index: Int,
        firstState: MutableState<*>,
        activity: AIDancingActivity,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(
        index, 1,
        scenes, activity,
        firstState, secondState, thirdState,
    )

    override fun invoke(param: Any?) {
        when (this.kind) {
            0 -> {
                val scene = data as SceneData
                val provider = scene.provider
                // Example: a null or empty provider gives vidu, while kie or any other non-empty
                // provider gives custom; the value is logged as special_template.
                val specialTemplate = if (!provider.isNullOrEmpty() || scene.provider == "kie") "custom" else "vidu"
                val activity: BaseActivity = owner as AIDancingActivity
                EventTracker.logEvent(
                    activity,
                    "VideoGenClickStart",
                    "func_type" to "photo_dance",
                    "special_template" to specialTemplate
                )
                // The name comes from extra3, while extra holds the Context and extra2 the image
                // Uri that uploadImage receives along with index.
                val name = extra3 as String
                val callback = UploadCallback(activity, name, scene, 6)
                val uri = extra2 as Uri
                activity.uploadImage(extra as Context, index, uri, callback)
            }
            1 -> {
                val scope = param as LazyListScope
                // The item count is read when invoke runs, so the scope gets one item per scene
                // present at that moment, and each item's content receives its item index.
                val size = (data as SnapshotStateList<*>).size
                val thirdState = extra3 as MutableState<*>
                @Suppress("UNCHECKED_CAST") val scenes = data as SnapshotStateList<Any?>
                val position = index
                val firstState = extra as MutableState<*>
                val activity = owner as AIDancingActivity
                val secondState = extra2 as MutableState<*>
                val content = LazyItemContent(scenes, position, firstState, activity, secondState, thirdState)
                scope.items(size) { itemIndex -> content(this, itemIndex, currentComposer, 0) }
            }
            2 -> {
                val scope = param as LazyGridScope
                val items = data as List<*>
                val size = items.size
                val labels = extra2 as List<*>
                val position = index
                @Suppress("UNCHECKED_CAST")
                val onSelected = extra3 as (Any?) -> Unit
                val activity = owner as AIImageFixActivity
                val context = extra as Context
                val content = LazyItemContent(position, context, activity, labels, items, onSelected)
                scope.items(size) { itemIndex -> content(this, itemIndex, currentComposer, 0) }
            }
            3 -> {
                val scope = param as LazyListScope
                val state = extra2 as androidx.compose.runtime.g1
                val thirdState = extra3 as MutableState<*>
                val activity = data as AIImageFixActivity
                val firstState = owner as MutableState<*>
                val position = index
                val secondState = extra as MutableState<*>
                val content = ImageFixItemContent(activity, firstState, position, secondState, state, thirdState)
                // Unlike kinds 1, 2 and 4, a single item is emitted whatever the size of any list.
                scope.item { content.invoke(this, 0) }
            }
            4 -> {
                val scope = param as LazyStaggeredGridScope
                val size = (data as SnapshotStateList<*>).size
                val context = extra as Context
                val launcher = extra3 as d.h_2
                val activity = owner as AIImageTemplateActivity
                @Suppress("UNCHECKED_CAST") val templates = data as SnapshotStateList<Any?>
                val state = extra2 as androidx.compose.runtime.d0_2
                val position = index
                val content = LazyItemContent(position, context, state, activity, launcher, templates)
                scope.items(size) { itemIndex -> content(this, itemIndex, currentComposer, 0) }
                // The footer is added after all template items, so it sits at the end of the
                // staggered grid.
                scope.item(content = TemplateGridFooter.content)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val paths = param as List<String>
                @Suppress("UNCHECKED_CAST")
                val collected = data as ArrayList<String>
                // The list stored by the constructor is changed in place: with collected [a] and
                // param [b, c] it becomes [a, b, c], and repeated calls keep adding to that same
                // list before startTaskLoading receives all of it.
                collected.addAll(paths)
                val secondText = extra as String
                val thirdText = extra2 as String
                val activity = owner as AIVideoMultipleActivity
                val text = extra3 as String
                AIVideoMultipleActivity.startTaskLoading(index, activity, text, secondText, thirdText, collected)
            }
            else -> {
                // Registers the main navigation destinations
                val builder = param as NavGraphBuilder
                val activity = data as MainActivity
                val padding = owner as I.c0_2
                val viewModel = extra as MainViewModel
                val position = index
                // Each route content object is built once while the graph is registered, and the
                // composable lambda reuses it on every visit to that destination.
                val home = HomeRouteContent(activity, padding, viewModel, position)
                // home, square, record and mine are the route strings that navigation targets, so
                // renaming one here changes its route.
                builder.composable("home") { entry -> home(entry) }
                val square = SquareRouteContent(padding, position, 1, viewModel)
                builder.composable("square") { entry -> square(entry) }
                val navController = extra3 as o2.t
                val selected = extra2 as MutableState<*>
                val record = RecordRouteContent(padding, viewModel, selected, position, navController)
                builder.composable("record") { entry -> record(entry) }
                val mine = MineRouteContent(1, activity, viewModel)
                builder.composable("mine") { entry -> mine(entry) }
            }
        }
    }
}
