/*
 * Shows the user's saved audio recordings as a Compose list with inline playback, per-item rename
 * and delete, and a selection mode for deleting several at once. renderBody loads the records once
 * through viewModel and draws a title bar whose action toggles selection mode, a notice banner,
 * and one RecordingItem per recording. It also owns the single ExoPlayer that every row drives
 * through its onPlay callback. Selection state lives in activity fields rather than in remembered
 * composable state, so renderBody and every RecordingItem read and write the same isSelectionMode
 * flag and permissionState list. Every deletion, whether of one row or of the whole selection,
 * passes through a confirmation sheet before reaching the view model.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.ui.callbacks.RecordingItemAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDeleteSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateEditNameSheet
import com.dallezo.yixiao.aimagictools.ui.model.RecordingViewModel
import com.ql.recovery.bean.Recording

import widget.GradientButton
import app.recorder.formatTime as formatDate
import app.ui.lambda.rememberExoPlayer
import menu.RecordingMenu
import app.util.CommonUtils.second2Minute as formatDuration
import titlebar.TopBar as TitleBar

class MyRecordingActivity:BaseActivity(){

    /**
     * Constructed directly as a field, so each activity instance gets a fresh view model that
     * lives exactly as long as that instance. A recreated activity therefore starts empty and
     * loads its records again.
     */
    @JvmField val viewModel = RecordingViewModel()

    /**
     * Read through isSelecting(). Both the title bar and every row consult it, so flipping it
     * recomposes the whole list into or out of selection mode.
     */
    val isSelectionMode = mutableStateOf(false)
    private val showDeleteSheetState = mutableStateOf(false)

    // Recordings picked for batch deletion while in selection mode
    val permissionState = mutableStateListOf<Recording>()
    // The compiled form's select-all flag: MultiActionLambda kind 2 flips it and fills or empties the selection
    val allSelectedState = mutableStateOf(false)

    fun isSelecting(): Boolean {
        return isSelectionMode.value
    }

    override fun onDestroy() {
        // Releases the view model's resources when the activity goes away, since nothing else
        // holds or clears this view model.
        viewModel.clearResources()
        super.onDestroy()
    }

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Runs on every recomposition of renderBody, not just once.
        setStatusBarStyle(true, Color.Black.toArgb())
        // remember keeps the first reference it receives, so the list follows changes made inside
        // that object, not a later reassignment of viewModel.recordings.
        val list = remember { viewModel.recordings }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Holds the recordUrl of the row now playing, and an empty string means nothing is
        // playing. Rows compare against it to pick their play or pause icon, so it is the only
        // link between the player and the icons.
        val url = remember {
            mutableStateOf("")
        }
        // A single player serves all rows, so starting one recording replaces whatever was loaded
        // before and at most one plays at a time.
        val player: ExoPlayer = rememberExoPlayer(lifecycle)
        // This sheet confirms the batch delete. Each row keeps its own separate flag for deleting
        // just that row.
        val showDeleteSheet = remember { mutableStateOf(false) }
        if (showDeleteSheet.value) {
            CreateDeleteSheet(
                "你确定要删除该音频吗？删除后将不可恢复。",
                {
                    // toList copies the selection before clear() empties it, so the view model
                    // gets the picked recordings rather than a list that is about to become empty.
                    viewModel.deleteRecordings(permissionState.toList())
                    permissionState.clear()
                    // Selection mode stays on after deleting. Because the selection is now empty,
                    // the bottom delete button hides until something new is picked.
                    showDeleteSheet.value = false
                },
                {
                    showDeleteSheet.value = false
                }
            )
        }
        // The Unit key makes this run once when the composition is entered, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadRecords()
        }

        // A Box lets the delete button be drawn over the bottom of the list. Only the top inset
        // from paddingValues is applied.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                TitleBar(
                    title = "我的音频",
                    titleColor = Color.White,
                    actions = {
                        Text(
                            text = if (isSelecting()) "取消" else "编辑",
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    },
                    onBack = {
                        finish()
                    },
                    onActionClick = {
                        if (list.isNotEmpty() || isSelectionMode.value) {
                            // Entering and leaving selection mode both drop any earlier picks, and
                            // while the list is empty the toggle can only leave selection mode.
                            isSelectionMode.value = !isSelectionMode.value
                            permissionState.clear()
                        }
                    }
                )

                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .background(Color(0xFF1B1B1B), RoundedCornerShape(6.dp))
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(2131231553), "")
                    Text(
                        text = "请注意，生成的配音音频仅保存30天",
                        color = Color(0xFFFAAD14),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                Spacer(Modifier.height(30.dp))

                LazyColumn {
                    items(list) { recording ->
                        RecordingItem(
                            recording,
                            url.value == recording.recordUrl,
                            permissionState.contains(recording)
                        ) {
                            // Tapping the playing row pauses it and clears url, so its icon
                            // reverts. Tapping row B while row A plays sets url to B's address and
                            // loads B from the start. A's icon then reverts because its comparison
                            // no longer matches.
                            if (url.value == recording.recordUrl) {
                                player.pause()
                                url.value = ""
                            } else {
                                url.value = recording.recordUrl
                                // The new media item replaces the previous one, and prepare must
                                // come before play for the player to load it.
                                player.setMediaItem(MediaItem.fromUri(recording.recordUrl))
                                player.prepare()
                                player.play()
                            }
                        }
                    }
                }
            }
            // Only shown in selection mode once something is picked
            if (isSelecting() && permissionState.isNotEmpty()) {
                // Declared after the Column, so it draws above the list at the bottom edge. It
                // only opens the confirmation sheet; the deletion itself happens in the sheet's
                // confirm callback.
                GradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 15.dp,
                            top = 10.dp,
                            end = 15.dp,
                            bottom = 30.dp
                        )
                        .height(50.dp)
                        .align(Alignment.BottomCenter),
                    text = "删除所选",
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        )
                    ),
                    textColor = Color.Black,
                    onClick = {
                        showDeleteSheet.value = true
                    }
                )
            }
        }
    }

    /**
     * Each row keeps its own menu, rename and delete flags in remembered state, so opening a menu
     * or sheet affects only that row. isPlaying and isSelected come from the caller, while
     * selection changes are written straight into permissionState.
     */
    @Composable
    fun RecordingItem(
        recording: Recording,
        isPlaying: Boolean,
        isSelected: Boolean,
        onPlay: () -> Unit
    ) {
        // Where the "more" icon sits, so the menu opens next to it
        val menuOffset = remember { mutableStateOf(IntOffset(0, 0)) }
        val showMenu = remember { mutableStateOf(false) }
        val showRenameSheet = remember { mutableStateOf(false) }
        val showDeleteSheet = remember { mutableStateOf(false) }
        if (showMenu.value) {
            // The callbacks are, in order, dismiss, rename and delete. The last two close the menu
            // before raising their sheet, so the menu and a sheet never show together.
            RecordingMenu(
                this,
                menuOffset.value,
                {
                    showMenu.value = false
                },
                {
                    showMenu.value = false
                    showRenameSheet.value = true
                },
                {
                    showMenu.value = false
                    showDeleteSheet.value = true
                }
            )
        }
        if (showRenameSheet.value) {
            // The sheet starts with the current name. A confirmed name goes to renameRecording,
            // and the sheet closes on either confirm or cancel.
            CreateEditNameSheet(
                recording.recordName,
                { name ->
                    viewModel.renameRecording(recording, name)
                    showRenameSheet.value = false
                },
                {
                    showRenameSheet.value = false
                }
            )
        }
        if (showDeleteSheet.value) {
            CreateDeleteSheet(
                "你确定要删除该音频吗？删除后将不可恢复。",
                {
                    // Deletes only this row's recording. permissionState is left untouched here.
                    viewModel.deleteRecording(recording)
                    showDeleteSheet.value = false
                },
                {
                    showDeleteSheet.value = false
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 10.dp)
                .clickable {
                    // Outside selection mode, a tap on the row body returns the recording to the
                    // caller (RecordingItemAction kind 0). Playback only starts from the round icon.
                    if (isSelecting()) {
                        // Membership is decided by equals on Recording, so a second tap on the
                        // same item removes it again.
                        if (permissionState.contains(recording)) permissionState.remove(recording)
                        else permissionState.add(recording)
                    } else RecordingItemAction(recording, this@MyRecordingActivity).invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(Color(0xFF7C6FFC), RoundedCornerShape(22.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The drawable is chosen from isPlaying, so the icon flips as soon as renderBody's
                // url changes. The tap on it reaches onPlay rather than the row's own click
                // handler.
                Image(
                    painterResource(if (isPlaying) 2131231417 else 2131231418),
                    "",
                    Modifier.clickable { onPlay() },
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(Modifier.width(10.dp))
            Column {
                Text(
                    text = recording.recordName,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(5.dp))
                // The line is the recording length from recordTime converted to Long, then a
                // space, then createAt formatted as year/month/day followed by
                // hours:minutes:seconds.
                Text(
                    text = formatDuration(recording.recordTime.toLong()) + " "
                            + formatDate(recording.createAt, "yyyy/MM/dd HH:mm:ss"),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The weighted spacer takes all leftover width, pushing the trailing control to the
            // row's right edge.
            Spacer(Modifier.weight(1f))
            // The trailing control depends on the mode: a selection checkbox while selecting,
            // otherwise the more icon that opens the row menu.
            if (isSelecting()) {
                Image(
                    painterResource(if (isSelected) 2131231435 else 2131231436),
                    "",
                    Modifier.clickable {
                        // Performs the same toggle as tapping the row body, so either target
                        // selects or deselects the recording.
                        if (permissionState.contains(recording)) permissionState.remove(recording)
                        else permissionState.add(recording)
                    },
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.width(10.dp))
            } else {
                // The menu anchors on this icon: onGloballyPositioned stores its top-left corner
                // in root coordinates, rounded to whole pixels, after every layout pass.
                Icon(
                    Icons.Filled.MoreVert,
                    "",
                    Modifier
                        .size(24.dp)
                        .onGloballyPositioned { menuOffset.value = it.positionInRoot().round() }
                        .clickable { showMenu.value = true },
                    tint = Color.White
                )
            }
        }
    }

}
