/*
 * Shows a full-screen video walkthrough of the app's features and ends on a membership offer page
 * that can start a purchase or open the main screen. GuideContent holds the screen state: a
 * LazyValueProvider value tracks the current step, one remembered ExoPlayer plays a playlist of
 * asset videos, and a key-value flag decides whether the walkthrough starts at the first step or
 * jumps straight to the offer. On the offer step the bottom button opens the login dialog, calls
 * purchaseProduct with the weekly product found in the fetched list, or calls jumpToMain and
 * finishes. The activity fields selectedProduct and startTime carry values from the composable
 * into those click handlers.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.aitools.TypedWrapper as ActivityCallbackLambda
import app.aitools.AiApi
import app.aitools.CallbackAction
import app.aitools.OrderApi
import app.model.GuideStep as LazyValueProvider
import app.ui.lambda.rememberExoPlayer
import app.ui.callbacks.GuideState
import session.UserSession
import widget.GradientButton
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.ResourceExt
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.media3.common.MediaItem
import androidx.media3.ui.compose.PlayerSurface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Hosts the guide screen inside BaseActivity, whose renderContent and renderBody hooks supply the
 * Compose content.
 */
class GuideActivity : BaseActivity() {
    /**
     * Wall-clock time in milliseconds of the last offer-button press by a logged-in user; it stays
     * 0 until then.
     */
    var startTime: Long = 0

    @JvmField val viewModel : MainViewModel = MainViewModel()
    var pageState: GuideState? = null

    @Composable
    override fun renderContent() {
        // A new GuideState, built from this activity, is assigned each time renderContent runs.
        pageState = GuideState(this)
    }

    /**
     * Written while the offer step composes, with the first product whose periodType is 1, and
     * read by the button's click handler. It is never set back to null, so a later recomposition
     * without such a product keeps the earlier choice.
     */
    var selectedProduct: Product? = null
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Passes false and null to BaseActivity's status-bar helper on every recomposition of the
        // body, before the black surface is drawn.
        setStatusBarStyle(false, null)
        Surface(
            modifier = Modifier.fillMaxSize().background(Color.Black)
        ) {
            // The top inset in dp is passed as a plain Float so GuideContent can place its
            // top-aligned title, close icon and sound icon that far down plus 10 dp.
            GuideContent(paddingValues.calculateTopPadding().value)
        }
    }

    /**
     * 购买产品
     *
     * @param product 要购买的产品
     */
    fun purchaseProduct(product: Product) {
        // 确保 AiApi 单例已创建
        if (AiApi.instance == null) {
            // The second null test inside the lock stops two threads that both passed the outer
            // check from assigning the instance twice.
            synchronized(AiApi::class) {
                if (AiApi.instance == null) {
                    AiApi.instance = AiApi
                }
            }
        }
        // The non-null assertion throws if instance is still null at this point.
        AiApi.instance!!
        val id = product.id
        // Builds the order callback from this activity and the value 23; the order result arrives
        // through CallbackAction, not as a return value.
        val callback = ActivityCallbackLambda(this, 23)
        OrderApi.createOrder(id, CallbackAction(callback, this))
    }

    fun jumpToMain(){
        // Both extras are read from the activity's own launch intent before the local val below
        // shadows the name intent; read after that line, they would come from the new, empty
        // Intent.
        val key = intent.getStringExtra("key")
        val param = intent.getStringExtra("param")
        // Forwards "key" and "param" to MainActivity, as null if the guide was launched without
        // them. This method does not finish the guide; the caller does.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("key", key)
        intent.putExtra("param", param)
        startActivity(intent)
    }

    @Composable
    fun GuideContent(height: Float) {
        // The cast assumes the composable is hosted by an Activity; the close icon and the button
        // use it to finish the screen.
        val context = LocalActivity.current as Activity
        // The derived value is the constant 0, so stepState keeps the same value after the first
        // composition.
        val stepStateHolder = remember { derivedStateOf { 0 } }
        val stepState by stepStateHolder
        // Wraps UserSession.isLoggedIn so the offer button and the status-bar effect read the
        // login flag through one remembered state.
        val buttonAlpha = remember { derivedStateOf { UserSession.isLoggedIn } }
        val alpha by buttonAlpha
        // 当前引导步骤
        val switchProgress = remember { mutableStateOf(LazyValueProvider.ONE) }
        val progress by switchProgress
        // 自动播放标记
        val autoPlayEnabled = remember { mutableStateOf(true) }
        val isAutoPlay by autoPlayEnabled
        
        // 商品列表
        val homeScenes = remember { mutableStateListOf<Product>() }
        
        // 登录弹窗显示状态
        val showMembershipDialog = remember { mutableStateOf(false) }
        
        // The remembered player survives recompositions. PlayerSurface renders it, and the effect
        // and click handlers below drive it.
        var player = rememberExoPlayer(this, repeatMode = 1)
        // 声音开关状态
        val isSoundOn = remember { mutableStateOf(true) }

        // Screen height in dp, used to size the offer step's video to 60 percent of the screen; an
        // 800 dp screen gives a 480 dp tall player.
        val screenHeightDp = LocalConfiguration.current.screenHeightDp

        // 每个步骤对应的引导视频
        val videoRefs = arrayListOf<Uri>(
            Uri.parse("file:///android_asset/video/guide_1.mp4"),
            Uri.parse("file:///android_asset/video/guide_2.mp4"),
            Uri.parse("file:///android_asset/video/guide_3.mp4"),
            Uri.parse("file:///android_asset/video/guide_4.mp4"),
            Uri.parse("file:///android_asset/video/guide_5.mp4")
        )
        // 每个步骤的标题
        val stepTitles = arrayListOf(
            "AI图片/视频生成", "小说推文一键成片", "123口播数字人", "AI创意特效"
        )
        // 每个步骤的副标题
        val stepSubTitles = arrayListOf(
            "创意无限，一键呈现精彩视界",
            "轻松打造专属影视片段",
            "只需对镜头说123，快速生成带货视频",
            "照片“动”起来，变身天使或孙悟空"
        )
        // 会员功能列表
        val stepShortCopies = arrayListOf(
            ResourceExt("", R.drawable.ic_product_ai_image_video, "AI图片/视频生成", "创意一键生成"),
            ResourceExt("", R.drawable.ic_product_123_digital_human, "123口播数字人", "只需说123, 生成带货视频"),
            ResourceExt("", R.drawable.ic_product_ai_novel_promo, "小说推文一键成片", "生成爆款小说视频"),
            ResourceExt("", R.drawable.ic_product_ai_creative_effects, "AI创意特效", "照片动起来，人物变身"),
            ResourceExt("", R.drawable.ic_product_ai_image_editing, "AI改图", "老照片恢复, 消除路人"),
            ResourceExt("", R.drawable.ic_product_multi_function, "多种功能任意使用", "加入会员，立即体验"),
        )

        // 处理视频播放
        androidx.compose.runtime.LaunchedEffect(isAutoPlay) {
            // The product list is fetched through a callback that replaces the whole snapshot
            // list. That recomposes the offer step, which then looks for a weekly product.
            AiApi.getProductList { homeScenes.clear(); homeScenes.addAll(it as List<Product>) }
            // All five videos load as one playlist, so a step change only moves the playlist index
            // instead of loading a new source.
            player.setMediaItems(videoRefs.map { MediaItem.fromUri(it) })
            // Playback starts at the item whose index equals the current step's ordinal, at
            // position 0 ms.
            player.seekTo(switchProgress.value.ordinal, 0)
            player.prepare()
            if (autoPlayEnabled.value) {
                player.play()
            }
            // The first showing starts the tour; a later one goes straight to the offer.
            if (getKv().decodeBool("show_guide", false)) {
                // If show_guide is already true, the screen opens on FIVE with the player moved to
                // the fifth video (index 4).
                switchProgress.value = LazyValueProvider.FIVE
                player.seekTo(4, 0)
            } else {
                // On the first visit the flag is stored as true and the tour stays at the starting
                // step, so the tour appears only until that flag is saved.
                getKv().encode("show_guide", true)
            }
        }

        androidx.compose.runtime.LaunchedEffect(stepState) {
            // The dialog is hidden only when the step value is not 0.
            if (stepStateHolder.value != 0) {
                showMembershipDialog.value = false
            }
        }

        androidx.compose.runtime.LaunchedEffect(alpha) {
            // Runs whenever the login flag value changes, and reapplies the renderBody status-bar
            // style only when it reads true, for example after logging in from the dialog.
            if (buttonAlpha.value) {
                setStatusBarStyle(false, null)
            }
        }

        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0E0F12))) {
            // FIVE shows a shorter video under a close icon. Every other step shows full-screen
            // video with a title pair and a sound toggle.
            when (progress) {
                LazyValueProvider.FIVE -> {
                    PlayerSurface(
                        player,
                        Modifier.fillMaxWidth().height((screenHeightDp * 0.6).dp),
                        2
                    )
                    Image(
                        painter = painterResource(2131230952),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 15.dp, top = (height + 10).dp)
                            .align(Alignment.TopStart)
                            .clickable { context.finish() }
                    )
                }
                else -> {
                    PlayerSurface(player, Modifier.fillMaxSize(), 2)
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = (10 + height).dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title and subtitle lists are indexed by the step's ordinal and hold
                        // four entries each, for ordinals 0 to 3.
                        Text(
                            text = stepTitles[progress.ordinal],
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = stepSubTitles[progress.ordinal],
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // 声音开关
                    Image(
                        painter = painterResource(if (isSoundOn.value) 2131231500 else 2131231499),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = (10 + height).dp, end = 15.dp)
                            .clickable {
                                // Flips the sound flag and sets the player volume straight to 1 or
                                // 0; the same flag chooses which icon is drawn.
                                isSoundOn.value = !isSoundOn.value
                                player.volume = if (isSoundOn.value) 1f else 0f
                            }
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Offer-only content, drawn above the button: a gradient header image, the feature
                // grid and the price line.
                if (progress == LazyValueProvider.FIVE) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(90.dp)
                            .background(Brush.verticalGradient(listOf(Color(0), Color(0xFF0E0F12)))),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painter = painterResource(2131231054), contentDescription = "")
                    }
                    // With two fixed columns, the six feature entries form three rows, with 25 dp
                    // between rows.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.background(Color(0xFF0E0F12)).padding(15.dp),
                        verticalArrangement = Arrangement.spacedBy(25.dp)
                    ) {
                        // Each ResourceExt is destructured by position into icon, title and
                        // content; a null title or content shows as empty text.
                        items(stepShortCopies) { item ->
                            val (_, icon, title, content) = item
                            Column {
                                Image(painter = painterResource(icon), contentDescription = null)
                                Text(text = title.orEmpty(), color = Color.White, fontSize = 14.sp)
                                Text(text = content.orEmpty(), color = Color(0xFF999999), fontSize = 10.sp)
                            }
                        }
                    }
                    // 默认选中按周订阅的商品
                    val product = homeScenes.firstOrNull { it.periodType == 1 }
                    // With no weekly product, for example before the list arrives, no price line
                    // is drawn and selectedProduct is left unchanged.
                    if (product != null) {
                        selectedProduct = product
                        // The price is formatted with two decimals and the origin price with none,
                        // using Locale.CHINA. A price of 9.9 and an origin price of 29 read as
                        // ¥9.90 and ¥29.
                        val text = "新用户首周仅需¥${
                            String.format(Locale.CHINA, "%.2f", product.price.toDouble())
                        }，到期后按¥${
                            String.format(Locale.CHINA, "%.0f", product.originPrice.toDouble())
                        }/周自动续费，可随时取消。每周赠送200灵感值"
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                                .wrapContentHeight(),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                }
                // The label shows the start text on FIVE and the next-step text on every other
                // step.
                GradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 30.dp)
                        .height(55.dp),
                    text = if (progress == LazyValueProvider.FIVE) "开始体验" else "下一步",
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFFFFA991), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                    ),
                    textColor = Color.Black,
                    onClick = {
                        if (switchProgress.value == LazyValueProvider.FIVE) {
                            // Purchase, or the jump to the main screen, happens only when the
                            // user is logged in (buttonAlpha). Otherwise the login dialog is opened.
                            if (buttonAlpha.value) {
                                // Taking the timestamp before branching records it for both the
                                // purchase path and the jump path.
                                startTime = System.currentTimeMillis()
                                val currentProduct = selectedProduct
                                // With a product chosen, the screen stays open while the order is
                                // created. Without one, the guide hands over to MainActivity and
                                // closes.
                                if (currentProduct != null) {
                                    // 有选中商品，执行购买流程
                                    purchaseProduct(currentProduct)
                                } else {
                                    // 无选中商品，进入主页
                                    jumpToMain()
                                    context.finish()
                                }
                            } else {
                                // Opening the dialog leaves the step unchanged, so the user can
                                // press the button again after logging in.
                                showMembershipDialog.value = true
                            }
                        } else {
                            // 切换到下一步并播放对应视频
                            switchProgress.value = LazyValueProvider.values()[switchProgress.value.ordinal + 1]
                            // Advancing the step by one ordinal and the playlist by one item keeps
                            // the shown step and the playing video paired. This works because the
                            // effect started the player at the step's ordinal.
                            player.seekToNextMediaItem()
                        }
                    }
                )
            }
        }

        // 显示登录弹窗
        if (showMembershipDialog.value) {
            // Composed after the Box whenever the flag is set; its lambda closes the dialog by
            // clearing that flag.
            CreateLoginDialog(this) {
                showMembershipDialog.value = false
            }
        }
    }
}
