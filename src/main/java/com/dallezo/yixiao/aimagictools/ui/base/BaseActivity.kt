/*
 * Provides the common base for Compose screens, with coroutine helpers, network and permission
 * gates, a progress HUD and image upload. Each activity runs in a MainScope that onDestroy
 * cancels, so coroutines started through launch, launchIo or launchMain stop with the activity.
 * onResume publishes the activity's message handler through AppConfig.activeHandler, and onDestroy
 * withdraws it. Work that needs the network goes through checkNetworkThen first. Storage and audio
 * work shows an AuthDialog before the companion's askPermissions requests the permissions through
 * a headless LiveFragment, whose LiveData result reaches the caller's callback.
 */
package com.dallezo.yixiao.aimagictools.ui.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData

import app.upload.UploadAction
import app.actions.FunctionObserver
import app.actions.PermissionResultAction
import app.aitools.AiApi
import app.config.AppConfig
import app.chat.ui.ActivityMessageHandler
import app.recorder.PermissionGranted
import app.permission.PermissionHolder
import app.ui.ComposeHelper
import app.util.toast

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.dialog.AuthDialog
import com.dallezo.yixiao.aimagictools.utils.LiveFragment
import com.rnprogresshud.svprogresshud.SVProgressHUD2
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * 进度条
     */
    var progressHud: SVProgressHUD2? = null
    /**
     * Created on the main looper in onResume and published as AppConfig.activeHandler while this
     * activity is the resumed one; onDestroy clears its queued messages and drops it.
     */
    var handler: ActivityMessageHandler? = null

    /**
     * The default MMKV instance, taken once when the activity is built and handed out by getKv.
     */
    private val mk = MMKV.defaultMMKV()

    /**
     * Compose state that setLoading writes, so any composable that reads it recomposes when
     * loading starts or stops.
     */
    val loadingState = mutableStateOf(false)

    var enabled: Boolean = true

    @Composable
    abstract fun renderContent()

    @Composable
    abstract fun renderBody(paddingValues: PaddingValues)

    /**
     * Applies a default Configuration on every call, so the font scale read through these
     * resources stays 1.0 whatever the system setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // 重新获取资源以还原默认字体缩放
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, with a dark navigation bar style on a
        // black background.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(Color.BLACK))
        super.onCreate(savedInstanceState)
        // Suppose the launcher starts the app while its task already has a root activity. The
        // intent then has CATEGORY_LAUNCHER and ACTION_MAIN and the activity is not the root, so
        // it finishes at once, without setting up a HUD or any content.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                if (action == Intent.ACTION_MAIN) {
                    // 非任务根的重复启动直接结束
                    finish()
                    return
                }
            }
        }
        progressHud = SVProgressHUD2(this)
        setContent {
            // The subclass's renderContent fills the top bar, and renderBody gets the Scaffold's
            // padding so its body can lay out beside that bar.
            Scaffold(topBar = { renderContent() }) { paddingValues ->
                renderBody(paddingValues)
            }
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        // The shared handler is cleared only if it is still this activity's own. If another
        // activity resumed later and registered its handler, that registration is kept.
        if (AppConfig.activeHandler === handler) {
            AppConfig.activeHandler = null
        }
        handler = null
        super.onDestroy()
        // Cancelling the MainScope stops every coroutine this activity started, including
        // launchIo, launchMain and checkNetworkAndRun work.
        cancel()
    }

    override fun onResume() {
        super.onResume()
        // The handler is built once and reused on later resumes. Each resume then makes it the
        // active one again, so the screen resumed most recently receives the messages.
        if (handler == null) {
            val looper = Looper.getMainLooper()
            handler = ActivityMessageHandler(this, looper)
        }
        AppConfig.activeHandler = handler
    }

    fun launchIo(method: suspend () -> Unit) {
        launch(Dispatchers.IO) {
            method()
        }
    }

    /** Where a user whose credits ran out is sent: the recharge page. */
    fun launchMain() {
        // The target class is resolved by name at run time, so renaming or moving that class
        // breaks this call with no compile error.
        startActivity(Intent().setClassName(this, "com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity"))
    }

    fun launchMain(method: suspend () -> Unit) {
        launch(Dispatchers.Main) {
            method()
        }
    }

    fun checkNetworkThen(menthod: () -> Unit) {
        val cm: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork
        val linkProperties = if (network != null) cm.getNetworkCapabilities(network) else null
        // The network counts as usable only when one is active and its capabilities report both
        // INTERNET and VALIDATED. A network that is connected but not validated fails the check,
        // and the user gets a toast instead of the action running.
        val activeNetwork = network != null &&
                linkProperties != null &&
                linkProperties.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                linkProperties.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
        if (activeNetwork) {
            menthod.invoke()
        } else {
            toast("网络不可用，请检查网络连接")
        }
    }


    fun checkStoragePermission(actionName: String, method: () -> Unit) {
        var permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // On API 33 and above (above S_V2), the legacy storage permissions are replaced by
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. On API 34, for example, those two are the ones
        // checked and requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }

        val function = { askPermissions(this, permissions, method) }

        // The action runs at once only if both entries are already granted. Otherwise the dialog
        // shows actionName as its explanation, and its callback starts the system request.
        if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            method.invoke()
        } else {
            AuthDialog(
                activity = this,
                title = "权限使用说明",
                description = actionName,
                callback = function
            ).show()
        }
    }

    /**
     * 检查录音相关权限
     */
    fun checkAudioPermission(method: () -> Unit) {
        var permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
            )

            // In both branches only RECORD_AUDIO decides whether the dialog is skipped. On older
            // APIs the storage entries are requested only when the dialog path is taken.
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                method.invoke()
                return
            }
        } else {
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                method.invoke()
                return
            }
        }

        AuthDialog(
            activity = this,
            title = "权限使用说明",
            description = getString(R.string.recorder_guide_desc),
            callback = { askPermissions(this, permissions, method) },
        ).show()
    }

    /**
     * 必须要有网络情况才运行的功能
     */
    fun checkNetworkAndRun(res: suspend () -> Unit) {
        // Once the network check passes, the suspend block runs in this activity's MainScope, so
        // it is on the main dispatcher and cancelled in onDestroy.
        checkNetworkThen { launch { res() } }
    }

    fun setLoading(boolean: Boolean) {
        loadingState.value = boolean
    }

    fun setStatusBarStyle(isDarkFont: Boolean, statusBarColor: Int?) {
        ComposeHelper.setLightStatusBars(window, isDarkFont)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // If no color is passed, the status bar is transparent; the navigation bar is always
        // black. Navigation bars are hidden, and with BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE a
        // swipe brings them back only for a short time.
        window.statusBarColor = statusBarColor ?: Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        controller.run {
            show(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun showError(error: String) {
        // Each HUD method first dismisses the current HUD and builds a fresh one, so at most one
        // HUD from this activity is on screen. The error and success variants set a minimum
        // dismiss interval of 1800.
        dismissHud()
        progressHud = SVProgressHUD2(this)
        progressHud!!.setMinimumDismissTimeInterval(1800)
        progressHud?.showErrorWithStatus(error, SVProgressHUD2.SVProgressHUDMaskType.None)
    }

    fun showLoading(hint: String) {
        dismissHud()
        progressHud = SVProgressHUD2(this)
        // Unlike the error and success variants, this HUD sets no dismiss interval, so it stays up
        // until dismissHud or another HUD call replaces it.
        progressHud?.showWithStatus(hint, SVProgressHUD2.SVProgressHUDMaskType.None)
    }

    fun showSaveSuccess() {
        dismissHud()
        progressHud = SVProgressHUD2(this)
        progressHud!!.setMinimumDismissTimeInterval(1800)
        progressHud?.showSuccessWithStatus("已保存到相册", SVProgressHUD2.SVProgressHUDMaskType.None)
    }

    fun getKv(): MMKV = mk

    fun uploadImages(
        context: Context,
        actionTag: Int,
        list: ArrayList<*>,
        res: (String) -> Unit
    ) {
        list.toString()
        // The loading HUD goes up before the token request. The UploadAction carries the activity,
        // context, tag, image list and result callback into that request.
        showLoading("上传图片中...")
        AiApi.getOssToken(
            UploadAction(this, context, actionTag, list, res)
        )
    }

    fun uploadImage(
        context: Context,
        actionTag: Int,
        imageUri: Uri,
        res: (String) -> Unit
    ) {
        showLoading("上传图片中...")
        // Same flow as uploadImages, but for a single image Uri.
        AiApi.getOssToken(
            UploadAction(this, context, actionTag, imageUri, res)
        )
    }

    fun dismissHud() {
        progressHud?.dismiss()
        progressHud = null
    }


    companion object {
        @JvmStatic
        fun askPermissions(
            activity: BaseActivity,
            permissions: Array<String>,
            result: () -> Unit
        ) {
            val holder = PermissionHolder()
            // One headless LiveFragment, tagged "permissions", is reused per fragment manager. If
            // none exists it is added with commitNow, so it is attached before requestPermissions
            // is called on it.
            val fragmentManager = activity.supportFragmentManager
            var fragment: LiveFragment? = holder.liveFragment
            if (fragment == null) {
                synchronized(holder) {
                    fragment = holder.liveFragment
                    if (fragment == null) {
                        if (fragmentManager.findFragmentByTag("permissions") == null) {
                            val created = LiveFragment()
                            fragmentManager.beginTransaction()
                                .add(created, "permissions")
                                .commitNow()
                            fragment = created
                        } else {
                            fragment = fragmentManager.findFragmentByTag("permissions") as LiveFragment
                        }
                    }
                }
            }
            holder.liveFragment = fragment
            val requestFragment = holder.liveFragment!!
            // A fresh MutableLiveData for each request means an observer only sees the result of
            // its own call.
            requestFragment.liveData = MutableLiveData()
            val missing = ArrayList<String>()
            for (permission in permissions) {
                val context = requestFragment.activity
                // If the fragment has no activity, every permission counts as missing and is
                // requested.
                if (context == null || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission)
                }
            }
            if (missing.isEmpty()) {
                // When nothing is missing, the value is set before the observer below is attached.
                // LiveData delivers its latest value to a new observer once the lifecycle is
                // active, so result is still reached.
                requestFragment.liveData.value = PermissionGranted
            } else {
                requestFragment.requestPermissions(missing.toTypedArray(), requestFragment.requestCode)
            }
            val observedFragment = holder.liveFragment!!
            // The observer is tied to the activity's lifecycle and wraps result in
            // PermissionResultAction, which decides from the posted value whether result runs.
            observedFragment.liveData.observe(
                activity,
                FunctionObserver(PermissionResultAction(result, activity))
            )
        }
    }

    /** Read by the compiled form's Scaffold content (UiLambda case 9): while set, the first composition also shows renderContent. */
    @JvmField
    var firstShow = false

    /** Compiled-form members of the video screens (VideoGenerateAction, VideoGenerateAction2): the checked action runs when the network is there. */
    fun checkAndRun(action: () -> Unit) = checkNetworkThen(action)

    /**
     * Like checkAndRun, this is only a network gate in front of the action.
     */
    fun beforeGenerate(action: () -> Unit) = checkNetworkThen(action)

    /** The generation callback gets the user's info, as AIVideoTextActivity.startTextToVideo hands it to its task. */
    fun startGenerate(callback: (com.ql.recovery.bean.UserInfo) -> Unit) =
        checkNetworkThen { AiApi.getUserInfo { if (it is com.ql.recovery.bean.UserInfo) callback(it) } }

    /** Compiled-form member of the chat and clone screens (ClickActionLambda kinds 0/1): the generation runs for a logged-in user when the network is there. */
    fun checkLogin(action: () -> Unit) {
        // When the user is not logged in, the action is skipped with no message.
        if (session.UserSession.isLoggedIn) checkNetworkThen(action)
    }

    /** Runs a file job (the result screen's save/export of a downloaded video) off the main thread. */
    fun launchTask(task: suspend () -> Unit) {
        // The task runs on Dispatchers.IO in the activity scope, so it is cancelled if the
        // activity is destroyed before it finishes.
        launchIo(task)
    }
}
