/*
 * Hosts the app's Compose UI and the system-level setup around it. onCreate makes the window
 * edge-to-edge, registers the WeChat OpenSDK API, installs a double-press back handler, and then
 * sets MainScreen as the content. MainScreen owns the NavController and maps the current route to
 * a tab index, which BottomNavigationBar uses to highlight a tab and to decide where a click
 * navigates. The activity-level loginDialogVisible state is shared by the bar and the scaffold: it
 * blurs the whole screen and disables the tabs while the login dialog is up. It changes only
 * through setLoginDialogVisible. The one viewModel instance is passed to every screen.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import ext.thenIf

import session.UserSession as PreferenceUtil

import wx.WxApiHolder

class MainActivity: AppCompatActivity() {

    /**
     * Built with its constructor rather than a provider, so each activity instance, including one
     * recreated after a configuration change, gets a new view model.
     */
    @JvmField val viewModel = MainViewModel()

    /**
     * Compose state kept on the activity so MainScreen (for the blur) and BottomNavigationBar (for
     * the enabled flag) both read the same value; it is written only through
     * setLoginDialogVisible.
     */
    private val loginDialogVisible = mutableStateOf(false)

    companion object{
        private const val APP_ID = "YOUR_WECHAT_APP_ID"

        /** The index of the tab shown first (home); BadgeContentLambda reads it. */
        const val DEFAULT_TAB = 0

        /** The compiled form's MainActivity.MainScreen(activity, viewModel) (MainContentLambda kind 0): the activity's MainScreen. */
        @Composable
        fun MainScreen(activity: MainActivity, viewModel: MainViewModel) {
            activity.MainScreen(viewModel)
        }

        /**
         * The compiled form's MainActivity.Content(activity, viewModel, $composer, $changed)
         * (ComposableRecomposeLambda kind 0): the activity's MainScreen, called through a composable lambda.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun Content(activity: MainActivity, viewModel: MainViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
            // The lambda is cast and called with the composer directly; changed and 1 keeps only
            // the lowest bit, so for example a changed of 6 (binary 110) is passed as 0.
            val content: @Composable () -> Unit = { activity.MainScreen(viewModel) }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
        }
    }

    // 上次按下返回键的时间，两次返回退出应用
    var time: Long = 0

    /**
     * The window and SDK are set up before setContent, so the first composition already draws
     * behind the system bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // With decor fitting turned off, content extends under the bars, and the Scaffold's
        // innerPadding passed to NavHost is what keeps the screens clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.Transparent.toArgb()
        window.navigationBarColor = Color.Transparent.toArgb()
        // Status bars stay visible with light icons (isAppearanceLightStatusBars false), while
        // navigation bars are hidden; a swipe shows them for a moment and then they hide again.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            show(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
            isAppearanceLightStatusBars = false
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // 1. 创建 IWXAPI 实例
        val wxapi = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // Stored in the holder so the broadcast receiver below, which has no other reference, can
        // re-register through it.
        WxApiHolder.api = wxapi

        // 2. 注册应用
        wxapi?.registerApp(APP_ID)
        // Each refresh broadcast makes the app register its APP_ID again on the shared API
        // instance.
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                WxApiHolder.api?.registerApp(APP_ID)
            }
        }
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // From API 33 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_EXPORTED lets broadcasts sent by another app reach it, while older versions
        // take 0.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED)
        } else this.registerReceiver(receiver, filter, null, null, 0)

        // 添加返回键处理
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The first press only stores the time, and a second press within 2000 ms finishes the
            // activity. Example: with time 0, a press at 10,000 gives 10,000 > 2000, so time
            // becomes 10,000. A press at 11,500 gives 1,500 and finishes. A press at 12,500
            // instead would give 2,500 and restart the window.
            override fun handleOnBackPressed() {
                val now = System.currentTimeMillis()
                if (now - time > 2000) {
                    time = now
                } else {
                    finish()
                }
            }
        })

        setContent {
            MainScreen(viewModel)
        }
    }

    @Composable
    fun MainScreen(
        viewModel: MainViewModel,
    ) {
        val navController = rememberNavController()
        // The flow starts as null, so before the first back-stack entry the route is null and the
        // home tab is selected.
        val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)

        val currentDestination = navBackStackEntry?.destination?.route

        // Route names must match those given to composable below; any other route, or null, falls
        // back to index 0.
        val selectedNavigationIndex = when (currentDestination) {
            "home" -> 0
            "square" -> 1
            "record" -> 2
            "mine" -> 3
            else -> 0
        }

        // 页面可以隐藏底部导航栏
        val isBottomBarHidden = remember { mutableStateOf(false) }

        // The value is read during composition, and the LaunchedEffect keyed on it runs again
        // whenever a recomposition sees a different value.
        val isLoggedIn = PreferenceUtil.isLoggedIn
        LaunchedEffect(isLoggedIn) {
            // 未登录时回到首页
            val route = navController.currentDestination?.route
            // Sends a logged-out user to home unless they are already there or no destination
            // exists yet.
            if (!isLoggedIn && route != null && route != "home") {
                navController.navigate("home")
            }
        }

        // While the login dialog flag is set, the whole scaffold, bar included, is blurred by 10
        // dp.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp)
                .thenIf(loginDialogVisible.value) { blur(10.dp) },
            // 底部导航栏
            bottomBar = {
                if (!isBottomBarHidden.value) {
                    // The login flag is passed so that tab clicks can ask for login instead of
                    // navigating.
                    BottomNavigationBar(selectedNavigationIndex, isLoggedIn, navController)
                }
            },
            content = { innerPadding ->
                NavHost(
                    navController = navController,
                    startDestination = "home",
                    modifier = Modifier.padding(innerPadding),
                    enterTransition = {
                        EnterTransition.None
                    },
                    exitTransition = {
                        ExitTransition.None
                    },
                ) {
                    // Only HomeScreen gets the callback, so the hidden flag keeps the value home
                    // last set while other routes are shown.
                    composable("home") {
                        HomeScreen(
                            viewModel = viewModel,
                            onBottomBarHiddenChange = { hidden ->
                                isBottomBarHidden.value = hidden
                            }
                        )
                    }
                    composable("square") {
                        SquareScreen(
                            viewModel = viewModel
                        )
                    }
                    composable("record") {
                        RecordsScreen(
                            viewModel = viewModel
                        )
                    }
                    // Back from this screen finishes the whole activity rather than popping to
                    // another tab.
                    composable("mine") {
                        MineScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onBack = { this@MainActivity.finish() },
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun BottomNavigationBar(
        selectedIndex: Int,
        isLoggedIn: Boolean,
        navController: NavController,
    ) {
        // The context is needed by CreateLoginDialog, and the lifecycle owner by the resume
        // observer below.
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The derived state wraps the activity-level flag, so each item's enabled value follows
        // it.
        val isLoginDialogVisible = remember { derivedStateOf { loginDialogVisible.value } }

        val titles = listOf(
            "首页",
            "灵感广场",
            "我的作品",
            "我的"
        )
        // Resource ids in tab order, parallel to titles; the checked list supplies the icon for
        // the selected tab at the same index.
        val icons = listOf(2131231073, 2131231505, 2131231448, 2131231302)
        val checkedIcons = listOf(2131231076, 2131231506, 2131231450, 2131231303)
        val selectedColor = Color.White
        val unselectedColor = Color(0xFF9C9C9C)

        // Any nonzero loginState opens the dialog when this effect runs, while 0 leaves it closed.
        val loginState = PreferenceUtil.loginState
        val showLoginDialog = remember { mutableStateOf(false) }
        LaunchedEffect(loginState) {
            // 登录状态变化时弹出登录框
            if (loginState != 0) {
                showLoginDialog.value = true
                setLoginDialogVisible(true)
            }
        }

        // On each resume with a logged-in user, the blur and disabled state are cleared, but
        // showLoginDialog keeps its value. The observer is removed when the bar leaves composition
        // or the owner changes.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && PreferenceUtil.isLoggedIn) {
                    setLoginDialogVisible(false)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // The dismiss callback clears both the local show flag and the activity-level flag, so the
        // dialog, blur and disabled tabs all go away together.
        if (showLoginDialog.value) {
            CreateLoginDialog(context) {
                showLoginDialog.value = false
                setLoginDialogVisible(false)
            }
        }

        // The dark Box gives the 75 dp bar its colour; the Surface on top is transparent and adds
        // only elevation and shadow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp)
                .background(Color(0xFF1E1E1E))
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp)
                    .align(Alignment.BottomCenter)
                    .background(Color.Transparent),
                color = Color.Transparent,
                contentColor = Color.Transparent,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp,
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A click by a logged-out user opens the login dialog whatever tab was tapped.
                    // A logged-in user who taps another tab navigates there, for example index 2
                    // to "record". Tapping the current tab does nothing. launchSingleTop stops a
                    // second copy of a destination that is already on top.
                    titles.forEachIndexed { index, title ->
                        NavigationBarItem(
                            selected = selectedIndex == index,
                            enabled = !isLoginDialogVisible.value,
                            onClick = {
                                if (!isLoggedIn) {
                                    showLoginDialog.value = true
                                    setLoginDialogVisible(true)
                                } else if (selectedIndex != index) {
                                    val route = when (index) {
                                        1 -> "square"
                                        2 -> "record"
                                        3 -> "mine"
                                        else -> "home"
                                    }
                                    navController.navigate(route) {
                                        launchSingleTop = true
                                    }
                                }
                            },
                            icon = {
                                Icon(
                                    painterResource(
                                        id = if (selectedIndex == index) checkedIcons[index] else icons[index]
                                    ),
                                    contentDescription = title,
                                    tint = Color.Unspecified,  // 使用原始图标颜色
                                )
                            },
                            label = {
                                Text(
                                    title,
                                    color = if (selectedIndex == index) selectedColor else unselectedColor,
                                    fontSize = 12.sp,
                                    style = TextStyle(
                                        lineHeightStyle = LineHeightStyle(
                                            alignment = LineHeightStyle.Alignment.Center,
                                            trim = LineHeightStyle.Trim.None
                                        )
                                    )
                                )
                            },
                            alwaysShowLabel = true,
                            colors = NavigationBarItemDefaults.colors(
                                indicatorColor = Color.Transparent
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sole writer of loginDialogVisible, called by the tab clicks, the loginState effect, the
     * resume observer and the dialog's dismiss callback.
     */
    fun setLoginDialogVisible(visible: Boolean) {
        loginDialogVisible.value = visible
    }

    /** The compiled form's scene-loading flag: ClickActionLambda kind 3 clears it when it opens a scene's generator. */
    private val sceneLoading = mutableStateOf(false)

    /**
     * Updates the Compose state behind sceneLoading.
     */
    fun setSceneLoading(loading: Boolean) {
        sceneLoading.value = loading
    }

    /** The compiled form's startup flag: VivoDelayCheck sets it 500 ms after the start (not on VIVO devices). */
    private val startupReady = mutableStateOf(false)

    /**
     * Updates the Compose state behind startupReady.
     */
    fun setStartupReady(ready: Boolean) {
        startupReady.value = ready
    }

    /**
     * The compiled form's MainContent(tab, restricted, onSelect, $composer, $changed) (RecomposeUpdater
     * kind 0): the compiled bottom bar, AppScaffoldContent over NavBarContentLambda, with this screen's
     * tab titles, icons and colours (as BottomNavigationBar); an item hands its tab to [onSelect], or
     * shows a restricted user the underage toast. The selected-tab state is the view model's.
     */
    fun MainContent(
        tab: Int, restricted: Boolean, onSelect: app.common.IntValueCallback,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        // These are the same titles and icon ids as in BottomNavigationBar, in the same tab order.
        val titles = listOf("首页", "灵感广场", "我的作品", "我的")
        val icons = listOf(2131231073, 2131231505, 2131231448, 2131231302)
        val checkedIcons = listOf(2131231076, 2131231506, 2131231450, 2131231303)
        // The colours are passed as the Long form of their packed Color value, white for the
        // selected tab and grey for the rest, and the view model's selectedTab is handed over as
        // the current tab state.
        app.ui.callbacks.AppScaffoldContent(
            tab, restricted, this, onSelect, checkedIcons, icons, titles,
            Color.White.value.toLong(), Color(0xFF9C9C9C).value.toLong(),
            viewModel.selectedTab.value, this, viewModel.selectedTab, viewModel.selectedTab
        ).invoke(composer, changed)
    }
}
