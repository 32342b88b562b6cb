/*
 * Builds an image-generation screen where the user enters a prompt, picks an output size and
 * attaches up to five images, then submits them through NanoBananaTask.create and opens
 * TaskLoadingActivity with the returned task ID. The prompt and the image list are Compose state
 * held on the activity itself. The pickers, the form and the template cards all read and write
 * these same two values, and a template card fills the prompt by writing to it. renderBody places
 * a top bar, ContentForm and TemplateList in one vertically scrolling column. A login dialog opens
 * either when CloudBaseAuthCall.loginRequestCount changes after the form appears or when the
 * create call invokes its login callback.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.data.CloudBaseAuthCall
import com.dallezo.yixiao.aimagictools.data.NanoBananaTask
import com.dallezo.yixiao.aimagictools.data.TemplateImages
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import components.GenerateTip as BottomTips
import com.dallezo.yixiao.aimagictools.ui.components.ComparisonImage
import widget.GradientButton
import components.PromptTextField
import com.dallezo.yixiao.aimagictools.ui.components.SizeOption
import components.IconTitle as TitleText
import titlebar.TopBar as TopInNav
import com.dallezo.yixiao.aimagictools.ui.components.UploadImageButton
import com.dallezo.yixiao.aimagictools.ui.components.UseTemplateButton
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.ImageComparisonDialog

/**
 * State lives in activity fields rather than in remember blocks, so the activity-result callbacks
 * registered below can write to the same objects the composables read.
 */
class NanoActivity : BaseActivity() {

    // 已上传的图片
    val uploadedImages = mutableStateListOf<Uri>()

    // 文本框状态，初始为空字符串
    val promptText = mutableStateOf("")

    // 多图选择器启动器，最多5张图片
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems = 5)) { uris ->
        if (uris.isNotEmpty()) {
            // 如果添加后总数超过5张，只取前5张
            val currentCount = uploadedImages.size
            // With 3 images already attached and 4 picked, availableSlots is 2, so only the first
            // two picks are kept and the other two are dropped. At 5 attached, slots is 0 and
            // nothing is added. The picker's maxItems of 5 limits a single launch, not the running
            // total.
            val availableSlots = 5 - currentCount
            if (availableSlots > 0) {
                val urisToAdd = uris.take(availableSlots)
                uploadedImages.addAll(urisToAdd)
            }
        }
    }

    // 单图选择器启动器
    val getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            // Once five images are attached, a further pick is ignored without any message.
            if (uploadedImages.size < 5) { // 最多5张图
                uploadedImages.add(it)
            }
        }
    }

    /**
     * Passes the ID and the caller's func type along with a fixed task type. This activity is not
     * finished, so back navigation returns to the form.
     */
    fun startTaskLoading(
        taskId: String,
        funcType: String
    ) {
        val intent = Intent(this, TaskLoadingActivity::class.java).apply {
            putExtra("task_id", taskId)
            putExtra("task_type", "NanoBanana")
            putExtra("func_type", funcType)
        }
        startActivity(intent)
    }

    @Composable
    override fun renderContent() {
    }

    @Composable
    fun ContentForm() {
        val context = LocalContext.current
        // Both remember calls wrap the activity's own state objects, so every recomposition sees
        // the same instances that the picker callbacks mutate.
        val prompt = remember { promptText }
        val images = remember { uploadedImages }
        // 登录请求计数，变化时弹出登录对话框
        val loginRequest = remember { derivedStateOf { CloudBaseAuthCall.loginRequestCount.value } }
        val showLoginDialog = remember { mutableStateOf(false) }
        // 尺寸选择状态
        val selectedSize = remember { mutableStateOf("auto") }

        // "auto" comes first and matches the default in selectedSize, so it is the chip shown as
        // selected on entry.
        val sizes = listOf("auto", "9:16", "16:9", "4:3", "3:4", "1:1", "3:2", "2:3", "4:5", "5:4")

        // This snapshot is taken once, on the first composition, and is kept across recompositions
        // for comparison.
        val initialLoginRequest = remember { CloudBaseAuthCall.loginRequestCount.value }

        // Keyed on the count, so this runs on first composition and again only when the count
        // changes. Only a positive count that differs from the one present when the form
        // appeared opens the dialog.
        LaunchedEffect(loginRequest.value) {
            // If the count is 2 when the form first appears, the first run sees 2 equal to the
            // snapshot and does nothing. A later bump to 3 sets the flag.
            if (loginRequest.value > 0 && loginRequest.value != initialLoginRequest) {
                showLoginDialog.value = true
            }
        }

        // 判断是否显示登录对话框
        if (showLoginDialog.value) {
            // The dialog stays up until its dismiss callback clears the flag. The generate
            // button's onLoginRequired callback sets the same flag.
            CreateLoginDialog(this, onDismissRequest = { showLoginDialog.value = false })
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
        ) {
            TitleText(
                iconRes = 2131230869,
                title = "模式",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // 文本提示词输入框
            PromptTextField(
                value = prompt.value,
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                placeholder = "例如：生成一张穿着服装的香蕉的图像",
                bottomContent = {
                    UploadImageButton(
                        onClick = {
                            if (images.size < 5) {
                                // The image-only multi-picker opens only while fewer than five
                                // images are attached. Any overshoot within one pick is trimmed in
                                // pickMediaLauncher's callback.
                                pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            }
                        }
                    )
                },
                maxLength = 1500,
                onValueChange = { promptText.value = it }
            )

            // 显示当前选中的尺寸
            Text(
                text = "当前尺寸：" + if (selectedSize.value == "auto") "自动" else selectedSize.value,
                modifier = Modifier.padding(vertical = 15.dp),
                color = Color.White,
                fontSize = 14.sp
            )

            // A one-row horizontal grid of size chips, 65dp tall, that scrolls sideways. Tapping a
            // chip updates selectedSize, which drives the label above and the size sent on
            // generate.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.fillMaxWidth().height(65.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(sizes) { size ->
                    SizeOption(
                        size = size,
                        selected = selectedSize.value == size,
                        onClick = { selectedSize.value = size }
                    )
                }
            }

            // 显示已上传的图片
            if (images.isNotEmpty()) {
                // The shared list's size drives the "n/5" counter, so it updates as soon as a
                // picker adds an image or a delete removes one.
                Text(
                    text = "上传的图片（${images.size}/5）",
                    modifier = Modifier.padding(vertical = 15.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )

                // Five fixed columns fit the maximum of five images in a single row, and the 70dp
                // height cap keeps the grid to that row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.heightIn(max = 70.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // Deleting removes the first entry equal to this URI. If the same URI was
                    // picked twice, each tap removes one copy.
                    items(images) { uri: Uri ->
                        Box(
                            modifier = Modifier.padding(4.dp)
                        ) {
                            // Coil loads the content URI with a crossfade and clips it to 8dp
                            // rounded corners.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(uri)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "已上传的图片",
                                modifier = Modifier
                                    .size(70.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            )
                            // 删除图片按钮
                            Button(
                                onClick = {
                                    images.remove(uri)
                                },
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.TopEnd)
                                    .offset(4.dp, (-4).dp),
                                contentPadding = PaddingValues(0.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.Red,
                                    contentColor = Color.White
                                ),
                                shape = CircleShape
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_delete),
                                    contentDescription = "删除图片",
                                    modifier = Modifier.size(12.dp)
                                )
                            }
                        }
                    }
                }
            }

            // images.toList() hands the call a separate copy, so edits to the shared list after
            // the tap do not change what was submitted. The trailing lambda receives the task ID
            // and opens the loading screen with a fixed func type label.
            GradientButton(
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                text = "生成同款",
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF)
                    )
                ),
                textColor = Color.DarkGray,
                onClick = {
                    NanoBananaTask.create(
                        context,
                        prompt.value,
                        selectedSize.value,
                        images.toList(),
                        onLoginRequired = { showLoginDialog.value = true }
                    ) { taskId ->
                        startTaskLoading(taskId, "图生图")
                    }
                }
            )
            // The tips block is centred under the button, inside the form's horizontal padding.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                BottomTips()
            }
        }
    }

    // 模板卡片：对比图、标题和使用按钮，点击卡片弹出对比对话框
    @Composable
    fun TemplateCard(title: String, prompt: String, beforeImageRes: Int, afterImageRes: Int) {
        // Each card keeps its own dialog flag, so opening one card's comparison does not affect
        // the other cards.
        val showComparison = remember { mutableStateOf(false) }
        // An aspect ratio of 0.7905759 makes the card about 1.265 times as tall as it is wide; for
        // example, a 160dp-wide card is about 202dp tall. Tapping anywhere on the card that the
        // inner button does not consume opens the comparison dialog.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7905759f)
                .clickable { showComparison.value = true }
        ) {
            ComparisonImage(Modifier.fillMaxSize(), painterResource(beforeImageRes), painterResource(afterImageRes))
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Box(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                ) {
                    // Replaces the whole prompt, discarding anything the user typed. Attached
                    // images and the selected size stay as they are.
                    UseTemplateButton(onClick = { promptText.value = prompt })
                }
            }
        }
        if (showComparison.value) {
            // The first callback applies this template's prompt and closes the dialog. The second
            // only closes it.
            ImageComparisonDialog(
                prompt,
                beforeImageRes,
                afterImageRes,
                {
                    promptText.value = prompt
                    showComparison.value = false
                },
                { showComparison.value = false }
            )
        }
    }

    @Composable
    fun TemplateList() {
        val context = LocalContext.current
        // 模板数据
        val templates = listOf(
            "科比手办模型",
            "老照片修复",
            "消除路人",
            "更换衣服",
            "修改发型",
            "修改光线"
        )
        // Entries line up with templates by index. The grid iterates templates.size and indexes
        // this list with the same index, so both lists need the same length and order.
        val templateTtxt = listOf(
            "将照片转化为一个人物形象。在其背后放置一个盒子，盒子上印有该人物的图像。在其旁边添加一台电脑，电脑屏幕上显示Blender建模过程。在盒子前方，添加一个圆形塑料底座，让人物形象站立其上。底座的PVC材料应具有水晶般清晰、半透明的质感，并将整个场景设定在室内。",
            "修复这张受损的老照片，去除所有折痕、裂痕、污渍和划痕，补全缺失的细节，提升清晰度，让画面自然完整。在修复的基础上进行彩色化处理：人物的肤色柔和自然，毛衣服是黑色的，人物头发是黑色的，外貌尽量还原，衣服保持质感。",
            "消除画面中的路人，主体人物以及环境保持不便",
            "请将人物图片中的人物服装换成我提供的服装图片中的服装，要求服装的款式、颜色和材质完全一致，同时保持人物的面部表情和背景不变。",
            "请将人物的发型修改为自然散落的风格，保持人物的其他特征和整体风格不变。",
            "请调整上传的图片的光线，特别是人物的面部，要让五官更加清晰，同时背景的光线也要适当增强，但不要过曝，保持自然的光影效果。"
        )

        Column(
            modifier = Modifier.fillMaxWidth().padding(15.dp)
        ) {
            Image(
                painter = painterResource(2131231389),
                contentDescription = ""
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The grid sits inside the parent's verticalScroll. A lazy grid cannot be measured
            // with unbounded height, so the 10000dp cap gives it a finite maximum while still
            // letting all cards lay out.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(max = 10000.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // resourcesFor returns a pair of drawable IDs for this index, destructured into
                // the before and after images.
                items(templates.size) { index ->
                    val (beforeImageRes, afterImageRes) = TemplateImages.resourcesFor(context, index)
                    TemplateCard(templates[index], templateTtxt[index], beforeImageRes, afterImageRes)
                }
            }
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Called with false on every composition of the body, not only the first.
        setLoading(false)
        val view = LocalView.current
        // The background is applied before scrolling so it fills the viewport. The top inset
        // padding comes after verticalScroll, so it scrolls away with the content. The clickable
        // covers the whole column and hides the keyboard when a tap lands on an area no child
        // consumes. If the input service lookup or cast yields null, the tap does nothing.
        val rootModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0E0F12))
            .verticalScroll(rememberScrollState())
            .padding(top = paddingValues.calculateTopPadding())
            .clickable(onClick = {
                // 点击空白区域隐藏键盘
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val windowToken = view.windowToken
                if (imm != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        imm.hideSoftInputFromWindow(windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            })
        // Top bar, form and templates stack in one scrolling column, in that order.
        Column(
            modifier = rootModifier
        ) {
            // Back finishes this activity, returning to whatever screen launched it.
            TopInNav(
                title = "Nano Banana AI",
                titleColor = Color.White,
                onBack = { finish() }
            )

            ContentForm()

            TemplateList()
        }
    }
}
