/*
 * Builds the AI image-editing screen as a Compose activity. renderBody lays out a black page with
 * a toolbar and a one-item list, and hands the shared photo Uri, prompt text, login status and
 * login-dialog flag to ImageFixItemContent; it shows the login dialog while that flag is set.
 * ImagePickerPreview lets the user pick one gallery image, asking for the media-read permission
 * first when needed, and can clear the choice again. ExampleSection shows eight example cards in a
 * one-row horizontal grid; each ResultCard opens a before/after comparison dialog and hands the
 * example's description to its caller on confirm.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.ImageComparisonDialog

import app.ui.callbacks.ImageFixItemContent
import ext.thenIf
import state.defaultLoginStatus
import titlebar.TopBar as Toolbar

/**
 * renderContent and renderBody override BaseActivity members, and loadingState, read in
 * renderBody, also comes from that base class.
 */
class AIImageFixActivity : BaseActivity() {

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }
        // Uri.EMPTY stands for "no photo chosen". ImagePickerPreview tests for exactly this value
        // and writes it back when the selection is cleared.
        val image = remember { mutableStateOf(Uri.EMPTY) }
        val prompt = remember { mutableStateOf("") }
        // Wrapping defaultLoginStatus in derivedStateOf lets reads of loginStatus.value be
        // tracked, so the LaunchedEffect below restarts each time the status value changes.
        val loginStatus = remember { derivedStateOf { defaultLoginStatus } }
        val showLoginDialog = remember { mutableStateOf(false) }

        // 登录状态变化时决定是否弹出登录对话框
        LaunchedEffect(loginStatus.value) {
            // loginStatus follows the session, so a login made in the dialog (status 1) closes it.
            if (loginStatus.value > 0) {
                // Any value above 0 counts as logged in, for example 1. A value of 0 or below
                // leaves the flag as it is, so this effect never opens the dialog.
                showLoginDialog.value = false
            }
        }
        // The dialog exists only while it is part of the composition, so setting the flag to false
        // removes it on the next recomposition.
        if (showLoginDialog.value) {
            // Closing the dialog clears the flag; the start button opens it again while logged out.
            CreateLoginDialog(this, "img_gen") { showLoginDialog.value = false }
        }

        // Modifier order matters here. The black background is drawn before the padding, so it
        // also fills the area under the top inset. The blur covers the whole column. Only the top
        // padding from paddingValues is applied.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black, RectangleShape)
                .thenIf(loadingState.value) { blur(8.dp) }
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            Toolbar(
                title = "AI改图",
                titleColor = Color.White,
                onBack = { finish() }
            )
            LazyColumn(
                modifier = Modifier.padding(top = 10.dp).then(Modifier.fillMaxSize())
            ) {
                // The photo, the examples (confirming one copies its description into prompt,
                // replacing any earlier text), the prompt field and the start button.
                item {
                    // The same state holders are passed by reference, so writes made inside
                    // ImageFixItemContent show up here, for example the login-dialog flag. The
                    // item's LazyItemScope and 0 are the arguments to invoke.
                    ImageFixItemContent(this@AIImageFixActivity, image, 0, prompt, loginStatus, showLoginDialog).invoke(this, 0)
                }
            }
        }
    }

    @Composable
    internal fun ExampleSection(onItemClick: (String) -> Unit) {
        val context = LocalContext.current
        // exampleTitles and exampleDescriptions are matched by index. Adding an example means
        // adding an entry to both lists plus the two drawables named after its index.
        val exampleTitles = listOf(
            "清晰度增强",
            "老照片修复",
            "消除路人",
            "修改光线",
            "修改表情",
            "修改人物",
            "修改发型",
            "修改风格"
        )
        val exampleDescriptions = listOf(
            "提升照片清晰度，增强分辨率，优化对比度，锐化细节，让模糊画面变得清晰，呈现更锐利的图像效果。",
            "全面修复老照片，褪色修复，划痕消除，褶皱抚平，破损填补，细节增强，恢复照片原貌，重现历史瞬间。",
            "移除照片中多余的路人，确保主体人物和背景环境完整无损，填补后的区域自然融合，不留痕迹。",
            "模拟自然光线，调整光线方向，模拟自然光照射效果，让照片看起来更加真实，主体人物的光影更加自然。",
            "将人物表情修改为微笑，调整人物的嘴角上扬，让笑容更加自然，同时调整眼睛和脸颊的肌肉，使整个表情更加和谐。",
            "减少皱纹，提亮肤色，让皮肤更加光滑，同时调整发型和服装，使人物看起来更有活力。",
            "将人物的头发添加卷度，调整卷发的松紧度和方向，让发型更加时尚。",
            "将照片风格改为吉卜力风格，让画面色彩更加柔和且富有层次，整体色调偏向温暖的水彩风格，添加细腻的光影效果，营造出梦幻般的童话氛围，让照片仿佛是从吉卜力动画中截取的画面。"
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
        ) {
            Text(
                text = "改图示例",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(20.dp))
            // 单行横向滚动的示例列表
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.heightIn(max = 100.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Drawables are looked up by a name built from the index. For example, index 2
                // gives image_fix_example_2_before and image_fix_example_2_after in the drawable
                // type of this package.
                items(exampleTitles.size) { index ->
                    val beforeRes = context.resources.getIdentifier(
                        "image_fix_example_${index}_before", "drawable", context.packageName
                    )
                    val afterRes = context.resources.getIdentifier(
                        "image_fix_example_${index}_after", "drawable", context.packageName
                    )
                    // ResultCard's parameter names don't match what is passed. originalUrl gets
                    // the title, resultUrl gets the description, and checkFixType and
                    // currentContentId get the before and after drawables. exampleIndex also gets
                    // the after drawable, and isShowLoginDialog forwards the description to
                    // onItemClick.
                    ResultCard(
                        originalUrl = exampleTitles[index],
                        resultUrl = exampleDescriptions[index],
                        checkFixType = beforeRes,
                        currentContentId = afterRes,
                        exampleIndex = afterRes,
                        isShowLoginDialog = { onItemClick(exampleDescriptions[index]) }
                    )
                }
            }
        }
    }

    @Composable
    internal fun ImagePickerPreview(image: Uri, setImage: (Uri) -> Unit) {
        val context = LocalContext.current
        val activityOfCompose = LocalActivity.current
        // The launcher is remembered across recompositions. A null uri, returned when the user
        // leaves the picker without choosing, leaves the current image unchanged.
        val launchGallery = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                setImage(uri)
            }
        }
        // Only a granted result opens the picker. On denial nothing happens, and tapping the
        // placeholder again asks again.
        val launchPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                launchGallery.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .fillMaxWidth()
                .height(200.dp)
                .background(
                    color = Color(0xFF232325),
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    width = 0.5.dp,
                    color = Color(0xFF54565B),
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The when compares image with Uri.EMPTY by equality, so any other Uri shows the
            // preview branch.
            when (image) {
                Uri.EMPTY -> {
                    Image(
                        painter = painterResource(R.drawable.ic_image_pick_open_bg),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // 有读取图片权限时直接打开相册，否则先申请权限
                            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // From API 33 (TIRAMISU) up, image access uses READ_MEDIA_IMAGES;
                                // older releases use READ_EXTERNAL_STORAGE.
                                Manifest.permission.READ_MEDIA_IMAGES
                            } else {
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                            // If no activity is available, the check is skipped and the permission
                            // request runs. Its callback still opens the picker if the permission
                            // is granted.
                            if (activityOfCompose != null &&
                                ContextCompat.checkSelfPermission(activityOfCompose, permission) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                launchGallery.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            } else {
                                launchPermission.launch(permission)
                            }
                        }
                    )
                }

                else -> {
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        // Coil loads the chosen Uri asynchronously and crops it to fill its
                        // bounds.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(image)
                                .build(),
                            contentDescription = "图片",
                            modifier = Modifier.align(Alignment.BottomStart),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // 清除已选图片
                    Image(
                        painter = painterResource(R.drawable.ic_change_pic_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(3.dp)
                            .align(Alignment.TopEnd)
                            .clickable { setImage(Uri.EMPTY) }
                    )
                }
            }
        }
    }

    /**
     * 示例卡片，点击后弹出对比图对话框
     */
    @Composable
    fun ResultCard(
        originalUrl: String,
        resultUrl: String,
        checkFixType: Int,
        currentContentId: Int,
        exampleIndex: Int,
        isShowLoginDialog: () -> Unit
    ) {
        // Each card remembers its own flag, so only the tapped example's dialog opens.
        val showDialog = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .size(83.dp)
                .aspectRatio(0.8924731f)
                .clickable { showDialog.value = true }
        ) {
            // The card shows the exampleIndex drawable, which ExampleSection fills with the
            // example's after picture.
            Image(
                painter = painterResource(exampleIndex),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
            // The 40 dp strip fades from Color(0), which is fully transparent, to opaque
            // near-black at the bottom, so the white title stays readable over the picture.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0),
                                Color(0xFF090805)
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = originalUrl,
                    modifier = Modifier.padding(bottom = 5.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        if (showDialog.value) {
            // Two callbacks follow the description and the two drawables. The first runs
            // isShowLoginDialog before closing the dialog; the trailing one only closes it.
            ImageComparisonDialog(
                resultUrl,
                checkFixType,
                currentContentId,
                {
                    isShowLoginDialog()
                    showDialog.value = false
                }
            ) {
                showDialog.value = false
            }
        }
    }

    companion object {
        /*
         * ResultCard in compiled form (LazyItemContent2 variant 1, with the composer and its
         * flags): the example's title and description, its before/after pictures and the small
         * picture shown on the card, and the callback that takes the description; called through a
         * composable lambda.
         */
        @Suppress("UNCHECKED_CAST")
        fun ResultCard(
            activity: AIImageFixActivity, title: String?, description: String?, beforeRes: Int, afterRes: Int, smallRes: Int,
            onUse: () -> Unit, composer: Composer, changed: Int
        ) {
            // Null title or description becomes an empty string before the instance ResultCard is
            // called. The lambda is then cast to a function of Composer and Int and invoked with
            // only the lowest bit of changed kept, so changed 7 becomes 1 and 6 becomes 0.
            val content: @Composable () -> Unit = {
                activity.ResultCard(title ?: "", description ?: "", beforeRes, afterRes, smallRes) { onUse() }
            }
            (content as (Composer, Int) -> Unit)(composer, changed and 1)
        }
    }
}
