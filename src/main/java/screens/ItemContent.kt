/*
 * Builds the content of one lazy-list row. The kind chooses which screen's item is drawn, and the
 * meaning of the five untyped slots a to e depends on that kind. invoke gets the list scope, the
 * row index, the composer and flags. It takes the row's data by index, wraps the matching item
 * composable and calls it directly with the given composer. The secondary constructors fix the
 * kind and the slot order for their screens, while kinds 0 and 1 come only through the primary
 * constructor.
 */
package screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.ComposeHelper
import app.ui.VoiceItem
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ChatMessageItem
import com.dallezo.yixiao.aimagictools.ui.activity.CloneVoiceItem
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.KuHuTimbre

/**
 * One row of a screen's lazy list (compiled form: scope, index, composer, flags), by kind:
 * 0 the anchor's voice list (a voice, the chosen voice id in [b]), 1 the chat's messages
 * ([b]'s list, the play position in [e]), 2 the clone screen's cloned voices ([b]'s list, the
 * playing sample's URL in [a], the chosen voice in [d]), 3 a video screen's record grid (the chosen
 * record in [b]), 4 a record grid of [b] (the chosen record in [d]).
 */
@Suppress("UNCHECKED_CAST")
class ItemContent(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {

    /**
     * Kind 2 slots: a is the playing-URL state, b the voice list state, c the player, d the
     * selected-voice state and e the activity.
     */
    constructor(mediaUrls: MutableState<*>, mediaList: State<*>, player: ExoPlayer, selected: State<*>, activity: AINumberCloneActivity) :
        this(mediaUrls, mediaList, player, selected, activity, 2)

    /**
     * Kind 3 puts the list in a and the chosen-record state in b, the two slots invoke reads for
     * it; the activity and both style states fill c to e.
     */
    constructor(list: List<*>, selected: MutableState<*>, activity: AIVideoActivity, filterEffect: MutableState<*>, selectedStyle: MutableState<*>) :
        this(list, selected, activity, filterEffect, selectedStyle, 3)

    constructor(list: List<*>, selected: MutableState<*>, activity: AIVideoMultipleActivity, filterEffect: MutableState<*>, selectedStyle: MutableState<*>) :
        this(list, selected, activity, filterEffect, selectedStyle, 3)

    /**
     * Kind 4 puts the records in b and the chosen state in d, which is why the shared branch below
     * picks its slots by kind.
     */
    constructor(player: ExoPlayer, records: List<*>, columnState: MutableIntState, selected: MutableState<*>, activity: Activity) :
        this(player, records, columnState, selected, activity, 4)

    /**
     * index must lie inside the current list for the kind; an index out of range throws from the
     * list access.
     */
    override fun invoke(scope: Any?, index: Int, composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                val chosen = b as MutableState<Any?>
                val player = c as ExoPlayer
                // Kind 0 casts chosen.value to String, so the state must hold a non-null voice id;
                // the item's callback writes the newly picked id back into it.
                @Composable { ComposeHelper.VoiceItem((a as List<*>)[index], chosen.value as String, player) { chosen.value = it } }
            }
            1 -> {
                val activity = a as AIChatActivity
                // Kind 1 reads the list out of its state at the time of this call, so the row
                // shows the message at that index in the list current when it composes.
                val message = ((b as State<*>).value as List<*>)[index] as ChatMessage
                @Composable { activity.ChatMessageItem(message, c as ExoPlayer, d as Context, e as MutableLongState) }
            }
            2 -> {
                val playingUrl = a as MutableState<Any?>
                val item = ((b as State<*>).value as List<*>)[index] as KuHuTimbre
                val player = c as ExoPlayer
                val activity = e as AINumberCloneActivity
                @Composable {
                    // A row is selected when d's value equals this item, and playing when the
                    // stored URL equals its recordUrl; tapping another voice moves both marks to
                    // that voice.
                    CloneVoiceItem(item, (d as State<*>).value == item, playingUrl.value == item.recordUrl) {
                        // A tap stores the index as the chosen voice and records the sample's URL.
                        // setMediaItem then replaces whatever the player held, and prepare
                        // followed by play starts the new sample.
                        activity.viewModel.selectedVoiceIndex.intValue = index
                        playingUrl.value = item.recordUrl
                        player.setMediaItem(MediaItem.fromUri(item.recordUrl))
                        player.prepare()
                        player.play()
                    }
                }
            }
            else -> {
                // Kinds 3 and 4 share this branch: kind 3 reads records from a and the choice from
                // b, any other kind from b and d. A tapped record becomes the choice and is drawn
                // white, the rest gray; the test is equality, so equal records all show as chosen.
                val records = (if (kind == 3) a else b) as List<*>
                val chosen = (if (kind == 3) b else d) as MutableState<Any?>
                val record = records[index]
                @Composable {
                    Text(
                        record.toString(),
                        Modifier.clickable { chosen.value = record },
                        color = if (chosen.value == record) Color.White else Color.Gray
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
