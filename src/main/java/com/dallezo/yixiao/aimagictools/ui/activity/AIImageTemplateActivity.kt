/*
 * Shows a template showcase over a black background with a logo and title bar: a two-column
 * staggered grid of SceneData cards, filled by the view model's getTemplateList when the grid
 * first composes. Tapping a card records its index and opens the detail screen through
 * SceneNavigationAction with a result launcher, and a RESULT_OK reply is handed on as this
 * activity's own result. Each card's bottom bar starts ImageGenerateTabActivity instead. The
 * companion's TemplateCard drives the card composable through an explicit Composer and change
 * flags.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.ui.callbacks.SceneNavigationAction
import state.MutableSceneList
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.SceneData
import ext.clickCircleRipple
import titlebar.TopBar as TitleBar
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity as ImageGenerateTabActivity

/**
 * 图片模版页面
 */
class AIImageTemplateActivity: BaseActivity() {

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setLoading(true)
        Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
            Image(
                painter = painterResource(R.drawable.dallezo_ice_app_logo),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TitleBar(title = "作品展示", titleColor = Color.White, onBack = { finish() })
                TemplateList()
            }
        }
    }

    @Composable
    override fun renderContent() {
    }

    @Composable
    fun TemplateList(){
        // viewModels runs on every composition and yields a fresh Lazy each time, but the
        // activity's ViewModelStore hands back the same AIViewModel, so the loader call and the
        // list read reach one instance.
        val viewModelLazy = viewModels<AIViewModel>()
        val context = LocalContext.current
        // Last tapped card position, -1 before any tap; remember keeps it across recompositions of
        // the grid.
        val adapterIndex = remember { mutableIntStateOf(-1) }
        val lazyListState = rememberLazyStaggeredGridState()
        val viewModel = viewModelLazy.value
        // Result of the detail screen: on RESULT_OK its data Intent becomes this activity's
        // result, so the caller of this page receives it; any other code leaves the current result
        // untouched.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
            }
        }
        // Keyed on Unit, so the list is requested once per composition of the grid; recreating the
        // activity, as on rotation, requests it again.
        LaunchedEffect(Unit) {
            viewModelLazy.value.getTemplateList()
        }
        val templateList = viewModel.templateList
        // Two fixed columns; each card's height comes from its own ratio, so the staggered layout
        // lets columns grow unevenly, with 15 dp between cards in both directions.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp),
            state = lazyListState,
            verticalItemSpacing = 15.dp,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The cast inside onClick requires templateList to be a MutableSceneList at runtime;
            // any other list type makes the tap throw ClassCastException.
            itemsIndexed(templateList) { index, item ->
                TemplateCard(item, onLike = { }, onClick = {
                    adapterIndex.intValue = index
                    // The template's detail screen, with the list and the tapped position (SceneNavigationAction kind 2).
                    SceneNavigationAction(context, templateList as MutableSceneList, index, launcher, 2).invoke()
                })
            }
        }
    }

    /**
     * The card's width is the column width and its height is that width divided by the scene's
     * ratio, e.g. ratio 0.75 on a 160 dp column gives about 213 dp; the ratio must be above zero
     * or aspectRatio throws. Taps outside the bottom bar go to onClick.
     */
    @Composable
    fun TemplateCard(it: SceneData, onLike: () -> Unit, onClick: () -> Unit){
        val context = LocalContext.current
        // ARGB with alpha 0x33, about 20% opaque, used as both the ambient and the spot colour of
        // the bar's shadow.
        val shadowColor = Color(0x3392C8FA)
        val scope = rememberCoroutineScope()
        val firstState = remember { mutableStateOf<Any?>(null) }
        val secondState = remember { mutableStateOf<Any?>(null) }
        val imageSize = remember { mutableStateOf(Size.Zero) }
        val imageRect = remember { mutableStateOf(Rect.Zero) }
        LaunchedEffect(imageSize.value) {
        }
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(it.ratio).clip(RoundedCornerShape(10.dp)).clickable { onClick() }
        ){
            // photoUrl is both the disk and the memory cache key, so cards sharing a URL reuse one
            // cached image; allowHardware(false) makes Coil decode into software bitmaps, and Crop
            // fills the card without distorting the photo.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(it.photoUrl)
                    .diskCacheKey(it.photoUrl)
                    .memoryCacheKey(it.photoUrl)
                    .allowHardware(false)
                    .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                onSuccess = { },
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier.padding(5.dp).fillMaxWidth().height(30.dp)
                    .background(Color(0x90CDCDCD), RoundedCornerShape(10.dp))
                    .shadow(
                        elevation = 3.dp,
                        shape = RoundedCornerShape(10.dp),
                        clip = true,
                        ambientColor = shadowColor,
                        spotColor = shadowColor
                    )
                    .align(Alignment.BottomCenter)
            ){
                Box(modifier = Modifier.fillMaxSize().clickCircleRipple {
                    // it here resolves inside clickCircleRipple's lambda, so it is the card's
                    // SceneData only as long as that lambda declares no parameter of its own.
                    ImageGenerateTabActivity.activityStart(this@AIImageTemplateActivity, it)
                }){
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Image(painter = painterResource(R.drawable.dallezo_ability_sys_clip), contentDescription = "")
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(text = "生成同款", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                    // Drawn after the Row, so this star image, stretched to the bar with
                    // FillBounds, lies on top of the icon and label.
                    Image(
                        painter = painterResource(R.drawable.ic_creative_star),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
    }

    companion object {
        /*
         * TemplateCard in compiled form (LazyItemContent2 variant 2, with the composer and its
         * flags): a tap first keeps the card's index, then opens its detail screen, as the
         * source-form grid's onClick does; called through a composable lambda.
         */
        @Suppress("UNCHECKED_CAST")
        fun TemplateCard(
            activity: AIImageTemplateActivity, scene: SceneData, onSelect: Any, onOpen: Any, composer: Composer, changed: Int
        ) {
            // The card is wrapped in a composable lambda that is cast to a function of Composer
            // and Int and called directly. Only the lowest bit of changed passes on, e.g. 6
            // becomes 0 and 7 becomes 1. onSelect and onOpen must be no-argument functions, or the
            // cast throws on tap.
            val content: @Composable () -> Unit = {
                activity.TemplateCard(scene, onLike = { }, onClick = {
                    (onSelect as () -> Any?)()
                    (onOpen as () -> Any?)()
                })
            }
            (content as (Composer, Int) -> Unit)(composer, changed and 1)
        }
    }
}
