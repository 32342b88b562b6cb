/*
 * Shows a two-stage bottom-sheet flow for writing a story: an input sheet where the user types or
 * picks a prompt, then a result sheet holding the generated story. CreateAIStoryCreateSheet owns
 * the shared state. CreateEditWidget pushes every prompt change up through onContentChanged into
 * content, and the generate button sends that content to ApiHelper.generateStory. The reply is
 * stored and shown in CreateAIStoryResultSheet, which keeps its own editable copy and hands it
 * back through onConfirm, while regenerate repeats the request with the same prompt. Each request
 * shows a loading HUD on the BaseActivity and dismisses it in both the success and the failure
 * callback.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.content.Intent
import android.util.ArrayMap
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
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
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.Prompt
import com.tencent.mmkv.MMKV
import common.TitleBar
import app.config.AppConfig.accessToken
import widget.GradientButton
import app.render.RxUtils.applySchedulers
import app.aitools.AiApi as ApiHelper
import app.aitools.ServiceProvider as RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.GsonHolder.GSON
import app.widget.BottomSheetDialog as CustomBottomSheet
import com.dallezo.yixiao.aimagictools.ui.widget.IconTextButton
import widget.InputTextField
import widget.PromptList
import app.ui.ComposeHelper.tabKey as subscribeSource

@Composable
fun CreateAIStoryCreateSheet(activity: BaseActivity, viewModel: AIViewModel,
                                             onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Latest prompt text reported by CreateEditWidget. Both the generate button and regenerate
    // send it, so it only stays current while the widget keeps calling onContentChanged.
    var content by remember { mutableStateOf("") }
    // Text of the last successful generation, shown by the result sheet. Only a success callback
    // replaces it.
    var storyContent by remember { mutableStateOf("") }
    var showResult by remember { mutableStateOf(false) }
    // The result sheet is composed only while showResult is true. Clearing the flag before a
    // regenerate removes it, so the next success composes a fresh sheet that copies the new
    // storyContent.
    if (showResult) {
        CreateAIStoryResultSheet(storyContent,
            onDismiss = { showResult = false },
            onReGenerate = {
                showResult = false
                activity.showLoading("生成中...")
                ApiHelper.generateStory(content, { bodyString ->
                    activity.dismissHud()
                    // The success value arrives untyped. This cast requires generateStory to
                    // deliver a String and throws otherwise.
                    storyContent = bodyString as String
                    showResult = true
                }, {
                    // On failure only the HUD closes. showResult was already cleared, so the
                    // result sheet stays hidden and the user is back on the input sheet.
                    activity.dismissHud()
                })
            },
            onConfirm = { fullStory ->
                showResult = false
                onConfirm.invoke(fullStory)
            })
    }
    CustomBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            TitleBar(modifier = Modifier, title = "AI创作故事", titleColor = Color.White,
                onBackClick = { onDismiss.invoke() })
            CreateEditWidget(viewModel, onContentChanged = { value ->
                content = value
            })
            Spacer(modifier = Modifier.height(20.dp))
            // Sends whatever content holds at click time, with no check for empty text.
            GradientButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                text = "生成故事",
                brush = Brush.horizontalGradient(listOf(Color(0xFFFFA991), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                cornerRadius = 12.dp,
                textColor = Color.DarkGray,
                onClick = {
                    activity.showLoading("生成中...")
                    ApiHelper.generateStory(content, { bodyString ->
                        activity.dismissHud()
                        // Same handling as regenerate: store the reply, then set showResult so the
                        // result sheet appears above this one.
                        storyContent = bodyString as String
                        showResult = true
                    }, {
                        // A failed request leaves the input sheet as it was, with only the HUD
                        // removed.
                        activity.dismissHud()
                    })
                })
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAIStoryResultSheet(storyContent: String, onDismiss: () -> Unit, onReGenerate: () -> Unit, onConfirm: (String) -> Unit) {
    // Rejecting the Hidden target means the sheet cannot be swiped away. Closing goes through the
    // title bar's back action, which calls onDismiss.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden })
    // Editable copy of the story, starting empty until the effect below fills it.
    var content by remember { mutableStateOf("") }
    // Keyed on a constant, so it runs once per entry into composition. A change to storyContent
    // while the sheet stays shown is not copied, which is why the parent removes and re-adds the
    // sheet around each regenerate.
    LaunchedEffect(true) {
        content = storyContent
    }
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss.invoke()
        },
        sheetState = sheetState,
        containerColor = Color(0xFF222222),
        contentColor = Color(0xFF222222),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
            Spacer(modifier = Modifier.height(10.dp))
            TitleBar(modifier = Modifier, title = "生成故事结果", titleColor = Color.White,
                onBackClick = { onDismiss.invoke() })
            // Edits change only this local copy. The parent's storyContent stays as the server
            // returned it.
            CreateEditResultWidget(content, onContentChanged = { value ->
                    content = value
            })
            Spacer(modifier = Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Leaves all request handling to the parent through onReGenerate.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "重新生成",
                    brush = Brush.verticalGradient(listOf(Color(0xFFE1DEE6), Color(0xFF605970), Color(0xFF564C6A))),
                    textColor = Color.White,
                    startIcon = painterResource(2131231392),
                    onClick = {
                        onReGenerate.invoke()
                    })
                // Passes the possibly edited local copy, not the original storyContent.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "使用",
                    brush = Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                    textColor = Color.DarkGray,
                    onClick = {
                        onConfirm.invoke(content)
                    })
            }
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Stateless text field for the result. It shows inputValue as given and reports each keystroke, so
 * the caller must store the value and pass it back for the visible text to change.
 */
@Composable
private fun CreateEditResultWidget(inputValue: String, onContentChanged: (String) -> Unit) {
    val activity = LocalActivity.current
    // MMKV reads are not Compose snapshot state, so this derivedStateOf computes once when the
    // widget first composes and does not follow later logins.
    val userId by remember { derivedStateOf { MMKV.defaultMMKV().decodeInt("user_id", 0) } }
    var showLogin by remember { mutableStateOf(false) }
    LaunchedEffect(userId) {
        if (userId > 0) {
            showLogin = false
        }
    }
    if (showLogin && activity != null) {
        CreateLoginDialog(activity, onDismissRequest = { showLogin = false })
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)) {
        Spacer(modifier = Modifier.height(10.dp))
        InputTextField(inputValue, TextStyle(color = Color.White, fontSize = 13.sp),
            "请输入小说故事推文的内容，点击“立即创作”按钮即可一键成片。", onValueChange = {
            onContentChanged.invoke(it)
        })
    }
}

/**
 * Prompt editor that owns the visible text and the preset prompt list, and forwards every change
 * to the parent through onContentChanged.
 */
@Composable
private fun CreateEditWidget(viewModel: AIViewModel, onContentChanged: (String) -> Unit) {
    val activity = LocalActivity.current
    val list = remember { mutableStateListOf<Prompt>() }
    var inputValue by remember { mutableStateOf("") }
    // Read from MMKV when this widget first composes. A zero value means no user is logged in;
    // the inspiration button rereads user_id itself before any request.
    val userId by remember { derivedStateOf { MMKV.defaultMMKV().decodeInt("user_id", 0) } }
    // Read once, like userId. A subscription gained after this widget composes is not seen until
    // it composes again, so the button would still open the subscription screen.
    val isMember by remember { derivedStateOf { MMKV.defaultMMKV().decodeBool("is_member", false) } }
    var showLogin by remember { mutableStateOf(false) }
    LaunchedEffect(userId) {
        if (userId > 0) {
            showLogin = false
        }
    }
    // Seeds three preset prompts once per entry into composition. Clearing first keeps the list at
    // exactly those three entries.
    LaunchedEffect(true) {
        val sceneDataList = list
        sceneDataList.clear()
        sceneDataList.add(Prompt("都市言情", "苏瑶是家小咖啡店的老板娘，她的咖啡里藏着一个秘密配方，能让喝过的人心情愉悦。顾逸尘是常客，也是知名律师，他总在忙碌后到店里放松。一天，顾逸尘发现苏瑶的咖啡配方被竞争对手窃取，他决定帮她。两人在调查中逐渐靠近，顾逸尘被苏瑶的善良打动，苏瑶也被他的温柔吸引。最终，他们联手解决了危机，也收获了爱情。"))
        sceneDataList.add(Prompt("悬疑推理", "女主李薇在午夜接到一通神秘电话，电话那头是她已故的闺蜜小雅。男主周明是私家侦探，李薇找到他帮忙调查。两人发现，这通电话背后隐藏着一个关于背叛和复仇的故事。小雅的死并非意外，而是一场精心策划的谋杀。李薇和周明在追踪真凶的过程中，逐渐揭开了隐藏在黑暗中的秘密，也发现了彼此的真心。"))
        sceneDataList.add(Prompt("玄幻修真", "修真世界中，仙魔两族的战争已经持续了千年。叶尘的家族在一次魔族的袭击中被灭门，他侥幸逃脱并被一位仙族强者收养。在仙族的庇护下，叶尘不断修炼，天赋逐渐展现。他立志消灭魔族，为家族报仇，开始深入研究魔族的弱点，踏上了一条充满挑战的复仇之路。"))
    }
    // Forwards every change of inputValue, including a PromptList selection, which assigns
    // inputValue without calling onContentChanged itself.
    LaunchedEffect(inputValue) {
        onContentChanged.invoke(inputValue)
    }
    if (showLogin && activity != null) {
        CreateLoginDialog(activity, onDismissRequest = { showLogin = false })
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text("用灵感创作故事", modifier = Modifier.align(Alignment.CenterStart),
                color = Color.White, fontSize = 12.sp)
            IconTextButton(Modifier.align(Alignment.CenterEnd), 2131231523, "随时生成灵感",
                TextStyle(color = Color.White, fontSize = 12.sp), onClick = {
                if (MMKV.defaultMMKV().decodeInt("user_id", 0) == 0) {
                    // Zero means logged out: open the login dialog and stop before any request is
                    // built.
                    showLogin = true
                    return@IconTextButton
                }
                activity?.let {
                    if (!isMember) {
                        // Stores "video_gen" in subscribeSource before launching
                        // SubscriptionActivity by its class name. Non-members never reach the
                        // request below.
                        subscribeSource = "video_gen"
                        it.startActivity(Intent().setClassName(it, "com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity"))
                        return@IconTextButton
                    }
                    // Requires the host activity to be a BaseActivity, since the cast throws
                    // otherwise. That activity supplies the loading HUD.
                    val hUDManager = it as BaseActivity
                    hUDManager.showLoading("生成中...")
                    // The body is a JSON object with a single input key set to an empty string,
                    // serialized as {"input":""}.
                    val paramsMap: ArrayMap<String, String> = ArrayMap()
                    paramsMap["input"] = ""
                    val strEntity = GSON.toJson(paramsMap)
                    val body = strEntity.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val baseService = RetrofitClient.getInstance().service
                    // fall back to the stored token when none is held in memory
                    val temp = if (accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        accessToken
                    }
                    val observable = baseService.generateInspiration(temp, body)
                    // applySchedulers wraps the observable before subscribing. On success the
                    // whole response body is read as text into the field and reported to the
                    // parent.
                    applySchedulers(observable).subscribe({ response ->
                        hUDManager.dismissHud()
                        inputValue = response.string()
                        onContentChanged.invoke(inputValue)
                    }, {
                        // On failure the HUD closes and the input text is left unchanged.
                        hUDManager.dismissHud()
                    })
                }
            }, onLongClick = {})
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Typing updates the local text and reports it at once. The effect keyed on inputValue
        // then reports the same value again.
        InputTextField(inputValue, TextStyle(color = Color.White, fontSize = 13.sp),
            "请输入小说故事推文的内容，点击“立即创作”按钮即可一键成片。", onValueChange = { value ->
            inputValue = value
            onContentChanged.invoke(inputValue)
        })
        Spacer(modifier = Modifier.height(15.dp))
        // Choosing a preset replaces the whole input with that prompt's text. The inputValue
        // effect above then forwards it.
        PromptList(list) {
            inputValue = it
        }
    }
}
