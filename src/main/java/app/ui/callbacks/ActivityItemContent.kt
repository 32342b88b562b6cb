/*
 * Renders one row of a lazy list for one of six screens, chosen by the mode fixed at construction.
 * The five constructor slots are untyped, and each branch casts them to different types, so one
 * slot holds an image list in one mode and an activity, state or player in another. A caller must
 * pass values that match the mode, or the cast throws ClassCastException during composition. The
 * list calls invoke with an index, which forwards to the composable lambda, and each branch reads
 * its data at that index and builds click handlers from the same slots.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.ql.recovery.bean.Recording
import com.ql.recovery.bean.Resource
import widget.debounceClickable as singleClick
import modes.AITaskType as GenerateType
import widget.OptionItem

/**
 * 列表项内容构建回调
 *
 * 根据 mode 渲染不同页面的列表项。
 *
 * @mode: 0=AI图片列表(AIImageActivity)，1=首尾帧视频选项(AIVideoStartEndActivity)，2=文字转视频选项(AIVideoTextActivity)，
 *        3=账号设置(AccountSetting)，4=我的录音(MyRecording)，其他=Nano示例(Nano)
 */
class ActivityItemContent(
    private val context: Any,
    private val state: Any,
    private val activity: Any,
    private val selectedState: Any,
    private val mode: Int
) : Function4<Any, Int, Composer, Int, Unit> {

    /**
     * Fixes mode to 1, so list fills the context slot and the activity fills the activity slot,
     * matching the casts in the start/end video branch.
     */
    constructor(
        list: List<*>,
        state: MutableState<*>,
        activity: AIVideoStartEndActivity,
        selectedState: MutableState<*>
    ) : this(list, state, activity, selectedState, 1)

    /**
     * The item argument is ignored and every branch reads its data by index only, so index must
     * lie within the range of the list that branch reads, or it throws IndexOutOfBoundsException.
     */
    private val itemContent: @Composable (Any, Int) -> Unit = { _, index ->
        when (mode) {
            // AIImageActivity 图片列表
            0 -> {
                val act = context as AIImageActivity
                // A slot equal to Uri.EMPTY marks an unused position, which shows the add button
                // instead of a thumbnail.
                val isPlaceholder = act.selectedImages[index] == Uri.EMPTY
                if (isPlaceholder) {
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp, end = 5.dp)
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(Color(0xFF323232), RoundedCornerShape(7.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Tapping the add button runs a PickImageClick built from the state slot
                        // (cast to Activity), the activity slot and the selection state, with 0 as
                        // its last argument.
                        Image(
                            painter = painterResource(2131231160),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clickable(onClick = PickImageClick(state as Activity, activity, selectedState, 0))
                        )
                    }
                } else {
                    // The outer Box lets the remove icon be aligned to the top end corner, over
                    // the padded thumbnail box.
                    Box {
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp, end = 5.dp)
                                .fillMaxWidth()
                                .height(70.dp)
                                .background(Color(0xFF999999), RoundedCornerShape(7.dp))
                        ) {
                            // Coil loads the selected Uri asynchronously and crops it to fill the
                            // rounded box, whose grey background is all that shows until the image
                            // draws.
                            AsyncImage(
                                model = act.selectedImages[index],
                                contentDescription = "",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(7.dp))
                                    .align(Alignment.Center),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // The remove icon uses the debounceClickable modifier (imported as
                        // singleClick) instead of clickable, handing it a RemoveImageClick for
                        // this index with 0 as its last argument.
                        Image(
                            painter = painterResource(2131230946),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .singleClick(onClick = RemoveImageClick(act, index, 0))
                        )
                    }
                }
            }

            // AIVideoStartEndActivity 选项列表
            1 -> {
                // In this mode the context slot holds the option image URLs and the activity slot
                // holds the start/end video activity.
                val imgList = context as List<String>
                val imgUrl = imgList[index]
                val act = activity as AIVideoStartEndActivity
                // remember keeps the same OptionClick across recompositions and builds a new one
                // only when the index, state, activity or selection state changes; the
                // GenerateType key is a constant and never triggers a rebuild.
                val onClick = remember(index, GenerateType.ImageToVideoSingle, state, act, selectedState) {
                    OptionClick(index, act, state, selectedState)
                }
                OptionItem(imgUrl, onClick = onClick)
            }

            // AIVideoTextActivity 选项列表
            2 -> {
                val imgList = context as List<String>
                val imgUrl = imgList[index]
                // isLast is false only for index 0, so every later option passes true to
                // OptionItem.
                val isLast = index != 0
                val act = activity as AIVideoTextActivity
                val onClick = remember(index, state, act, selectedState) {
                    // Builds the same handler type as mode 1, but with an extra argument of 6.
                    OptionClick(index, act, state, selectedState, 6)
                }
                OptionItem(imgUrl, isLast = isLast, onClick = onClick)
            }

            // AccountSetting 账号设置模式
            3 -> {
                // Here context is the account settings activity and state holds the rows, read
                // through value on each composition so the row follows updates to the list.
                val act = context as AccountSettingActivity
                val items = state as State<List<Resource>>
                // The whole column, divider included, is the click target, and AccountRowClick
                // receives the index, activity, rows and the two remaining slots.
                Column(
                    modifier = Modifier.clickable(
                        onClick = AccountRowClick(index, act, items, activity, selectedState)
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.width(15.dp))
                        // icon is used as a drawable resource id, so each Resource must carry a
                        // valid one or painterResource fails.
                        Image(painter = painterResource(items.value[index].icon), contentDescription = "")
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = items.value[index].name,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The weighted spacer takes all leftover width, pushing the arrow to the
                        // right edge whatever the length of the name.
                        Spacer(Modifier.weight(1f))
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = "",
                            modifier = Modifier.size(25.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(10.dp))
                    }
                    // 分隔线
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFF313030))
                    )
                }
            }

            // MyRecording 我的录音模式
            4 -> {
                // In this mode context is the recordings list, activity holds the url of what is
                // playing, state is the recording activity and selectedState is the ExoPlayer.
                val recordings = context as List<Recording>
                val item = recordings[index]
                val currentId = activity as MutableState<String?>
                // Only rows whose recordUrl equals the shared value show as playing; two
                // recordings with the same url would both show as playing.
                val isPlaying = currentId.value == recordings[index].recordUrl
                val recordingActivity = state as MyRecordingActivity
                // Selection is membership of the item in permissionState, so it depends on how
                // Recording defines equality.
                val isSelected = recordingActivity.permissionState.contains(item)
                val exoPlayer = selectedState as ExoPlayer
                // The click handler receives the whole list, the index, the player, the shared
                // playing state and 1.
                recordingActivity.RecordingItem(
                    item,
                    isPlaying,
                    isSelected,
                    RecordingClick(recordings, index, exoPlayer, currentId, 1)
                )
            }

            // Nano 示例（默认）
            else -> {
                // In the default branch, state holds prompts, activity holds step texts,
                // selectedState is a Context for resource lookup and context is the Nano activity;
                // both lists need an entry at every index shown.
                val promptList = state as List<String>
                val stepsList = activity as List<String>
                val ctx = selectedState as Context
                val nanoActivity = context as NanoActivity
                val prompt = promptList[index]
                val genPrompt = stepsList[index]
                // Drawable names are numbered from 1, so index 0 looks up nano_before_1 and
                // nano_after_1.
                val number = index + 1
                // getIdentifier returns 0 when the package has no drawable with that name, and
                // that 0 goes to TemplateCard unchanged.
                val beforeId = ctx.resources.getIdentifier("nano_before_$number", "drawable", nanoActivity.packageName)
                val afterId = ctx.resources.getIdentifier("nano_after_$number", "drawable", nanoActivity.packageName)
                nanoActivity.TemplateCard(prompt, genPrompt, beforeId, afterId)
            }
        }
    }

    /**
     * The scope argument is passed through but none of the branches reads it, and the changed
     * flags go to the runtime unchanged.
     */
    override fun invoke(lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        // 可组合 lambda 编译后即为 (scope, index, Composer, changed) 形式的 Function4
        @Suppress("UNCHECKED_CAST")
        (itemContent as (Any, Int, Composer, Int) -> Unit).invoke(lazyItemScope, index, composer, changed)
    }
}
