package com.dallezo.yixiao.aimagictools.ui.model

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import com.dallezo.yixiao.aimagictools.ui.activity.OptionsType

import app.aitools.AiApi
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.chat.ui.UserInfoConsumer
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.ql.recovery.bean.UIConfig
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.bean.WorkDetail
import app.config.AppConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import session.UserSession
import state.MutableSceneList
import app.ai.task.MainViewModelActions
import app.home.scene.ModelInitJob
import app.ai.task.TaskPollResultCallback
import app.ai.task.UserStatusHandler
import app.util.GsonHolder
import app.ui.callbacks.PasswordResetHelpLoader
import app.ui.callbacks.TeenModeTipsLoader
import com.ql.recovery.bean.CommonData
import java.util.concurrent.CancellationException

class MainViewModel : BaseViewModel() {

    private val bannerList = MutableSceneList()

    private val hotList = MutableSceneList()

    private val recommendList = MutableSceneList()

    private val templateList = MutableSceneList()

    private val toolList = MutableSceneList()

    private val photoEffectsResetInterval = listOf(2131231074, 2131231066, 2131231069, 2131231068, 2131231067)

    private val effectList = MutableSceneList()

    private val homeScenesList = MutableSceneList()

    private val _homeSceneNames = MutableSceneList()


    private val cuttingRoomList = MutableSceneList()

    private val photoGenerationList = MutableSceneList()

    private val musicList = MutableSceneList()

    val homePhotoEffects = MutableSceneList()

    val photoEffects = MutableSceneList()

    val sceneNames = MutableSceneList()

    val workDetails = mutableStateListOf<WorkDetail>()

    /** The home tools, the mine tab's menus and the account options, as their load jobs fill them. */
    @JvmField
    val aiTools = MutableSceneList()

    @JvmField
    val supportMenu = MutableSceneList()

    @JvmField
    val messageMenu = MutableSceneList()

    @JvmField
    val accountOptions = MutableSceneList()

    /** Whether the account settings page offers logging out. */
    val LogoutOptions = mutableStateOf(OptionsType.NoLogin)

    val homeScenes: List<Any?>
        get() = homeScenesList

    val homeSceneNames: List<Any?>
        get() = _homeSceneNames

    private val historyList = MutableSceneList()


    val gridColumns = mutableIntStateOf(GRID_COLUMNS_ALL)

    val selectedTab = mutableStateOf(0)

    public fun setSelectedTab(value: Int) {
        this.selectedTab.value = value
    }

    var selectedType = "\u5168\u90e8"
    private val workJobs = mutableMapOf<String, Job>()
    var needsRefresh = false

    /** The title and subtitle that MainViewModelProperty reads. */
    var title: String = ""
    var subtitle: String = ""



    /**
     * The loop ends through break or by cancellation, not through its condition:
     * NonCancellable.isActive is always true. A cancelled job throws from delay, which sits
     * outside the try. So syncWorkJobs stops a poll at its next wait.
     */
    internal suspend fun pollWorkUntilDone(workDetail: WorkDetail) {
        while (NonCancellable.isActive) {
            val done = try {
                checkWorkDone(workDetail)
            } catch (e: CancellationException) {
                break
            } catch (e: Exception) {
                false
            }

            // On completion the list for the current category is reloaded. This picks up the
            // finished work.
            if (done) {
                onCategorySelected(selectedType)
                break
            }

            delay(3000L)
        }
    }

    /**
     * Each group of funcType values is sent to its own query, with a distinct callback index. A
     * funcType not listed returns false, so its poll repeats every 3 s until syncWorkJobs cancels
     * it.
     */
    private suspend fun checkWorkDone(workDetail: WorkDetail): Boolean = when {
        workDetail.funcType == "text2Image" ||
                workDetail.funcType == "img2Image" ||
                workDetail.funcType == "aiFixImage" -> {
            suspendCancellableCoroutine { continuation ->
                AiApi.queryKieTaskResult(
                    workDetail.taskId,
                    workDetail.funcType,
                    TaskPollResultCallback(continuation, 0)
                )
            }
        }

        workDetail.funcType == "generateVideoExtend" ||
                workDetail.funcType == "img2Vedio" ||
                workDetail.funcType == "img2Video" ||
                workDetail.funcType == "text2video" ||
                workDetail.funcType == "seedream40An" ||
                workDetail.funcType == "seedream50LiteAn" ||
                workDetail.funcType == "glmImage" ||
                workDetail.funcType == "wanTxt2VideoAn" ||
                workDetail.funcType == "wanImg2VideoAn" ||
                workDetail.funcType == "txt2Video" -> {
            suspendCancellableCoroutine { continuation ->
                AiApi.checkWanVideo(
                    workDetail.taskId,
                    workDetail.funcType,
                    TaskPollResultCallback(continuation, 1)
                )
            }
        }

        workDetail.funcType == "startEnd2Vedio" ||
                workDetail.funcType == "startEndToVideo" ||
                workDetail.funcType == "template2video" ||
                workDetail.funcType == "Reference2video" -> {
            suspendCancellableCoroutine { continuation ->
                AiApi.queryViduTaskResult(
                    workDetail.taskId,
                    workDetail.funcType,
                    TaskPollResultCallback(continuation, 2)
                )
            }
        }

        workDetail.funcType == "txt2Vedio" ||
                workDetail.funcType == "store2Vedio" -> {
            suspendCancellableCoroutine { continuation ->
                AiApi.queryStoryToVideoResult(
                    workDetail.taskId,
                    TaskPollResultCallback(continuation, 3)
                )
            }
        }

        workDetail.funcType == "img2ImageBanana" ||
                workDetail.funcType == "txt2ImageBanana" ||
                workDetail.funcType == "nanoBananaPro" ||
                workDetail.funcType == "seedream45" -> {
            suspendCancellableCoroutine { continuation ->
                AiApi.queryNanoBananaResult(
                    workDetail.taskId,
                    workDetail.funcType,
                    TaskPollResultCallback(continuation, 4)
                )
            }
        }

        else -> false
    }

    /**
     * Keeps exactly one polling job per working task with a non-blank taskId. Jobs for tasks no
     * longer listed are cancelled and removed. A taskId that appears twice starts only one job.
     */
    public fun syncWorkJobs(works: List<WorkDetail>) {
        val activeWorks = works.filter { it.status == "working" && !it.taskId.isBlank() }
        val activeTaskIds = activeWorks.map { it.taskId }.toSet()
        val iterator = workJobs.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key !in activeTaskIds) {
                entry.value.cancel()
                iterator.remove()
            }
        }

        activeWorks.forEach { workDetail ->
            if (!workJobs.containsKey(workDetail.taskId)) {
                workJobs[workDetail.taskId] = viewModelScope.launch {
                    pollWorkUntilDone(workDetail)
                }
            }
        }

        // The tab index is set to the number of active works. For example, 2 working items select
        // tab 2, and none selects tab 0.
        setSelectedTab(activeWorks.size)
    }

    /**
     * Only logged-in, non-teenager users reload their works. Everyone else goes straight to tab 0
     * and has needsRefresh cleared.
     */
    fun resetToFirstTab() {
        if (UserSession.getUserType() != 0 && !UserSession.isTeenager) {
            AiApi.getMyWorks(MainViewModelActions(this, 8))
        } else {
            needsRefresh = false
            setSelectedTab(0)
        }
    }

    fun setPhotoEffects(config: UIConfig) {
        homePhotoEffects.clear()
        config.mode.zaiConfigs.homePhotoEffectCategory.forEach { categoryConfig ->
            homePhotoEffects.add(categoryConfig)
        }
    }

    fun loadUiConfig() {
        // A cached "ui_config" is used without a network call. The server is asked only when
        // nothing is stored.
        val configJson = BaseViewModel.getKv().decodeString("ui_config")
        if (configJson == null) {
            AiApi.getUiConfig(MainViewModelActions(this, 9))
            return
        }

        val UI_CONFIG = GsonHolder.GSON.fromJson(configJson, UIConfig::class.java)
        updateHomeScenes(UI_CONFIG)
        // The JSON is parsed a second time, so the photo effects come from a separate UIConfig
        // instance.
        setPhotoEffects(GsonHolder.GSON.fromJson(configJson, UIConfig::class.java))
    }

    fun updateHomeScenes(config: UIConfig) {
        this.homeScenesList.clear()
        _homeSceneNames.clear()
        // homeScenesList and _homeSceneNames are filled together, keeping the same order and
        // length. Two scene keys are left out of both.
        config.mode.zaiConfigs.home.forEach { sceneConfig ->
            if(sceneConfig.en == "AIImageGenerotor" || sceneConfig.en == "digitalHuman"){
                return@forEach
            }
            this.homeScenesList.add(sceneConfig)
            _homeSceneNames.add(sceneConfig.name)
        }
    }


    fun loadUserInfo() {
        val defaultUserInfo = UserStatusHandler.userInfoHandler
        // The stored user wins. Without one, a stored client_token triggers a server fetch.
        // Otherwise the handler receives null.
        val userInfo = kv.decodeParcelable("user_info", UserInfo::class.java)
        if (userInfo == null) {
            val string = kv.decodeString("client_token")
            if (string != null) {
                AiApi.getUserInfo(UserInfoConsumer(1, 1))
                return
            }

            defaultUserInfo(null)
            return
        }

        defaultUserInfo(userInfo)
    }

    fun onCategorySelected(category: String) {
        // Guests (user type 0) and teenager mode return early, leaving selectedType unchanged.
        if (UserSession.getUserType() == 0 || UserSession.isTeenager) {
            return
        }

        selectedType = category
        // An unmatched category still updates selectedType but loads nothing.
        when (category) {
            "AI\u56fe\u7247\u751f\u6210" -> {
                AiApi.getMyWorks(MainViewModelActions(this,5))
            }

            "AI\u89c6\u9891\u751f\u6210" -> {
                AiApi.getMyWorks(MainViewModelActions(this,6))
            }
            "123\u6570\u5b57\u4eba" -> {
                AiApi.getMyWorks(MainViewModelActions(this,4))
            }
            "\u5c0f\u8bf4\u63a8\u6587\u6210\u7247" -> {
                AiApi.getMyWorks(MainViewModelActions(this,7))
            }
            "\u5168\u90e8" -> {
                AiApi.getMyWorks(MainViewModelActions(this,3))
            }

            else -> {}
        }
    }

    /** My works: the list of the chosen category, as MainViewModelActions fills it. */
    val myWorks: List<WorkDetail>
        get() = workDetails

    /** The works' category names (MainViewModelActions kind 2), the my-works tabs. */
    val tabList: List<String>
        get() = sceneNames.map { it as String }

    /** Asks the server for the works' category names. */
    fun initData() {
        ModelInitJob(this, null).invoke(viewModelScope, null)
    }

    fun loadWorks(context: Context, user: String, tab: String) {
        onCategorySelected(tab)
    }

    /** Deletes the works on the server, then loads the current category again. */
    fun deleteWorks(works: List<WorkDetail>) {
        AiApi.deleteWorks(ArrayList(works.map { it.id })) { onCategorySelected(selectedType) }
    }

    fun loadTeenagerPwd(): String {
        val string = BaseViewModel.getKv().decodeString("teenager_pwd")
        // A blank stored password is treated as no password, and the enabled flag is cleared to
        // match.
        if (string == null || string.isBlank()) {
            UserSession.teenagerPwdEnabled.value = false
            return ""
        }

        UserSession.teenagerPwdEnabled.value = true
        return string
    }

    fun saveTeenagerPwd(pwd: String?) = Companion.saveTeenagerPwd(pwd)

    /** The teen-mode explanation rows (TeenagerActivity), filled by TeenModeTipsLoader. */
    @JvmField
    val lisDatas = mutableStateListOf<CommonData>()

    /** The password-reset help rows (UpdatePasswordActivity), filled by PasswordResetHelpLoader. */
    @JvmField
    val emailList = mutableStateListOf<CommonData>()

    fun updateTeenModeTips() {
        TeenModeTipsLoader(lazyOf(this), null).invoke(viewModelScope, null)
    }

    fun refreshHomePage() {
        PasswordResetHelpLoader(lazyOf(this), null).invoke(viewModelScope, null)
    }

    /**
     * A blank password turns the mode off (the password is removed); any other is stored and turns
     * it on. Either way the password check starts again with its full attempts.
     */
    fun updateTeenagerPwd(pwd: String) {
        saveTeenagerPwd(pwd.ifBlank { null })
        gridColumns.intValue = GRID_COLUMNS_ALL
    }

    /**
     * A wrong password: one attempt fewer; the entry that uses up the last one (or any while none
     * are left) stamps the time the five-minute lock starts from.
     */
    fun grid1() {
        if (gridColumns.intValue > 0) {
            gridColumns.intValue = gridColumns.intValue - 1
        }
        if (gridColumns.intValue == 0) {
            BaseViewModel.getKv().encode("last_pwd_error_time", System.currentTimeMillis())
        }
    }

    /**
     * Clears both the in-memory session and the persisted user info and token, so the next start
     * does not restore the login.
     */
    fun clearLoginState() {
        UserSession.setUserType(0)
        UserSession.setUserId("")
        UserSession.setUserInfo(null)
        UserSession.setLoggedIn(false)
        AppConfig.accessToken = ""
        BaseViewModel.getKv().remove("user_info")
        BaseViewModel.getKv().remove("access_token")
    }
    fun initOptions() {
        LogoutOptions.value = if (UserSession.isLoggedIn) OptionsType.HasLogin else OptionsType.NoLogin
    }

    /** Confirmed logout: the login is forgotten and the settings page closes. */
    fun logout(activity: Activity) {
        clearLoginState()
        activity.finish()
    }

    /**
     * Confirmed deletion: the server deletes the user, and on success the login state and the
     * whole kv store are cleared (MainViewModelActions kind 0). The settings page closes at once.
     */
    fun deleteAccount(context: Context, confirmed: Boolean) {
        AiApi.deleteUserInfo(MainViewModelActions(this, 0))
        (context as Activity).finish()
    }

    /** The avatar introduction's example videos: the scenes that updateHomeScenes leaves out of home. */
    val videoList = MutableSceneList()

    /** Fills videoList from the stored UI config (the home page asks the server for it). */
    fun loadData() {
        val configJson = BaseViewModel.getKv().decodeString("ui_config") ?: return
        val config = GsonHolder.GSON.fromJson(configJson, UIConfig::class.java)
        videoList.clear()
        config.mode.zaiConfigs.home.forEach { sceneConfig ->
            if (sceneConfig.en == "AIImageGenerotor" || sceneConfig.en == "digitalHuman") {
                videoList.add(sceneConfig)
            }
        }
    }

    /** The home player's scenes: the videos of the chosen home scene (SceneLoadCoroutine fills it). */
    val sceneItems = mutableStateListOf<com.ql.recovery.bean.SceneData>()

    /** The square's engine categories (MediaScreens' tab row), filled in place by getEngineList. */
    val abilityEngineList = mutableStateListOf<com.ql.recovery.bean.AbilityEngine>()

    /** The square's concept scenes of the chosen engine, filled in place by getConceptScene. */
    val sceneList = mutableStateListOf<com.ql.recovery.bean.SceneData>()

    fun getEngineList() {
        AiApi.getEngineList { list ->
            (list as? List<*>)?.let { engines ->
                abilityEngineList.clear()
                abilityEngineList.addAll(engines.filterIsInstance<com.ql.recovery.bean.AbilityEngine>())
            }
        }
    }

    fun getConceptScene(code: String) {
        AiApi.getConceptScene(code) { list ->
            (list as? List<*>)?.let { scenes ->
                sceneList.clear()
                sceneList.addAll(scenes.filterIsInstance<com.ql.recovery.bean.SceneData>())
            }
        }
    }

    companion object {
        private const val GRID_COLUMNS_ALL = 5

        /**
         * pollWorkUntilDone under the name MainViewModelContinuation resumes it by: the resumed
         * call hands no work detail, as the poll it continues has ended.
         */
        @JvmStatic
        suspend fun pollWorkDetail(viewModel: MainViewModel, workDetail: WorkDetail?) {
            if (workDetail != null) viewModel.pollWorkUntilDone(workDetail)
        }

        /** Raised to make the account settings page rebuild its options. */
        var refreshCount by mutableIntStateOf(0)

        /**
         * The teenager-mode password is kept in the kv store and needs no view model, so compiled
         * callers (DispatchLambda kind 17) call it on the class.
         */
        fun saveTeenagerPwd(pwd: String?) {
            // null removes the password. Any other value, including an empty string, is stored and
            // enables the flag.
            if (pwd == null) {
                BaseViewModel.getKv().remove("teenager_pwd")
                UserSession.teenagerPwdEnabled.value = false
                return
            }

            BaseViewModel.getKv().encode("teenager_pwd", pwd)
            UserSession.teenagerPwdEnabled.value = true
        }
    }
}
