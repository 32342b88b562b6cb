/*
 * Builds a click action that takes the item at index from a list and applies it according to kind.
 * Kind 0 copies an anchor voice id into AIAnchorActivity. Kind 1 copies a string into
 * AIChatActivity's input. Kind 2 toggles a voice on AINumberCloneActivity, kind 3 writes a string
 * into a MutableState, and other kinds open VideoDetailActivity. One untyped field holds either
 * the activity or the state, so kind must match what the constructor stored there.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.ql.recovery.bean.AnchorAudio
import com.ql.recovery.bean.KuHuTimbre

class UiActionLambda2 private constructor(
    private val kind: Int,
    private val items: Any,
    private val index: Int,
    private val activity: Any?
) : () -> Unit {

    /**
     * The caller chooses kind here. With 2 or 3, invoke would cast the list to a State, or the
     * activity to a MutableState, so those kinds need the dedicated constructors below.
     */
    constructor(activity: Activity?, items: List<*>, index: Int, kind: Int) : this(kind, items as Any, index, activity as Any?)
    constructor(activity: AINumberCloneActivity, index: Int, list: State<*>) : this(kind = 2, items = list, index = index, activity = activity)
    constructor(items: List<*>, index: Int, state: MutableState<*>) : this(kind = 3, items = items, index = index, activity = state)

    override fun invoke() {
        if (kind == 0) {
            val items = items as List<AnchorAudio>
            (activity as AIAnchorActivity).outputText = items[index].voiceId
        } else if (kind == 1) {
            val items = items as List<String>
            (activity as AIChatActivity).inputText = items.get(index)
        } else if (kind == 2) {
            val activity = activity as AINumberCloneActivity
            val list = items as State<List<KuHuTimbre>>
            // Selecting the already selected voice clears the selection
            if (activity.outputTitle.value == list.value[this.index].voiceId) {
                activity.outputTitle.value = ""
                activity.dubbingTitle.value = ""
            } else {
                // Voice id and record name come from the same entry, so title and dubbing title
                // always describe one voice.
                activity.outputTitle.value = list.value[this.index].voiceId
                activity.dubbingTitle.value = list.value[this.index].recordName
            }
        } else if (kind == 3) {
            val items = items as List<String>
            (activity as MutableState<String>).value = items.get(index)
        } else {
            (activity as Activity?)?.let { activityContext ->
                val videoList = items as List<*>
                // The whole list goes as JSON, and position marks the chosen entry: index 2 names
                // the third item.
                val intent = Intent(activityContext, VideoDetailActivity::class.java).apply {
                    putExtra("video_list", GsonHolder.GSON.toJson(videoList))
                    putExtra("position", index)
                }
                activityContext.startActivity(intent)
            }
        }
    }
}
