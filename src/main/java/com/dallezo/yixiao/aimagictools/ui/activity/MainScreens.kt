package com.dallezo.yixiao.aimagictools.ui.activity

import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.aitools.ErrorConsumer
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import session.UserSession
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneValue
import com.ql.recovery.bean.ResourceExt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.home.scene.GuideClickLambda
import app.home.scene.LoadAiToolsJob
import app.home.scene.LoadMessageMenuJob
import app.home.scene.DelayedCloseJob
import app.home.scene.LoadSupportMenuJob
import app.home.scene.ResourceItemRow
import app.home.scene.ResourceListItem
import androidx.compose.foundation.lazy.LazyColumn
import app.home.scene.WorksContent
import app.ui.callbacks.ResourceLauncher
import app.ui.callbacks.ClickActionLambda
import kotlinx.coroutines.CoroutineScope
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.toMutableStateList
import app.model.AIMode
import app.ui.callbacks.TemplateLauncher
import androidx.compose.runtime.rememberUpdatedState
import app.util.GsonHolder
import app.ui.callbacks.StartActivityLambda
import app.home.scene.MediaScreens

/*
 * The four tabs of MainActivity. Home lists the tools and the scenes of the server's UI config;
 * the square shows the concept scenes (MediaScreens); my works lists the user's works (WorksContent); mine shows
 * the user and the menus.
 */

@Composable
fun HomeScreen(viewModel: MainViewModel, onBottomBarHiddenChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.loadUiConfig()
        onBottomBarHiddenChange(false)
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, LoadAiToolsJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("首页", color = Color.White, fontSize = 20.sp)
        // The image and video guides open through GuideClickLambda (kind 0 image, 1 video).
        val activity = LocalActivity.current
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("AI图片生成", color = Color.White, fontSize = 16.sp,
                modifier = Modifier.clickable(onClick = GuideClickLambda(0, null, activity, false)))
            Text("AI视频生成", color = Color.White, fontSize = 16.sp,
                modifier = Modifier.clickable(onClick = GuideClickLambda(1, null, activity, false)))
        }
        // The tools open their screens through ResourceLauncher: kind 0 knows the image tools,
        // kind 1 the others.
        Row(modifier = Modifier.fillMaxWidth()) {
            viewModel.aiTools.forEach { entry ->
                val tool = entry as Resource
                Column(
                    modifier = Modifier.weight(1f).clickable(
                        onClick = ResourceLauncher(
                            ResourceExt(tool.type, tool.icon, tool.name, ""),
                            context,
                            if (tool.type == "ImageFix") 0 else 1
                        )
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painterResource(tool.icon), contentDescription = null, modifier = Modifier.size(40.dp))
                    Text(tool.name, color = Color.White, fontSize = 11.sp)
                }
            }
        }
        // A scene's template opens its generator at that template with the scene's list (ClickActionLambda
        // kind 3: 照片跳舞 the dancing screen, AI创意特效 the photo effects); the flag it clears is the
        // compiled home's scene dialog, which this home does not show.
        val sceneDialog = remember { mutableStateOf(false) }
        // A dancing or effect scene's name opens its template screen with the scene's templates
        // (TemplateLauncher: variant 0 dancing, 1 effects); the other names open nothing.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        viewModel.homeScenes.forEach { scene ->
            val variant = when ((scene as SceneValue).en) {
                AIMode.PhotoDance.key -> 0
                AIMode.Template2Video.key -> 1
                else -> -1
            }
            Text(
                scene.name,
                color = Color.White,
                fontSize = 16.sp,
                modifier = if (variant < 0) Modifier else Modifier.clickable {
                    TemplateLauncher(context, scene.data.toMutableStateList(), launcher, variant).invoke()
                }
            )
            val sceneList = scene.data.toMutableStateList()
            scene.data.forEachIndexed { index, template ->
                Text(
                    template.title,
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable(
                        onClick = { ClickActionLambda(activity as MainActivity, template, context, sceneList, sceneDialog, mutableIntStateOf(index))() }
                    )
                )
            }
        }
    }
}

/**
 * The square (灵感广场): the engine categories and their concept scenes (MediaScreens.MainScreen);
 * the nav host pads the tab already.
 */
@Composable
fun SquareScreen(viewModel: MainViewModel) {
    MediaScreens.MainScreen(PaddingValues(0.dp), viewModel)
}

@Composable
fun RecordsScreen(viewModel: MainViewModel) {
    WorksContent(PaddingValues(0.dp), viewModel, null) { }
}

/**
 * The mine tab: the user (or the login entry), VIP status and credits, the account settings entry
 * and the menus. User type 0 means nobody is logged in; a change to another value hides the login
 * dialog, loads the user and fetches the unread message count (DelayedCloseJob).
 */
@Composable
fun MineScreen(modifier: Modifier, viewModel: MainViewModel, onBack: () -> Unit) {
    val activity = LocalActivity.current
    val loginState = UserSession.getUserType()
    val showLoginDialog = remember { mutableStateOf(false) }
    val unreadCount = remember { mutableIntStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, LoadMessageMenuJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, LoadSupportMenuJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(loginState, DelayedCloseJob(viewModel, rememberUpdatedState(loginState), showLoginDialog, unreadCount, null) as suspend CoroutineScope.() -> Unit)
    // The stored user is read again whenever the login state changes.
    val userInfo = remember(loginState, UserSession.isLoggedIn) {
        if (loginState == 0) null else MMKV.defaultMMKV().decodeParcelable("user_info", UserInfo::class.java)
    }
    val status = UserSession.getAccountStatus()
    Column(
        modifier = modifier.background(Color.Black).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (loginState == 0) {
            Text(
                "点击登录",
                color = Color.White,
                fontSize = 20.sp,
                modifier = Modifier.clickable { showLoginDialog.value = true }
            )
        } else {
            Text(userInfo?.nickname ?: UserSession.userName.value, color = Color.White, fontSize = 20.sp)
            Text("ID：" + (userInfo?.id ?: UserSession.userId()), color = Color(0xFF999999), fontSize = 12.sp)
        }
        // The membership row opens the subscription management (the current order, or 开通会员 when there is none);
        // logged out, the login dialog opens.
        Text(
            if (userInfo?.isVip == true) "VIP会员" else "开通会员",
            color = Color(0xFFB7B0FF),
            fontSize = 14.sp,
            modifier = Modifier.clickable {
                if (loginState == 0) {
                    showLoginDialog.value = true
                } else {
                    activity?.startActivity(Intent(activity, SubscribeManagerActivity::class.java))
                }
            }
        )
        if (status != null) {
            Text("灵感值：" + (status.times - status.usageTimes), color = Color.White, fontSize = 14.sp,
                modifier = Modifier.clickable { StartActivityLambda(activity, 1)() })
        }
        // SwitchAction kind 21: logged out, the login dialog opens; otherwise the account settings.
        Text(
            "账号设置",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth().clickable {
                if (loginState == 0) {
                    showLoginDialog.value = true
                } else {
                    activity?.startActivity(Intent(activity, AccountSettingActivity::class.java))
                }
            }
        )
        // The message menu (messages, privacy, terms, subscription agreement, about) opens its
        // screens through MenuClickAction kind 2 (ResourceItemRow); logged out, messages ask for the
        // login instead. The support entries (feedback, customer service, teenager mode) open theirs
        // through ResourceClickAction (ResourceListItem); logged out, customer service asks for the
        // login instead.
        val messageMenu = rememberUpdatedState(viewModel.messageMenu.map { it as Resource })
        val loginStatus = rememberUpdatedState(loginState)
        val supportMenu = viewModel.supportMenu.map { it as Resource }
        val messageRow = ResourceItemRow(activity, messageMenu, loginStatus, showLoginDialog, unreadCount, viewModel)
        val supportRow = ResourceListItem(supportMenu, activity, loginState, UserSession.teenagerPwdEnabled.value, showLoginDialog)
        LazyColumn {
            items(messageMenu.value.size) { index -> messageRow(this, index) }
            items(supportMenu.size) { index -> supportRow(this, index) }
        }
    }
    if (showLoginDialog.value && activity != null) {
        CreateLoginDialog(activity) { showLoginDialog.value = false }
    }
}
