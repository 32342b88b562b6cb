/*
 * This screen shows a live camera preview and lets the user record through CameraPreviewViewModel.
 * renderBody collects the model's recording flag and elapsed-time text, and it composes
 * showCameraPreview only once both the camera and audio permissions are granted. showCameraPreview
 * first calls initializePreview and then calls bindController once a PreviewView exists. The
 * bottom button asks for any missing permission first and then toggles recording. The header
 * action hands the lifecycle owner to releaseRecording.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.Manifest
import androidx.activity.viewModels
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.CameraPreviewViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import widget.GradientButton as ProductButton
import titlebar.TopBar as HeaderCard

/**
 * renderContent is left empty, and the visible layout is built in renderBody, which uses only the
 * top inset of the padding it receives.
 */
class AINumberCameraActivity : BaseActivity() {

    /**
     * viewModels() scopes the model to this activity, so the preview and recording state survive a
     * configuration change.
     */
    val viewModel: CameraPreviewViewModel by viewModels()

    @Composable
    override fun renderContent() {
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // 设置状态栏深色背景
        setStatusBarStyle(false, Color.Black.toArgb())
        val context = LocalContext.current
        // collectAsState recomposes the screen whenever the model emits a new recording flag or
        // elapsed-time string.
        val isRecording by viewModel.isRecording.collectAsState()
        val elapsedText by viewModel.elapsedText.collectAsState()
        // These permission states recompose the screen when their status changes, so the preview
        // appears right after the user grants the second permission.
        val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
        val audioPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
        val lifecycleOwner = LocalLifecycleOwner.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            HeaderCard(
                title = "123数字人-开始录制",
                titleColor = Color.LightGray,
                actions = { Image(painterResource(2131231152), "") },
                onBack = {
                    finish()
                },
                onActionClick = {
                    viewModel.releaseRecording(lifecycleOwner)
                }
            )
            // weight(1f) gives this Box all the height left over after the header, the two spacers
            // and the 50dp button.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f)

            ) {
                // If either permission is missing, nothing is composed here and the Box shows only
                // the background image.
                when {
                    //当两个权限都开启的时候在调用这个内容
                    cameraPermission.status.isGranted && audioPermission.status.isGranted -> showCameraPreview(viewModel)
                }
                // This image is declared after the preview, so it is drawn on top of the camera
                // feed.
                Image(
                    painter = painterResource(R.drawable.ic_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 60.dp),
                )
                // The elapsed time is shown only while recording is active.
                if (isRecording) {
                    Text(
                        text = elapsedText,
                        color = Color.White,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(bottom = 16.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            ProductButton(
                text = "开始制作",
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF)
                    )
                ),
                modifier = Modifier
                    .padding(15.dp,0.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                textColor = Color.Black,
                onClick = {
                    // 先申请缺少的权限，权限齐全后切换录制状态
                    when {
                        // Each tap handles at most one step. With no permissions granted, the
                        // first tap asks for the camera, the second asks for audio, and the third
                        // starts recording.
                        !cameraPermission.status.isGranted -> cameraPermission.launchPermissionRequest()
                        !audioPermission.status.isGranted -> audioPermission.launchPermissionRequest()
                        // isRecording is the value captured at the last recomposition, so the tap
                        // toggles based on the state currently on screen.
                        isRecording -> viewModel.stopRecording()
                        else -> viewModel.startRecording(context)
                    }
                }
            )
            Spacer(modifier = Modifier.height(50.dp))
        }
    }

    @Composable
    fun showCameraPreview(model: CameraPreviewViewModel) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        model.previewState.collectAsState()
        // The PreviewView is held across recompositions, and it stays null until the AndroidView
        // factory creates it.
        val previewView = remember { mutableStateOf<PreviewView?>(null) }
        // The selector is read only when the binding effect runs, and it is not a key of that
        // effect, so a new selector value alone does not trigger a rebind.
        val cameraSelector = model.cameraSelector.collectAsState()
        val scope = rememberCoroutineScope()

        // 初始化预览构造与绑定
        LaunchedEffect(model) {
            // This effect is keyed on the model, so the preview is initialized once per model
            // instance and is not repeated on recomposition.
            model.initializePreview(context, lifecycleOwner)
        }

        // 当预览视图或预览用例变化时，绑定控制器
        LaunchedEffect(previewView.value, model.preview) {
            // This effect first runs before the factory has created the view, so it skips binding.
            // It runs again once the view is stored or model.preview changes.
            val view = previewView.value
            if (view != null) {
                model.bindController(view, cameraSelector.value)
            }
        }

        // The factory runs once and writes the new view into previewView, which restarts the
        // binding effect above.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                PreviewView(it).also { pv: PreviewView -> previewView.value = pv }
            }
        )
    }


}
