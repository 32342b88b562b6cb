/*
 * Builds a chat screen in Compose, with a message list above an input area, on a black background
 * with a title bar. A few observable fields on the activity (the picked image, the draft text, the
 * deep-think flag and the generating flag) are shared by all the composables; taps and the photo
 * picker write them, and recomposition redraws whatever reads them. Sending passes the current
 * model, text, image and flag to viewModel.sendMessage, then clears the draft and marks the reply
 * as generating. MessageList reads the view model's messages and streamed text and keeps the list
 * scrolled to its end. renderContent loads the history once.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.net.Uri
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.AIModelBottomSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.ChatMessage

import common.TitleBar
import app.ui.lambda.rememberExoPlayer
import widget.ModelChip
import widget.debounceClickable

import kotlinx.coroutines.flow.asStateFlow

import java.util.Collections
import app.ui.callbacks.AIChatAction

class AIChatActivity : BaseActivity() {
    /**
     * One view model instance, created with the activity and shared by every composable below, so
     * the model choice and the message list survive recomposition but not a new activity.
     */
    @JvmField val viewModel = AIViewModel()

    /**
     * Uri.EMPTY marks "no image chosen". ModelSelector compares against it to choose between
     * showing the thumbnail and showing the picker button, so any reset must set it back to
     * exactly Uri.EMPTY.
     */
    var imageUri by mutableStateOf(Uri.EMPTY)
    /**
     * The draft text bound to the TextField. A non-empty value is the only thing that shows the
     * send button, and tapping a suggestion fills it without sending.
     */
    var inputText by mutableStateOf("")
    /**
     * Read by the deep-think chip for its border and text colour, passed to sendMessage on each
     * send, and exposed through isDeepThinkEnabled.
     */
    var deepThinkEnabled by mutableStateOf(false)
    /**
     * Only this class writes it. Sending sets it true; the stop button and the end of the reply set it false.
     */
    var isGenerating by mutableStateOf(false)
        private set

    /**
     * Registered as a property initializer, so it exists before the activity is started, which
     * AndroidX requires of registerForActivityResult.
     */
    val imagePickerLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            // A null uri, as when the user closes the picker, leaves any earlier choice in place
            // rather than clearing it.
            imageUri = uri
        }
    }

    // 生成示例问题
    @Composable
    fun ComposeSuggestions() {

        // The list is rebuilt on every recomposition, but only the copy shuffled in the first
        // composition is used, because the remember below has no keys.
        val exampleQuestions =
            arrayListOf(
                "如何正确处理好婆媳关系",
                "请帮我写一个电动削须刀的带货推广文案",
                "请帮我制定北京三天两晚旅游攻略",
                "请帮我写一个美食探店视频拍摄脚本，包括台词等内容",
                "如何克服社交恐惧症？",
                "请帮我制定一个一周的健康饮食计划。",
                "如何提高英语口语能力？",
                "请帮我推荐一些适合新手的摄影技巧。",
                "请帮我推荐一些适合情人节的礼物。",
                "帮我推荐一些适合孩子阅读的课外书籍。"
            )

        // 创建列表的副本并打乱顺序，取前 4 个
        val suggestions = remember {
            // Shuffles a copy in place and keeps the first 4 of the 10 questions. The same four
            // stay until this composable leaves composition; for example, once messages appear and
            // then later become empty again, a new set is drawn.
            val shuffledQuestions = exampleQuestions.toMutableList()
            Collections.shuffle(shuffledQuestions)
            shuffledQuestions.take(4)
        }

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp)
        ) {
            Text(
                "您可以这样问我～",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(10.dp))
            // This list sits inside an item of MessageList's LazyColumn. A nested vertical lazy
            // list needs a bounded maximum height, or Compose fails on an infinite height
            // constraint, so heightIn gives it a 1000.dp cap.
            LazyColumn(
                modifier = Modifier.heightIn(max = 1000.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // A tap only copies the question into inputText, which fills the field and brings
                // up the send button. Sending is still a separate tap.
                items(suggestions) { question ->
                    Text(
                        question,
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.clickable { inputText = question }
                    )
                }
            }
        }
    }

    @Composable
    fun InputBar() {
        // The derived value is the constant 0, so any effect keyed on it runs once, when InputBar
        // enters composition.
        val loginState = remember { derivedStateOf { 0 } }
        val showModelSheet = remember { mutableStateOf(false) }
        // Collected as Compose state so that a model change recomposes the chip, the deep-think
        // button and the image picker button in ModelSelector.
        val currentModel = viewModel.currentModel.collectAsState()
        val showLoginDialog = remember { mutableStateOf(false) }
        // Keeps the reference viewModel.models held at first composition. The sheet always
        // receives that same object.
        val modelList = remember { viewModel.models }

        // Runs loadModels once each time InputBar enters composition.
        LaunchedEffect(Unit) {
            viewModel.loadModels()
        }
        // With a constant key, this clears showLoginDialog only once, on entry.
        LaunchedEffect(loginState.value) {
            showLoginDialog.value = false
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 终止生成按钮
            if (isGenerating) {
                // Shown only while isGenerating is true. Tapping clears the flag, which removes
                // this row, and closes the streamed reply.
                Row(
                    modifier = Modifier.width(88.dp)
                        .height(33.dp)
                        .border(1.dp, Color(0xFF3B3A3A), RoundedCornerShape(30.dp))
                        .clickable(onClick = AIChatAction(this@AIChatActivity, 0)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(2131231138), "")
                    Spacer(Modifier.width(5.dp))
                    Text("终止生成", color = Color.White, fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(5.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 模型选择
                Box(modifier = Modifier.clickable { showModelSheet.value = true }) {
                    ModelChip(currentModel.value)
                }
                Spacer(Modifier.width(10.dp))

                // "深度思考"按钮
                if (currentModel.value.code == "deepseek-r1") {
                    Row(
                        modifier = Modifier
                            .background(Color(0xFF242121), RoundedCornerShape(30.dp))
                            .border(
                                1.dp,
                                if (deepThinkEnabled) Color.White else Color(0xFF242121),
                                RoundedCornerShape(30.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 5.dp)
                            .clickable(onClick = AIChatAction(this@AIChatActivity, 1)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painterResource(2131230942), "")
                        Spacer(Modifier.width(5.dp))
                        Text(
                            "深度思考",
                            color = if (deepThinkEnabled) Color.White else Color(0xFFBEBEBE),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                }
            }
            Spacer(Modifier.height(10.dp))

            // Forwards the current model and a setter for inputText. ModelSelector does not write
            // inputText itself from its TextField.
            ModelSelector(currentModel.value, { text -> inputText = text })
        }

        // The sheet gets the current model and the list cached above. Its first callback calls
        // selectModel with the chosen model, and its second closes the sheet by clearing the flag.
        if (showModelSheet.value) {
            AIModelBottomSheet(
                currentModel.value,
                modelList,
                { model: AIModel -> viewModel.selectModel(model) },
                { showModelSheet.value = false }
            )
        }

        if (showLoginDialog.value) {
            CreateLoginDialog(this, "chat_gen") { showLoginDialog.value = false }
        }
    }

    // 主体部分（消息历史）
    @Composable
    fun MessageList() {
        val context = LocalContext.current
        val view = LocalView.current
        // collectAsState turns the flow into state, so each change to the message list recomposes
        // the LazyColumn and re-keys the effects below.
        val messages = viewModel.messages.asStateFlow().collectAsState()
        // Keyed on the list value, so a fresh derived state is made for every new list. The
        // snapshotFlow below sees the count through it.
        val messageCount = remember(messages.value) { derivedStateOf { messages.value.size } }
        val streamingText = viewModel.streamingText.collectAsState()
        val listState = rememberLazyListState()
        val keyboardVisible = remember { mutableStateOf(false) }

        // 初始化播放器
        val exoPlayer = rememberExoPlayer(LocalLifecycleOwner.current.lifecycle)
        // One position state and the one player are created here and handed to every
        // ChatMessageItem, so all rows share them rather than each having its own.
        val playPosition = remember { mutableLongStateOf(0L) }

        // 监听软键盘显示状态
        DisposableEffect(Unit) {
            // Runs on every global layout pass, such as when the keyboard opens or closes. Missing
            // root insets count as "keyboard hidden" because of the == true comparison.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                keyboardVisible.value = ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Removes the listener when MessageList leaves composition, so the view tree stops
            // calling into state that is no longer shown.
            onDispose {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

        // 滚动到最新消息
        val lastTaskId = messages.value.lastOrNull()?.taskId
        LaunchedEffect(lastTaskId) {
            // Every scroll effect checks for a non-empty list first. When the list is empty, the
            // only row is the suggestions item, and size - 1 would be -1.
            if (messages.value.isNotEmpty()) {
                listState.animateScrollToItem(messages.value.size - 1)
            }
        }
        // Re-scrolls when the keyboard shows or hides, because the visible height of the list
        // changes then.
        LaunchedEffect(keyboardVisible.value) {
            if (messages.value.isNotEmpty()) {
                listState.animateScrollToItem(messages.value.size - 1)
            }
        }
        // Collects the count for as long as MessageList is shown and jumps without animation, so
        // that a count change also scrolls when the last taskId is unchanged.
        LaunchedEffect(Unit) {
            snapshotFlow { messageCount.value }.collect { count ->
                if (count > 0 && messages.value.isNotEmpty()) {
                    listState.scrollToItem(messages.value.size - 1)
                }
            }
        }
        // Jumps to the last row on each change to the streamed text, so a reply stays in view
        // while it grows.
        LaunchedEffect(streamingText.value) {
            if (messages.value.isNotEmpty()) {
                listState.scrollToItem(messages.value.size - 1)
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // The suggestions row appears only while there are no messages. With messages present,
            // index size - 1 is therefore always the last message.
            if (messages.value.isEmpty()) {
                item { ComposeSuggestions() }
            }
            items(messages.value) { message: ChatMessage ->
                ChatMessageItem(message, exoPlayer, context, playPosition)
            }
        }
    }

    @Composable
    fun ModelSelector(
        model: AIModel,
        onInputChanged: (String) -> Unit
    ) {
        val context = LocalContext.current
        val view = LocalView.current
        // Same pattern as in InputBar. The constant key makes this effect run once on entry.
        val loginState = remember { derivedStateOf { 0 } }
        val showLoginDialog = remember { mutableStateOf(false) }

        LaunchedEffect(loginState.value) {
            showLoginDialog.value = false
        }

        // The bottom padding of 30.dp lifts both the column and the send button off the bottom
        // edge, and heightIn keeps the panel at least 99.dp tall.
        Box(
            modifier = Modifier.fillMaxWidth()
                .heightIn(min = 99.dp)
                .background(Color(0xFF2B292E), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(bottom = 30.dp)
        ) {
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                // 已选图片
                if (imageUri != Uri.EMPTY) {
                    Box(
                        modifier = Modifier.padding(start = 15.dp, top = 10.dp)
                            .size(45.dp)
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(imageUri).build(),
                            contentDescription = "图片",
                            modifier = Modifier.size(60.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .align(Alignment.BottomStart),
                            contentScale = ContentScale.Crop
                        )
                        Image(
                            painterResource(2131230946),
                            "",
                            modifier = Modifier.align(Alignment.TopEnd)
                                .clickable(onClick = AIChatAction(this@AIChatActivity, 2))
                        )
                    }
                }

                // 输入框
                TextField(
                    value = inputText,
                    onValueChange = { text -> onInputChanged(text) },
                    modifier = Modifier.fillMaxWidth()
                        .padding(end = 50.dp)
                        .onFocusChanged { },
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                    placeholder = {
                        Text("Ask anything", color = Color.Gray)
                    },
                    suffix = {},
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color(0xFF2B292E),
                        unfocusedContainerColor = Color(0xFF2B292E),
                        cursorColor = Color.White,
                        focusedIndicatorColor = Color(0xFF2B292E),
                        unfocusedIndicatorColor = Color(0xFF2B292E),
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White
                    )
                )

                // 图片选择按钮
                if (model.code == "doubao-1.5-vision-lite" && imageUri == Uri.EMPTY) {
                    Image(
                        painterResource(2131230935),
                        "",
                        modifier = Modifier.padding(start = 15.dp)
                            .clickable {
                                // Opens the system photo picker restricted to images. The result
                                // arrives in imagePickerLauncher's callback.
                                imagePickerLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }
                    )
                }
            }

            // 发送按钮
            if (inputText.isNotEmpty()) {
                Image(
                    painterResource(2131231169),
                    "",
                    modifier = Modifier.align(Alignment.BottomEnd)
                        .debounceClickable(1200L) {
                            // The cast is safe-cast and the call null-safe, so a missing service
                            // just skips hiding the keyboard.
                            val inputMethodManager =
                                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                            // sendMessage must read inputText and imageUri before the next two
                            // lines clear them. Clearing them first would send an empty text and
                            // Uri.EMPTY.
                            viewModel.sendMessage(context, model, inputText, imageUri, deepThinkEnabled, AIChatAction(this@AIChatActivity, 5))
                            inputText = ""
                            imageUri = Uri.EMPTY
                            // Setting this last shows the stop row in InputBar until the stop
                            // button or the end of the reply clears it.
                            isGenerating = true
                        }
                )
            }
        }

        if (showLoginDialog.value) {
            CreateLoginDialog(this, "chat_gen") { showLoginDialog.value = false }
        }
    }

    @Composable
    override fun renderContent() {
        // The derived value is constant, so the history loads once when this content first
        // composes.
        val loginState = remember { derivedStateOf { 0 } }
        LaunchedEffect(loginState.value) {
            viewModel.loadHistory()
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }

        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Black, RectangleShape)
        ) {
            // Drawn first in the Box, so the cropped background image sits behind everything else.
            Image(painterResource(2131230936), "", contentScale = ContentScale.Crop)

            // The 160.dp bottom padding keeps the end of the list clear of the input area, which
            // is drawn over the bottom of the same Box.
            Column(
                Modifier.fillMaxSize()
                    .padding(bottom = 160.dp)
            ) {
                // Takes only the top inset from paddingValues, so the title bar clears the status
                // area. Back ends the activity.
                TitleBar(
                    Modifier.padding(top = paddingValues.calculateTopPadding()),
                    "AI聊天助手",
                    Color.White,
                    onBackClick = { finish() }
                )

                // 消息列表
                MessageList()
            }

            // 输入区域
            Box(
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                InputBar()
            }
        }
    }

    /** The compiled form's name for the isGenerating setter (AIChatAction kinds 0, 5, 6). */
    fun setLoginDialogVisible(visible: Boolean) {
        // Writes isGenerating, the flag behind the stop row. Passing true shows the row, and
        // passing false removes it.
        isGenerating = visible
    }

    /**
     * Gives outside code read access to the deep-think flag, which it cannot get through
     * InputBar's chip.
     */
    fun isDeepThinkEnabled(): Boolean = deepThinkEnabled
}
