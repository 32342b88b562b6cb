/*
 * Builds the photo-effect screen in Compose: a photo upload card, a horizontally scrolling row of
 * effect templates, and a generate button pinned to the bottom. renderBody owns the chosen image
 * URI, template string, prompt and scene. The child composables report changes upward through
 * onImageChanged and onSceneSelected, and GenerateSection reads the values back as plain
 * arguments. Scenes come from the AIViewModel's sceneDataList, which is handed to SceneListLoader.
 * The first scene is picked automatically once the list fills, and tapping another scene opens a
 * comparison dialog that applies it only on confirm.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import titlebar.TopBar
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoComparisonDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.SceneData
import app.ui.ComposeHelper
import app.ui.AllOptionItem
import app.ui.SceneItem
import app.model.AIMode
import app.util.GsonHolder
import app.ui.callbacks.MenuClickAction
import app.ui.callbacks.PhotoEffectGenerateAction
import app.ui.callbacks.SceneListLoader
import com.google.gson.reflect.TypeToken
import components.GenerateTip
import components.IconTitle
import components.UploadImageBox
import widget.GradientButton
import widget.debounceClickable as clickableSingle
import session.UserSession
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity as HotCasesActivity

/**
 * Activity whose visible UI comes from overriding renderBody of BaseActivity; renderContent is
 * left empty.
 */
class AIPhotoEffectActivity : BaseActivity() {

    @Composable
    fun CreateHotCases(onSceneSelected: (SceneData) -> Unit) {
        val viewModel by viewModels<AIViewModel>()
        val context = LocalContext.current
        val screenWidth = LocalConfiguration.current.screenWidthDp

        // Drives the comparison dialog: set to true by a tap on a scene, and back to false by
        // either dialog button.
        val isShow = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()

        val sceneList = viewModel.sceneDataList

        // A tap sets this before the dialog is confirmed, so after a dismiss it can differ from
        // the scene last reported to the parent.
        val selectedScene = remember { mutableStateOf<SceneData?>(null) }
        // On RESULT_OK from the template list, whatever selectedScene holds at that moment is
        // reported again; the result Intent's data is not read, and a cancel reports nothing.
        val activityResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    selectedScene.value?.let { onSceneSelected(it) }
                }
            }

        LaunchedEffect(Unit) {
            // The templates the caller hands on (scene_list, with the chosen one at scene_position,
            // scrolled to); without them, the effect templates of the UI config.
            SceneListLoader(this@AIPhotoEffectActivity, { it?.let(onSceneSelected) }, listState, lazyOf(viewModel), selectedScene).load()
        }
        // Pick the first case once the list has been loaded
        LaunchedEffect(sceneList.size) {
            // Keyed on the list size. If the list grows from 0 to 12 items, scene 0 is selected
            // and reported once; later size changes leave the choice alone because selectedScene
            // is no longer null.
            if (sceneList.isNotEmpty() && selectedScene.value == null) {
                selectedScene.value = sceneList[0]
                onSceneSelected(sceneList[0])
            }
        }
        // The dialog is composed only while isShow is true and a scene exists; the first lambda
        // confirms and applies the scene, and the second only closes the dialog.
        if (isShow.value) {
            val scene = selectedScene.value
            if (scene != null) {
                VideoComparisonDialog(
                    scene,
                    {
                        isShow.value = false
                        selectedScene.value?.let { onSceneSelected(it) }
                    },
                    {
                        isShow.value = false
                    },
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 15.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTitle(
                    iconRes = R.mipmap.ic_aipainting,
                    title = "照片特效模版",
                    textStyle =
                        TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                )
                Text(
                    text = " | 点击下方素材，查看模版详情",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                )
                val textStyle =
                    TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                // The "all" entry opens HotCasesActivity through the result launcher, so an OK
                // return re-applies the current selection.
                ComposeHelper.AllOptionItem(
                    Modifier.clickableSingle {
                        activityResultLauncher.launch(Intent(context, HotCasesActivity::class.java))
                    },
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    textStyle,
                    16,
                )
            }
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A tap does not apply the scene directly; it records the scene and opens the
                // comparison dialog first.
                items(sceneList) { scene ->
                    ComposeHelper.SceneItem(scene, screenWidth) {
                        selectedScene.value = scene
                        isShow.value = true
                    }
                }
            }
        }
    }

    @Composable
    private fun ImagePickerSection(onImageChanged: (Uri) -> Unit, onSceneSelected: (SceneData) -> Unit) {
        val selectedImageUri = remember { mutableStateOf<Uri>(Uri.EMPTY) }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                ImageUploadArea(
                    selectedImageUri.value,
                    onImageChanged = { uri ->
                        selectedImageUri.value = uri
                        onImageChanged(uri)
                    },
                )
            }
            item {
                CreateHotCases(onSceneSelected)
            }
        }
    }

    @Composable
    fun ImageUploadArea(
        imageUri: Uri?,
        onImageChanged: (Uri) -> Unit,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(360.dp)
                    .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                    .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn first, so the Column with the upload box is layered on top of this background.
            Image(
                painter = painterResource(R.mipmap.bg_img_upload_area),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UploadImageBox(
                    uri = imageUri ?: Uri.EMPTY,
                    size = 240.dp,
                    onImageSelected = { onImageChanged(it) },
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "支持格式：JPG，JPEG，PNG，每个文件最多10MB",
                    color = Color(0xFF999999),
                    fontSize = 11.sp,
                )
            }
        }
    }

    @Composable
    private fun GenerateSection(
        uri: Uri,
        template: String,
        icon: String,
        data: SceneData?,
    ) {
        val context = LocalContext.current
        // Read from UserSession on each recomposition (1 when logged in, 0 when not), so it only
        // changes when something recomposes this function.
        val loginState = if (UserSession.isLoggedIn) 1 else 0

        val showDialog = remember { mutableStateOf(false) }
        if (showDialog.value) {
            // Called with the activity and the "video_gen" tag; its lambda closes the dialog.
            CreateLoginDialog(this, "video_gen") {
                showDialog.value = false
            }
        }
        // Re-runs when loginState changes: once a recomposition sees a logged-in user, any login
        // dialog still open is closed.
        LaunchedEffect(loginState) {
            if (loginState != 0) {
                showDialog.value = false
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            GradientButton(
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                "开始生成",
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF),
                    ),
                ),
                12.dp,
                Color.DarkGray,
            ) {
                // Generating requires a logged-in user, a photo and (for a provider other than kie) a
                // template; GridContentLambda kind 1 then hands MenuClickAction kind 1 the upload, whose
                // EffectCallback opens the loading screen, which submits the effect task.
                PhotoEffectGenerateAction(loginState, uri, context, data, template, this@AIPhotoEffectActivity, showDialog, icon).invoke()
            }
            GenerateTip(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(
        paddingValues: PaddingValues,
    ) {
        DisposableEffect(Unit) {
            onDispose { }
        }

        // Uri.EMPTY until a photo is picked; the template and icon strings stay empty and the
        // scene stays null until CreateHotCases reports its first scene.
        var selectedImageUri by remember { mutableStateOf(Uri.EMPTY) }

        var selectedTemplate by remember { mutableStateOf("") }

        var selectedIcon by remember { mutableStateOf("") }

        var selectedScene by remember { mutableStateOf<SceneData?>(null) }
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.DarkGray),
        ) {
            // FillWidth scales the picture to the screen width behind the top bar and the content.
            Image(
                painter = painterResource(R.mipmap.ic_photo_picture_bg),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                TopBar(
                    title = "照片特效",
                    titleColor = Color.White,
                    onBack = { finish() },
                )
                // Each selected scene sets template from scene.template and icon from
                // scene.prompt, and stores the whole scene, so GenerateSection gets all three
                // values from the same scene.
                ImagePickerSection(
                    onImageChanged = { uri -> selectedImageUri = uri },
                    onSceneSelected = { scene ->
                        selectedTemplate = scene.template
                        selectedIcon = scene.prompt
                        selectedScene = scene
                    },
                )
            }
            // Aligned to the bottom of the outer Box, so the generate section overlaps the lower
            // part of the scrolling column instead of following it.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
            ) {
                GenerateSection(
                    selectedImageUri,
                    selectedTemplate,
                    selectedIcon,
                    selectedScene,
                )
            }
        }
    }

    /** The compiled form's run of the checked generation (PhotoEffectGenerateAction): the action runs at once. */
    fun runAction(action: (Any?) -> Unit) {
        action(Unit)
    }

    companion object {
        // The compiled form's discarded read of the screen's $stable (SceneItemContent kind 0).
        const val CONTENT_FLAG = 0
    }
}
