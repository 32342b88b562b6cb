/*
 * Builds a Compose screen that makes AI images in three modes (single image, several reference
 * images, text only) and hands the job to TaskLoadingActivity. The prompt, single image,
 * picked-image list, mode, model and ratio are held in activity fields. Every page reads and
 * writes these fields, so a prompt typed on one tab also shows on the others. ModeTabs keeps
 * selectedMode in step with the pager, and ModelSelector reloads the models when the mode changes
 * and picks the first. On start, a logged-in user's images are uploaded for the current mode, and
 * the launch methods map the model code to a function type for startTask.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.AIImageModelBottomSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.SceneData
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity as SceneActivity
import modes.AITaskType
import session.UserSession
import common.VideoFunctionType
import components.GenerateTip
import components.ModelItem
import components.PromptTextField
import components.UploadImageBox
import extensions.parseList
import kotlinx.coroutines.launch
import titlebar.TopBar
import widget.GradientButton

class AIImageActivity : BaseActivity() {

    companion object {
        /**
         * Not used anywhere in this class; the result launchers below need no request code.
         */
        const val REQUEST_CODE = 0

        /** Opens the image generation tabs (the guide's entries, a template's "生成同款") with the scene as `scene_data`. */
        fun activityStart(context: Context, sceneData: SceneData? = null) {
            // SceneData goes in as a Serializable extra, and renderBody reads it back with a safe
            // cast. A missing or null scene therefore arrives as null and does not fail.
            context.startActivity(Intent(context, AIImageActivity::class.java).putExtra("scene_data", sceneData))
        }

        /**
         * Shows the picked images (Uris or file paths) in the picker, in their order, before the
         * Uri.EMPTY placeholder that stays last; the images shown before are replaced.
         */
        fun updateImages(activity: AIImageActivity, images: List<Any?>) {
            activity.selectedImages.removeAll { it != Uri.EMPTY }
            // Items that are not a Uri are turned into text and treated as file paths. Inserting
            // at index 0 keeps the given order ahead of the placeholder.
            activity.selectedImages.addAll(0, images.map { it as? Uri ?: Uri.fromFile(java.io.File(it.toString())) })
        }
    }

    /**
     * Shared by all three pages. Each PromptInput writes it, and startTask sends it as "prompt".
     */
    val prompt = mutableStateOf("")
    /**
     * Only the single-image page sets this. It stays Uri.EMPTY until a photo is chosen there.
     */
    val imageUri = mutableStateOf(Uri.EMPTY)
    /**
     * Starts with just the placeholder. New picks are inserted at index 0, so the list runs newest
     * first and the placeholder stays last. ImagePickerSection relies on size 1 meaning nothing
     * has been picked.
     */
    val selectedImages = mutableStateListOf(Uri.EMPTY)
    /**
     * Defaults to the first tab's mode, so ModeTabs finds index 0 on first composition.
     */
    @JvmField val selectedMode = mutableStateOf(AITaskType.ImageToImageSingle)
    /**
     * Stays null until ModelSelector gets a non-empty model list. While it is null, the model card
     * is hidden and neither launch method matches a code.
     */
    @JvmField val selectedModel = mutableStateOf<AIModel?>(null)

    /**
     * A plain field, not Compose state. It is changed only by the model sheet's callback and is
     * sent to startTask as "image_ratio".
     */
    var imageRatio = "9:16"

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }
        val context = LocalContext.current
        val view = LocalView.current
        val interactionSource = remember { MutableInteractionSource() }
        // Read from the intent once, on first composition. The template screen's result then
        // overwrites it, and a result with no data sets it back to null. Here the scene is passed
        // only to ModeTabs, where a non-null value sends the pager to the single-image tab.
        val sceneData = remember { mutableStateOf(intent.getSerializableExtra("scene_data") as? SceneData) }
        // Started from the top bar's action. Whatever scene the template screen returns replaces
        // the current one.
        val sceneLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                sceneData.value = result.data?.getSerializableExtra("scene_data") as? SceneData
            }
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // 点击空白处收起键盘
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
        ) {
            // Drawn first, so it lies behind the tabs and the bottom button section.
            Image(
                painter = painterResource(2131230936),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            // Only the top inset is applied. The start section is placed separately at the bottom
            // of the same Box and is drawn over the pager.
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TopBar(
                    title = "AI图片生成",
                    titleColor = Color.White,
                    actions = {},
                    onBack = { finish() },
                    onActionClick = {
                        sceneLauncher.launch(Intent(context, SceneActivity::class.java))
                    }
                )
                // imePadding shrinks the tab area when the keyboard opens, so the prompt field can
                // stay above it.
                Box(modifier = Modifier.imePadding()) {
                    ModeTabs(sceneData.value)
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Declared after the Column, so it is drawn on top of the pager content at the
                // bottom edge.
                StartGenerationSection()
            }
        }
    }


    @Composable
    fun StartGenerationSection() {
        val context = LocalContext.current
        // Worked out again on each recomposition from UserSession, as 1 when logged in and 0
        // otherwise. The button's branches and the effect below both depend on it.
        val loginState = if (UserSession.isLoggedIn) 1 else 0
        val showLoginPromotionDialog = remember { mutableStateOf(false) }
        if (showLoginPromotionDialog.value) {
            CreateLoginDialog(
                this,
                fromSource = "img_gen",
                onDismissRequest = {
                    showLoginPromotionDialog.value = false
                }
            )
        }
        // Re-runs only when loginState changes. Once a recomposition sees the user logged in, the
        // login prompt closes on its own.
        LaunchedEffect(loginState) {
            if (loginState != 0) {
                showLoginPromotionDialog.value = false
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(10.dp))
            // 开始生成按钮
            GradientButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                text = "开始生成",
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                ),
                cornerRadius = 12.dp,
                textColor = Color.Black,
                onClick = {
                    if (loginState == 0) {
                        // A logged-out user gets only the login dialog. Nothing is uploaded and no
                        // task starts.
                        showLoginPromotionDialog.value = true
                    } else if (getSelectedMode() == AITaskType.ImageToImageSingle) {
                        // Uploads imageUri as it stands, even when no image has been picked; the
                        // task gets the uploaded URL.
                        uploadImage(context, userTag(), imageUri.value) { launchSingleImageTask(it) }
                    } else if (getSelectedMode() == AITaskType.ImageToImageMulti) {
                        // Uploads the list without the Uri.EMPTY placeholder, so only picked images
                        // are sent, newest first; the uploader hands on their URLs as "[a, b]".
                        uploadImages(context, userTag(), ArrayList(selectedImages.filter { it != Uri.EMPTY })) {
                            // The parsed URLs are copied into an ArrayList because that is the
                            // type launchImageListTask takes.
                            launchImageListTask(ArrayList(it.parseList()))
                        }
                    } else {
                        // Text-to-image sends no images; picks from the multi-image tab are not
                        // uploaded and stay with that tab.
                        launchImageListTask(ArrayList())
                    }
                }
            )
            GenerateTip(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    @Composable
    fun ImagePickerSection() {
        val activity = LocalActivity.current
        // A cancelled pick returns no data, so nothing is added. A returned image is inserted at
        // index 0, ahead of earlier picks.
        val pickImageLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                result.data?.data?.let { selectedImages.add(0, it) }
            }
        )
        // Opens the system image picker only after the permission is granted. A denial does
        // nothing.
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { granted ->
                if (granted) {
                    pickImageLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
                }
            }
        )
        Box(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth()
                .height(200.dp)
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231158),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // One entry means only the placeholder is left, so the large single upload box is
                // shown, bound to Uri.EMPTY.
                if (selectedImages.size == 1) {
                    UploadImageBox(selectedImages.first(), 130.dp, onImageSelected = { selectedImages.add(0, it) })
                    Spacer(modifier = Modifier.height(10.dp))
                    // 提示文本
                    Text(
                        text = "支持格式：JPG，JPEG，PNG，每个文件最大10MB",
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                } else {
                    // Five columns, and each entry is one cell, placeholder included. Example:
                    // three picks give four cells in one row, with the placeholder last so more
                    // images can be added.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .height(170.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        items(selectedImages.size) { index ->
                            // The cell has picked the photo already: it is added as the large box adds it.
                            UploadImageBox(selectedImages[index], 60.dp, onImageSelected = { selectedImages.add(0, it) })
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun UploadArea(onImageSelected: (Uri) -> Unit) {
        Box(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth()
                .height(200.dp)
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231158),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Shows imageUri. The caller decides what a new pick does, and SingleImagePage
                // replaces imageUri with it, so this page holds one image at most.
                UploadImageBox(imageUri.value, 130.dp, onImageSelected = { onImageSelected(it) })
                Spacer(modifier = Modifier.height(10.dp))
                // 提示文本
                Text(
                    text = "支持格式：JPG，JPEG，PNG，每个文件最大10MB",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }
    }

    @Composable
    private fun ModeTabs(data: SceneData?) {
        // Used below for the sliding indicator. The 30 dp taken off matches the 15 dp horizontal
        // padding on each side of the tab column.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Each type string must match an AITaskType name exactly, because AITaskType.valueOf is
        // called on it and throws for any unknown name.
        val tabs = arrayListOf(
            Resource("ImageToImageSingle", icon = 0, "图生图"),
            Resource("ImageToImageMulti", icon = 0, "多图参考"),
            Resource("TextToImage", icon = 0, "文生图")
        )
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        val coroutineScope = rememberCoroutineScope()
        // Set once from the current mode. After that, tab clicks and pager moves keep it up to
        // date.
        val selectedIndex = remember {
            mutableIntStateOf(tabs.indexOfFirst { it.type == getSelectedMode().name })
        }
        val indicatorOffset by animateDpAsState(
            targetValue = (((screenWidthDp - 30) * selectedIndex.intValue).toFloat() / 3).dp,
            label = "slidingTab"
        )
        // Covers swipes. When the pager settles on a page, the tab highlight and selectedMode
        // follow it, and a changed mode makes ModelSelector reload models.
        LaunchedEffect(pagerState.currentPage) {
            selectedIndex.intValue = pagerState.currentPage
            selectedMode.value = AITaskType.valueOf(tabs[pagerState.currentPage].type)
        }
        // A newly received scene, from the intent or the template screen, jumps the pager to the
        // single-image tab. A null scene leaves the current page alone.
        LaunchedEffect(data) {
            if (data != null) {
                pagerState.scrollToPage(0)
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFF222222), RoundedCornerShape(10.dp))
            ) {
                // 滑动指示器
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1 / 3f)
                        .height(44.dp)
                        .offset(x = indicatorOffset)
                        .background(Color(0xFF454648), RoundedCornerShape(10.dp))
                )
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    tabs.forEachIndexed { index, resource ->
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable {
                                    // The index and mode are set straight away, before the
                                    // animated scroll ends. The currentPage effect then sets the
                                    // same values again once the pager arrives.
                                    selectedIndex.intValue = index
                                    selectedMode.value = AITaskType.valueOf(resource.type)
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = resource.name,
                                color = if (index == selectedIndex.intValue) Color.White else Color(0xFF999999),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // Page numbers must follow the order of tabs, because the mode is looked up by the
            // pager's page index.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                when (page) {
                    0 -> SingleImagePage()
                    1 -> MultiImagePage()
                    else -> TextToImagePage()
                }
            }
        }
    }

    @Composable
    fun ModelSelector() {
        // Each page creates its own ModelSelector, and each one reads the same AIViewModel type.
        val viewModel = viewModel<AIViewModel>()
        val showModelSheet = remember { mutableStateOf(false) }
        val models = viewModel.models
        // Keyed on the list's contents, so any reload with different models re-runs this.
        // Whenever it runs, it selects the first model and replaces any earlier
        // choice.
        LaunchedEffect(models.toList()) {
            if (models.isNotEmpty()) {
                selectedModel.value = models.first()
            }
        }
        // Keyed on the current mode, so switching tabs loads that mode's models. The effect above
        // then selects the first of the new list.
        LaunchedEffect(getSelectedMode()) {
            viewModel.loadModels(getSelectedMode())
        }
        if (showModelSheet.value) {
            // The sheet opens only when a model is selected. It gets the current mode, the chosen
            // model and the whole list.
            val model = getSelectedModel()
            if (model != null) {
                AIImageModelBottomSheet(
                    getSelectedMode(),
                    model,
                    models,
                    { model, ratio ->
                        selectedModel.value = model
                        // imageRatio is not Compose state. The ratio text below shows the new
                        // value because the showModelSheet change in the same callback recomposes
                        // this function.
                        imageRatio = ratio
                        showModelSheet.value = false
                    },
                    { showModelSheet.value = false }
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "生成模型",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(10.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(111.dp)
                    .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                ) {
                    // With no model selected, the 111 dp card stays empty: there is no model row
                    // and no ratio row.
                    if (getSelectedModel() != null) {
                        ModelItem(
                            Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            getSelectedModel()?.icon,
                            getSelectedModel()!!.name,
                            getSelectedModel()!!.description,
                            {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                    tint = Color(0xFF999999)
                                )
                            },
                            TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        ) {
                            // Only the model row opens the sheet. The ratio row shows imageRatio
                            // but has no click handler of its own.
                            showModelSheet.value = true
                        }
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(0xFF29292A))
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                        ) {
                            Text(
                                text = "生成比例",
                                modifier = Modifier.align(Alignment.CenterStart),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            Row(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = imageRatio,
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = Color(0xFF999999)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SingleImagePage() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { UploadArea { imageUri.value = it } }
            item { PromptInput { prompt.value = it } }
            item { ModelSelector() }
        }
    }

    @Composable
    private fun PromptInput(onPromptChange: (String) -> Unit) {
        // Keyed on the shared prompt, so text typed on another page resets this field. Typing here
        // writes prompt as well, which recreates the state with the same value.
        val text = remember(prompt.value) { mutableStateOf(prompt.value) }
        // The limit follows the selected model's code. Codes not listed, and a null model, get
        // 1500.
        val maxLength = when (getSelectedModel()?.code) {
            "SeeDream40" -> 3000
            "SeeDream5LITE" -> 3000
            "GlmImageAi" -> 1000
            else -> 1500
        }
        // 切换模型后超出字数上限时截断
        LaunchedEffect(maxLength) {
            // Runs on first composition and whenever the limit changes. Example: a 2,500-character
            // prompt is kept under SeeDream40 (3000), but switching to GlmImageAi cuts it to 1,000
            // characters and writes that back to prompt.
            if (text.value.length > maxLength) {
                text.value = text.value.take(maxLength)
                onPromptChange(text.value)
            }
        }
        Column {
            Text(
                text = "创意描述",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(10.dp))
            // 输入框
            PromptTextField(
                text.value,
                TextStyle(color = Color.White, fontSize = 12.sp, lineHeight = 20.sp),
                "例如：一只蓬松的橙色猫在有迪斯科灯光的彩色房间里精力充沛地跳舞",
                {},
                maxLength
            ) {
                // The local field is updated first so the box shows the edit. Then the new text is
                // passed up to the page, which stores it in prompt.
                text.value = it
                onPromptChange(it)
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
    }

    @Composable
    fun MultiImagePage() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { ImagePickerSection() }
            item { PromptInput { prompt.value = it } }
            item { ModelSelector() }
        }
    }

    @Composable
    fun TextToImagePage() {
        LazyColumn(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxSize()
        ) {
            item { PromptInput { prompt.value = it } }
            item { ModelSelector() }
        }
    }

    /**
     * Used for the multi-image and text modes; the text mode passes an empty list. Codes without a
     * branch, including Flux and a null model, start no task.
     */
    fun launchImageListTask(imageUrls: ArrayList<String>) {
        val mode = selectedModel.value?.code
        when (mode) {
            "SeeDream40" -> {
                startTask(VideoFunctionType.SeeDream40, imageUrls)
            }

            "SeeDream45" -> {
                startTask(VideoFunctionType.SeeDream45, imageUrls)

            }

            "NanoBanana" -> {
                startTask(VideoFunctionType.BananaImage2Image, imageUrls)

            }

            "SeeDream5LITE" -> {
                startTask(VideoFunctionType.SeeDream5LITE, imageUrls)

            }

            "GlmImageAi" -> {
                startTask(VideoFunctionType.GlmImage, imageUrls)
            }

            "NanoBananaPro" -> {
                startTask(VideoFunctionType.BananaPro, imageUrls)

            }

            else -> {
                // 默认操作
            }
        }
    }

    /**
     * Used only for the single-image mode, which also handles Flux. The uploaded value is turned
     * into a list with parseList, and codes without a branch start no task.
     */
    fun launchSingleImageTask(imageUrl: String) {
        val mode = selectedModel.value?.code
        when (mode) {
            "SeeDream40" -> {
                // 创建任务
                startTask(VideoFunctionType.SeeDream40, imageUrl.parseList())
            }

            "SeeDream45" -> {
                // 创建任务
                startTask(VideoFunctionType.SeeDream45, imageUrl.parseList())

            }

            "NanoBanana" -> {
                // 创建任务
                startTask(VideoFunctionType.BananaImage2Image, imageUrl.parseList())

            }

            "SeeDream5LITE" -> {
                // 创建任务
                startTask(VideoFunctionType.SeeDream5LITE, imageUrl.parseList())

            }

            "Flux" -> {
                // 创建任务
                startTask(VideoFunctionType.FluxImageToImage, imageUrl.parseList())

            }

            "GlmImageAi" -> {
                // 创建任务
                startTask(VideoFunctionType.GlmImage, imageUrl.parseList())
            }

            "NanoBananaPro" -> {
                // 创建任务
                startTask(VideoFunctionType.BananaPro, imageUrl.parseList())

            }

            else -> {
                // 默认操作
            }
        }
    }

    fun getSelectedModel(): AIModel? {
        return selectedModel.value
    }

    /**
     * Reading the state here inside a composable subscribes that composable to it. This is why
     * LaunchedEffect(getSelectedMode()) in ModelSelector re-runs when the tab changes.
     */
    fun getSelectedMode(): AITaskType {
        return selectedMode.value
    }

    /** The upload's action tag, which names the uploaded objects: the user's id. */
    fun userTag(): Int = UserSession.userId().toIntOrNull() ?: 0

    /**
     * Collects the task details at the moment of the call. task_type is the mode's name, for
     * example "TextToImage", and the URLs are sent as a string array.
     */
    private fun startTask(type: VideoFunctionType, urls: List<String>) {
        val intent = Intent(this, TaskLoadingActivity::class.java)
        // The task id is sent empty, so it is set by whatever runs the task.
        intent.putExtra("task_id", "")
        intent.putExtra("task_type", getSelectedMode().name)
        intent.putExtra("func_type", type.value)
        intent.putExtra("prompt", prompt.value)
        intent.putExtra("image_ratio", imageRatio)
        intent.putExtra("image_list", urls.toTypedArray())
        startActivity(intent)

    }
}
