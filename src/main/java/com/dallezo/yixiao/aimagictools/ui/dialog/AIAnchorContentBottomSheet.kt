/*
 * Builds two stacked Compose bottom sheets for generating spoken-ad copy. The first sheet collects
 * a topic and a word limit, and the second shows the generated text for editing.
 * CreateAIAnchorContentBottomSheet owns the shared state (input text, limit, result, visibility),
 * and the child widgets push their values up through callbacks. doTask turns the input and limit
 * into a system-plus-user chat request, posts it, joins the "content" field of every returned
 * chunk, and reports back through a callback. The result sheet only appears after that callback
 * has set resultValue and then showResult, and it hands the possibly edited text to onConfirm.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SendMessage
import com.ql.recovery.bean.TextChatMessage
import com.tencent.mmkv.MMKV

import io.reactivex.processors.PublishProcessor

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.aitools.AiApi
import app.aitools.ServiceProvider
import widget.GradientButton
import app.config.AppConfig
import app.render.RxUtils
import app.util.CommonUtils
import app.util.GsonHolder
import app.widget.BottomSheetDialog as CreateBottomSheet
import widget.InputTextField
import widgets.SheetTitleBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAIAnchorContentBottomSheet(
    activity: BaseActivity,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    // Mirrors the text typed in CreateEditWidget; the field keeps its own copy and only sends
    // changes up, so this value is never pushed back down.
    var inputValue by remember { mutableStateOf("") }
    var resultValue by remember { mutableStateOf("") }
    // Starts at 100 to match CreateLimitWidget's initial selection, so doTask receives 100 if the
    // user never taps a chip.
    var limit by remember { mutableIntStateOf(100) }
    var showResult by remember { mutableStateOf(false) }

    // The result sheet is composed on top of the input sheet; dismissing it only clears
    // showResult, so the input sheet and its values remain.
    if (showResult) {
        CreateGenerateResultSheet(
            storyContent = resultValue,
            onDismiss = { showResult = false },
            onReGenerate = {
                showResult = false
                doTask(activity, inputValue, limit) {
                    resultValue = it
                    showResult = true
                }
            },
            onConfirm = {
                showResult = false
                onConfirm(it)
            }
        )
    }

    // onDismiss is forwarded unchanged, so closing this sheet discards the input and any result
    // held in this composable's state.
    CreateBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            SheetTitleBar(
                leftIcon = null,
                title = "AI生成口播文案",
                titleColor = Color.White,
                rightIcon = 2131231183,
                onLeftClick = { onDismiss() },
                onRightClick = { onDismiss() }
            )
            CreateEditWidget {
                inputValue = it
            }
            // Chips report their value as a string, so it is parsed back here; the values come
            // from a fixed integer list, so toInt does not fail.
            CreateLimitWidget {
                limit = it.toInt()
            }
            Spacer(modifier = Modifier.height(20.dp))
            val gradient = Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFFFFA991),
                    Color(0xFFFFFFFF),
                    Color(0xFFBEB8FF)
                )
            )
            GradientButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                text = "生成口播文案",
                brush = gradient,
                cornerRadius = 12.dp,
                textColor = Color.Black,
                onClick = {
                    doTask(activity, inputValue, limit) {
                        resultValue = it
                        showResult = true
                    }
                }
            )
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

@Composable
private fun CreateEditWidget(onContentChanged: (String) -> Unit) {
    // Local state drives the visible text; it is not seeded from the parent, so it starts empty
    // whenever this widget enters composition.
    var inputValue by remember { mutableStateOf("") }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)) {
        Text(
            text = "文案主题和要求",
            color = Color.White,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(5.dp))
        InputTextField(
            inputValue, TextStyle(
                color = Color.White,
                fontSize = 12.sp
            ),
            "请输入文案主题和要求，例如：我是卖赣南脐橙的，请从产地、颜色、口感、营养价值等角度帮我创作一份产品介绍的口播文案，我要发在社交媒体上。"
        ) {
            inputValue = it
            onContentChanged(inputValue)
        }
    }
}

@Composable
private fun CreateEditResultWidget(inputValue: String, onContentChanged: (String) -> Unit) {
    val activity: Activity? = LocalActivity.current
    // Reads the stored user id from MMKV, with 0 when none is stored; only a positive id counts as
    // logged in below.
    val userId by remember { derivedStateOf { MMKV.defaultMMKV().decodeInt("user_id", 0) } }
    var showLogin by remember { mutableStateOf(false) }

    // Keyed on userId, so this effect runs on entry and again only if the derived id changes,
    // clearing the login flag once an id is present.
    LaunchedEffect(userId) {
        if (userId > 0) {
            showLogin = false
        }
    }

    // The login dialog needs an Activity, so it is skipped when LocalActivity provides none.
    if (showLogin && activity != null) {
        CreateLoginDialog(activity) {
            showLogin = false
        }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)) {
        Spacer(modifier = Modifier.height(10.dp))
        // The field shows the inputValue parameter and keeps no state of its own, so edits appear
        // only because the caller writes them back into the value it passes in.
        InputTextField(
            inputValue, TextStyle(
                color = Color.White,
                fontSize = 13.sp
            ),
            "请输入小说故事推文的内容，点击“立即创作”按钮即可一键成片。"
        ) {
            onContentChanged(it)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreateGenerateResultSheet(
    storyContent: String,
    onDismiss: () -> Unit,
    onReGenerate: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    var content by remember { mutableStateOf("") }
    // The editable copy is taken from storyContent when the sheet enters composition.
    // Later changes to storyContent while the sheet stays shown replace the field's text.
    LaunchedEffect(storyContent) {
        content = storyContent
    }
    // With no drag handle and zero content insets, the sheet closes only through onDismissRequest
    // or the title bar icons, which all call onDismiss.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color(0xFF222222),
        contentColor = Color(0xFF222222),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            SheetTitleBar(
                leftIcon = null,
                title = "生成结果",
                titleColor = Color.White,
                rightIcon = 2131230952,
                onLeftClick = { onDismiss() },
                onRightClick = { onDismiss() }
            )
            // Edits round-trip through content, so the confirm button sends the edited text, not
            // the original storyContent.
            CreateEditResultWidget(inputValue = content) {
                content = it
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 重新生成
                val gradient1 = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFE1DEE6),
                        Color(0xFF605970),
                        Color(0xFF564C6A)
                    )
                )
                // Only calls onReGenerate; the parent hides this sheet and reshows it with fresh
                // text when the request succeeds.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "重新生成",
                    brush = gradient1,
                    textColor = Color.White,
                    startIcon = painterResource(R.drawable.img_return_arrow),
                    onClick = { onReGenerate() }
                )

                // 确定使用
                val gradient2 = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF)
                    )
                )
                // Passes the current edited content to onConfirm; the parent hides this sheet
                // before forwarding it.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "使用",
                    brush = gradient2,
                    textColor = Color.Black,
                    onClick = {
                        onConfirm(content)
                    }
                )
            }
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

@Composable
private fun CreateLimitWidget(onLimitTap: (String) -> Unit) {
    // Options are fixed here; each label is rendered as the number followed by 字, for example
    // "200字".
    val limits = arrayListOf(100, 200, 300, 400)
    // The initial selection of 100 must stay equal to the parent's default limit; otherwise the
    // highlighted chip and the limit actually sent would disagree.
    var limit by remember { mutableIntStateOf(100) }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)) {
        Text(
            text = "字数要求",
            color = Color.White,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(5.dp))
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp) // 项之间间距
        ) {
            // One fixed row of four chips that scrolls horizontally if they do not fit the width.
            items(limits.size) { index ->
                val lin = limits[index]
                // The selected chip is drawn white with black text, and the others dark gray with
                // white text.
                val selected = limit == lin
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(if (selected) Color.White else Color.DarkGray, RoundedCornerShape(14.dp))
                        .clickable {
                            // The parent is notified before the local highlight changes. Tapping
                            // the already selected chip sends the same value again.
                            onLimitTap(lin.toString())
                            limit = lin
                        }
                        .padding(horizontal = 15.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "${lin}字",
                        color = if (selected) Color.Black else Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Sends one chat request built from inputValue and limit, and calls onResult with the joined
 * response text. A loading HUD covers the call, and the failure path shows an error instead of
 * calling onResult.
 */
internal fun doTask(
    activity: BaseActivity,
    inputValue: String,
    limit: Int,
    onResult: (String) -> Unit
) {
    // Blank or whitespace-only input stops here with a toast; no request is made, no HUD is shown
    // and onResult is never called.
    if (inputValue.isBlank()) {
        CommonUtils.showToast(activity, "请输入文案主题和要求")
        return
    }
    val systemMsg =
        TextChatMessage(
            "你是一个专业的口播文案生成助手，能够根据用户的产品特点和要求，精准地创作出吸引人的口播文案。请根据用户提供的产品信息和文案要求，生成简洁、生动的口播文案，文案字数需符合用户指定的范围。你只需要输出口播文案内容，其他内容不需要输出。",
            "system"
        )
    // The limit is appended to the user text, for example input "橙子" with limit 200 becomes "橙子
    // 。字数小于200字".
    val userMsg =
        TextChatMessage("$inputValue 。字数小于${limit}字", "user")
    val messages = ArrayList<TextChatMessage>()
    messages.add(systemMsg)
    messages.add(userMsg)
    // The system message comes first and the user message second, in the order the list was
    // filled; the model name and third argument are passed through as given.
    val message = SendMessage(messages, "deepseek-v3", "disabled")
    // The HUD shown here is dismissed inside the callback on both the success and the error path.
    activity.showLoading("生成中...")
    // Only a null value is treated as failure. A successful response with no content yields an
    // empty string, which still reaches onResult.
    val callback: (String?) -> Unit = { t ->
        activity.dismissHud()
        if (t == null) {
            activity.showError("生成文案失败")
        } else {
            onResult(t)
        }
    }
    val processor: PublishProcessor<String> = PublishProcessor.create()
    val buffer = StringBuffer()
    // The parser is reached through AiApi, so its buffer is cleared before each request so that
    // leftover data from an earlier response is not mixed into this one.
    AiApi.jsonParser.clearBuffer()
    val json = GsonHolder.gson.toJson(message)
    val body: RequestBody =
        json!!.toRequestBody("application/json; charset=utf-8".toMediaType())
    val service = ServiceProvider.getInstance().getService()
    // Prefer the configured token, otherwise fall back to the stored one
    val token = if (AppConfig.accessToken.isBlank()) {
        // MMKV may return null, so that case collapses to an empty token string.
        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
    } else {
        AppConfig.accessToken
    }
    // The request is posted with the chosen token and JSON body, and the call is wrapped by
    // RxUtils.applySchedulers before subscribing.
    val observable = RxUtils.applySchedulers(service.postWork(token, body))
    // The whole body is read before the parser runs. Each chunk's "content" is appended, and a
    // chunk without it adds nothing, so chunks {"content":"你"} and {"content":"好"} give "你好".
    observable.subscribe({ response ->
        AiApi.jsonParser.parseJsonChunks(response.string()).forEach { buffer.append(it.get("content")?.asString ?: "") }
        callback(buffer.toString())
    }, {
        // Any error from the request or stream reports null, which shows the failure message.
        callback(null)
    })
}
