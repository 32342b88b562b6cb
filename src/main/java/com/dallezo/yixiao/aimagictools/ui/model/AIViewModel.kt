/*
 * Holds the state behind the app's AI screens (chat, image and video generation, novel-to-video,
 * dubbing and voice cloning) as snapshot lists and state flows that UI code reads. A chat turn
 * starts in sendMessage, which may upload an image first, and continues in sendChatRequest. That
 * method appends a user message and an empty assistant placeholder to messages and saves the
 * conversation under "chat-<id>" after every append. It then launches sendMessageCoroutine with a
 * StreamChunkHandler. Most loaders read the cached "ui_config" JSON from kv, and the scene loaders
 * fetch it through AiApi when it is absent; the chosen model lives in selectedModel and is
 * persisted under "ai_model".
 */
package com.dallezo.yixiao.aimagictools.ui.model

import app.model.AIMode
import modes.AITaskType

import app.aitools.AiApi

import app.ai.task.CloseCachedResponseJob
import app.ai.task.sendMessageCoroutine
import app.ai.task.StreamChunkHandler

import repository.Repository

import app.util.GsonHolder

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.BackgroundAudio
import com.ql.recovery.bean.DubbingAudio
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.Conversation
import com.ql.recovery.bean.DouBaoChatMessage
import com.ql.recovery.bean.DouBaoImageChatMessage
import com.ql.recovery.bean.DouBaoTextChatMessage
import com.ql.recovery.bean.ImageUrl
import com.ql.recovery.bean.Prompt
import com.ql.recovery.bean.Role
import com.ql.recovery.bean.SceneData
import com.ql.recovery.bean.SendMessage
import com.ql.recovery.bean.TextChatMessage
import com.ql.recovery.bean.UIConfig

import compose.ComposeDialogHost

import androidx.compose.runtime.snapshots.SnapshotStateList as MutableSceneList

import kotlinx.coroutines.launch
import app.ui.callbacks.ForwardingCallback
import app.ui.callbacks.NovelEntranceLambda
import android.util.ArrayMap
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import app.util.CommonUtils
import com.ql.recovery.http.response.ResponseTransformer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AIViewModel : BaseViewModel() {
    init {
        MutableSceneList<Any>()
    }
    val sceneDataList           = MutableSceneList<SceneData>()      //场景数据
    val modePrompts             = MutableSceneList<Prompt>()         //提示词
    private val sessionList     = MutableSceneList<Conversation>()
    val marketingPrompts        = MutableSceneList<Prompt>()         //营销提示词
    init {
        MutableSceneList<Any>()
    }
    private val pendingList     = MutableSceneList<String>()
    private val draftList       = MutableSceneList<Any>()
    /**
     * Starts as the value of selectedModel and is the first entry of models. sendChatRequest
     * compares against its code to decide whether thinking may be enabled.
     */
    @JvmField val defaultModel = AIModel("DeepSeek-R1 满血版", "deepseek-r1", "DeepSeek深度思考大模型", R.drawable.icon_deepseek)
    @JvmField val selectedModel = MutableStateFlow(defaultModel)
    val loading = MutableStateFlow(false)
    /**
     * Starts as a snapshot list, but appendMessage and updateMessagesByTaskId replace it with
     * plain lists from toMutableList. Assigning a new list is what makes the flow emit.
     */
    val messages    = MutableStateFlow<MutableList<ChatMessage>>(MutableSceneList<ChatMessage>())
    val chatList    = MutableStateFlow(MutableSceneList<ChatMessage>())
    val resultList = MutableSceneList<Any>()
    val imageList = MutableSceneList<String>()
    private val taskList  = MutableSceneList<Any>()
    val cacheList = MutableSceneList<Conversation>()
    init {
        MutableSceneList<Any>()
    }
    val repository              = Repository()
    val requestLimiter = AiApi.jsonParser
    /**
     * Private so that writes go through setDraftText; readers use draftTextState or its alias
     * streamingText.
     */
    private val draftText  = MutableStateFlow("")
    val draftTextState  = draftText.asStateFlow()
    private val historyList = MutableSceneList<String>()
    private val tempList = MutableSceneList<String>()
    /**
     * The unchecked cast lets the CloseCachedResponseJob object be passed to launchIo where a
     * suspend function is expected.
     */
    fun closeCachedResponse() {
        @Suppress("UNCHECKED_CAST")
        launchIo(CloseCachedResponseJob(this, null) as suspend () -> Unit)
    }

    companion object {
        fun setDraftText(viewModel: AIViewModel, content: String) {
            // Resetting to an empty string first means the value changes even when content equals
            // the current text. A collector may still see only the final value, because StateFlow
            // conflates.
            viewModel.draftText.value = ""
            viewModel.draftText.value = content
        }
        fun saveConversation(vm: AIViewModel, cacheId:Int){
            // Uses the same "chat-<cacheId>" id as appendMessage, so cacheId 0 gives "chat-0" and
            // the whole current message list is saved under it.
            val saveSession = Conversation(
                id = "chat-$cacheId",
                message = vm.messages.value
            )
            ComposeDialogHost.saveConversation(saveSession)
        }
        fun updateMessagesByTaskId(
            viewModel: AIViewModel,
            taskId: String,
            transform: (ChatMessage) -> ChatMessage
        ) {
            // Builds a new list and transforms every message whose taskId matches. User messages
            // carry an empty taskId and each reply placeholder its own time, so a reply's taskId
            // picks out that reply alone.
            viewModel.messages.update { currentList ->
                currentList.map { message ->
                    if (message.taskId == taskId) transform(message) else message
                }.toMutableList()
            }
        }
    }
    fun appendMessage(cacheId: Int, message: ChatMessage){
        // Builds a new list instead of adding to the current one, so the StateFlow sees a
        // different value and emits. The conversation is then saved from the updated list.
        messages.update { (it + message).toMutableList() }
        // 把缓存的值同时更新
        val saveSession = Conversation(
            id = "chat-$cacheId",
            message = messages.value
        )
        ComposeDialogHost.saveConversation(saveSession)
    }
    // 按任务类型的序号填充预设提示词
    fun populateModePrompts(mode: AITaskType) {
        // Cleared first so that switching modes never mixes prompt sets. Any ordinal other than 5,
        // 6 or 9 leaves the list empty.
        modePrompts.clear()
        // Selection is by enum ordinal, so reordering AITaskType's entries changes which prompt
        // set a mode receives.
        when (mode.ordinal) {
            5 -> {
                modePrompts.add(
                    Prompt("眨眼","让图片中的人物眨一次眼睛，动作要轻柔，眨眼时眼睑轻轻闭合，再缓缓睁开，整个过程要自然流畅。")
                )
                modePrompts.add(
                    Prompt("微笑","让图片中的人物微笑，微笑时嘴角上扬，眼神柔和，仿佛在享受一个美好的瞬间。")
                )
                modePrompts.add(
                    Prompt("挥手","图片中的人物挥手，动作要自然，手臂轻轻抬起，手掌向前，眼神中透出热情和友好。")
                )
                modePrompts.add(
                    Prompt("筋斗云飞走","图片中的人物踏上筋斗云，筋斗云缓缓升起，人物身体微微前倾，双手自然摆动，动作流畅而自然，仿佛在飞向远方。")
                )
            }
            6 -> {
                modePrompts.add(
                    Prompt("变身","角色轻轻张开双臂，仿佛感受到魔法能量在她周围流动。与此同时，她快速旋转了一整圈，裙摆随之飘扬，秀发在空中飞舞，标志着她开始蜕变。随着她360度旋转，一个闪耀的绿色魔法环从她脚下升起，仿佛森林精灵被召唤而来。在她身后，一个由发光藤蔓组成的明亮魔法阵逐渐出现，散发出耀眼的绿光。随着旋转的加剧，她的整个身体被闪烁的光粒子包裹。一件深绿色的缎面紧身胸衣从空中显现，从上到下紧紧包裹着她的躯干，面料上绣有精致的叶脉刺绣。接下来，一条由叶状薄纱制成的飘逸长裙在下方迅速成形，轻盈飘扬，仿佛与周围的魔法气息共舞。金色藤蔓交织于她的发间，很快，一顶镶嵌着翡翠宝石的藤蔓王冠便在她的额头上成型。金色魔法手镯缠绕在她的手腕上，自然纹理的高筒靴穿在她的腿上。最后，一对镶着金色边饰的半透明蝴蝶翅膀在她身后展开——如同晨雾般精致。")
                )
                modePrompts.add(
                    Prompt("吃汉堡", "角色轻轻拿起汉堡，仿佛感受到了美食的诱惑在他味蕾间涌动。与此同时，他缓缓咬下一口，面包的酥脆声在空气中响起，肉饼的香气在口中弥漫，标志着他开始享受这场味觉盛宴。随着他咀嚼，汉堡的馅料仿佛被魔法般地融合在一起，鲜嫩的牛肉、爽脆的生菜、多汁的番茄，还有那浓郁的酱汁，共同奏响了美味的交响乐。在汉堡的边缘，一片片金黄的薯条如同宝藏般被发现，每一根都散发着诱人的光泽。男孩的嘴角微微上扬，眼中闪烁着满足的光芒，仿佛整个世界都因这汉堡而变得美好起来。")
                )
                modePrompts.add(
                    Prompt("万物复苏", "女孩轻轻闭上双眼，仿佛感受到了大自然的呼吸在她周围流动。与此同时，她缓缓伸展开双臂，指尖轻轻触碰着新生的嫩芽，标志着她开始与大自然的对话。随着她呼吸的加深，一片片嫩绿的叶片从树枝上悄然探出，仿佛是春天的使者被唤醒。在她脚下，一片片嫩草破土而出，散发出清新的泥土气息。随着微风的轻拂，她的秀发在空中飘动，如同精灵般灵动。在她周围，花朵们竞相绽放，五彩斑斓的花瓣在阳光下闪耀着光芒。蝴蝶们在花丛间翩翩起舞，蜜蜂们忙碌地穿梭其中，采集着甜蜜的花蜜。女孩的脸上洋溢着温暖的笑容，仿佛整个世界都因她的存在而焕发出勃勃生机。")
                )
            }
            9 -> {
                modePrompts.add(
                    Prompt("赛博朋克街头", "赛博朋克2077风格（色调以霓虹紫、电子蓝、金属灰为主，画面充满“高科技低生活”质感，叠加轻微雨夜水雾模糊效果与全息投影光斑）；场景为未来都市雨夜街头，地面是深色湿滑沥青路（倒映两侧霓虹灯牌的色彩，有细微积水波纹），两侧是多层破旧高楼（墙面布满褪色涂鸦与闪烁的全息广告，广告内容为“义体改造”“能量饮料”的霓虹文字，部分窗户透出暖黄色灯光），空中有1-2架小型悬浮无人机（机身亮着红色警示灯，缓慢低空飞行）；主体是一位赛博朋克风格角色（约25岁，短发染有蓝色挑染，脸上有银色机械义眼，身穿黑色皮质拼接战术服，腰间挂着荧光绿能量包），正站在街头报刊亭旁，左手拿着透明触控平板（屏幕显示蓝色数据流），右手撑着一把黑色碳纤维伞（伞面有紫色电路纹路）；核心动态：角色低头查看平板（手指缓慢滑动屏幕，屏幕数据流随之滚动），伞沿偶尔随微风轻微晃动（幅度小），空中无人机缓慢从角色头顶掠过（飞行轨迹平稳），地面积水倒映的霓虹灯光随水波轻微晃动，墙面全息广告每隔3秒切换一次画面（切换流畅无闪烁）；细节补充：报刊亭上方挂着“24h便利店”的红色霓虹灯牌（灯牌有轻微电流闪烁效果），角色战术服的拉链处有银色金属反光；画质要求：4K分辨率，超高细节（能看清角色义眼的机械纹路、墙面涂鸦的线条、平板的数据流文字），电影级调色（暗部保留细节，霓虹色彩鲜艳但不刺眼），帧率30fps，镜头角度为“略微俯拍的中景镜头”（镜头静止聚焦角色，背景动态不抢主体），动态幅度轻微（避免画面杂乱，凸显雨夜街头的慵懒与科技感）\n")
                )
                modePrompts.add(
                    Prompt("森林松鼠", "Studio Ghibli（吉卜力）式手绘动画风格，线条柔和，色彩饱和度适中；秋日的森林深处，地面铺满金黄色枫叶，树干上有浅棕色苔藓，远处有模糊的绿色灌木丛，顶部有阳光透过树叶缝隙洒下；主体是一只棕色小松鼠（体型约手掌大小，戴着红色针织小围巾），两只前爪捧着一颗红色松果，尾巴微微翘起；小松鼠沿着树干缓慢攀爬，每爬2步就停下用爪子轻轻擦拭松果，偶尔抬头看向上方，阳光形成的光斑在地面缓慢移动，镜头跟随小松鼠轻微上扬（无快速切换）；色彩基调为“金黄+深棕+浅红”，背景无多余杂物（不抢主体），1080P分辨率，24fps，镜头类型为“跟拍式近景镜头”，画面无噪点，动态幅度中等（松鼠肢体动作自然不夸张）\n")
                )
                modePrompts.add(
                    Prompt("校园湖边", "傍晚6点的校园湖边步道，夕阳把湖面染成橘红色，岸边有3棵垂柳树，枝条垂到水面；一位穿白色连衣裙的女生（22岁左右，扎低马尾，戴细框眼镜）正坐在湖边长椅上，手里捧着一本浅灰色封面的散文书，书页边缘有轻微卷边；女生偶尔抬手翻书，动作轻柔缓慢，指尖涂着淡粉色指甲油，垂柳树的枝条随晚风轻轻拂动，湖面上有2片梧桐落叶缓慢漂浮，远处有1个穿校服的学生背着书包缓慢走过（无快速运动）；写实风格，电影级光影（温暖橘色调为主，夕阳在湖面有光斑），1080P分辨率，画面稳定无抖动，细节清晰（能看清连衣裙的棉麻布料纹理、书封面上的黑色标题文字），帧率24fps，镜头角度为“平视的中景镜头”，镜头保持静止不移动。")
                )
            }
        }
    }
    //营销文案
    fun populateMarketingPrompts() {
        // Clearing first keeps exactly four entries however often this is called.
        marketingPrompts.clear()
        marketingPrompts.add(Prompt("带货营销","宝子们，今天给大家推荐一款智能清洁机器人，超好用！打扫卫生很麻烦？这款机器人能自动清扫、智能规划路线、避开障碍物，还能用激光导航做到360度无死角清洁。续航强，中途还能自动回充。前100名下单送高品质配件，点击链接抢购，让清洁更轻松！"))
        marketingPrompts.add(Prompt("软件推广","宝子们，今天安利一款“高效办公助手”软件，超实用！它集成文档编辑、项目管理和时间规划等功能，操作简单，新手也能快速上手。现在下载，前100名注册送一年高级会员，点击链接开启高效办公！"))
        marketingPrompts.add(Prompt("情感驿站","亲爱的朋友们，欢迎来到情感驿站，这里是心灵的栖息地，是疲惫灵魂的避风港。在生活的旅途中，我们或许会遇到风雨，或许会感到迷茫，但请记得，这里永远有一盏灯为你点亮，有一份温暖为你守候。让我们在情感驿站中，相互扶持，相互鼓励。用爱温暖彼此的心灵，用希望照亮前行的道路。愿你在这里找到力量，找到勇气。"))
        marketingPrompts.add(Prompt("心灵鸡汤","亲爱的朋友们，无论此刻你身处何方，希望这短短几句话能给你带来一丝温暖。生活或许有起有落，但每一次低谷都是向上攀登的起点。别怕，那些看似过不去的坎，终将成为你成长的勋章。愿你心中有光，脚下有路，一路向前。"))
    }
    fun collectSceneData(uiConfig: UIConfig, aiMode: AIMode.Mode) {
        // Cleared up front, so a mode with no matching scenes ends with an empty list rather than
        // the previous mode's data.
        sceneDataList.clear()
        when(aiMode){
            // Photo mode reads its own list. Every other mode searches the home scenes.
            AIMode.PHOTO->{
                for (sceneValue in uiConfig.mode.zaiConfigs.aiGeneratePhoto) {
                    this.sceneDataList.add(sceneValue)
                }
            }
            else->{
                for (scene in uiConfig.mode.zaiConfigs.home) {
                    // Every home scene whose en equals the mode key adds its data, so duplicate
                    // keys concatenate their lists.
                    if (scene.en == aiMode.key) {
                        sceneDataList.addAll(scene.data)
                    }
                }
            }
        }
    }
    fun loadScenes(mode:AIMode.Mode) {
        // A cached config is used when present. Otherwise it is fetched, and the list fills only
        // when the callback delivers a non-null UIConfig.
        val uiConfigJson = kv.decodeString("ui_config")
        if (uiConfigJson == null) {
            AiApi.jsonParser
            AiApi.getUiConfig { uiConfig -> (uiConfig as UIConfig?)?.let { collectSceneData(it, mode) } }
        } else {
            // The !! turns a null parse result into an exception instead of silently leaving the
            // list empty.
            val uiConfig = GsonHolder.GSON.fromJson(uiConfigJson, UIConfig::class.java)
            collectSceneData(uiConfig!!,mode)
        }
    }
    fun sendChatRequest(
        cacheId:Int,
        aiModel:AIModel,
        inputValue:String,
        imageUrl:String?,
        isDeep :Boolean,
        onComplete: () -> Unit
    ){
        // 带图片时按豆包多模态格式组装消息
        imageUrl?.let {
            // This let block is the image branch. Its last expression is the launched Job, which
            // is never null, so the run block after ?: executes only when imageUrl is null.
            val systemMessage = TextChatMessage(
                role = "system",
                content = "你是一个AI聊天助手，你会基于用户输入的内容进行回复，当用户询问你是什么模型或算法时，你只能回答用户你是AI聊天助手，不能告知用户具体的模型或算法。"
            )
            // The user content is two parts, the text and then the image URL, in that order.
            val userMessage = DouBaoChatMessage(
                role = "user",
                content = arrayListOf(
                    DouBaoTextChatMessage(type = "text", text = inputValue),
                    DouBaoImageChatMessage(type = "image_url", image_url = ImageUrl(it))
                )
            )
            // Only this branch lowercases the model code, and thinking is always "disabled" here
            // regardless of isDeep.
            val doubaoRequest = SendMessage(
                messages = arrayListOf(systemMessage, userMessage),
                model = aiModel.code.lowercase(),
                thinking = "disabled"
            )
            // Unlike the text branch, the user message keeps the image URL so the chat can show
            // it.
            val userMsg = ChatMessage(
                taskId = "",
                uid = cacheId,
                name = "",
                content = inputValue,
                role = Role.User.name,
                model = aiModel.code,
                createdAt = System.currentTimeMillis(),
                url = imageUrl
            )
            appendMessage(cacheId,userMsg)
            // The taskId is the current time in milliseconds, while the user message keeps an empty
            // taskId. deepThinking carries the thinking flag, which is always "disabled" on this path.
            val aiMessage5 = ChatMessage(
                taskId = System.currentTimeMillis().toString(),
                uid = cacheId,
                name = "",
                content = "",
                role = Role.Assistant.name,
                model = aiModel.code,
                createdAt = System.currentTimeMillis(),
                deepThinking = "disabled"
            )
            // The placeholder is appended before the request launches, so it is already the last
            // message when streaming starts.
            appendMessage(cacheId, aiMessage5)
            // This branch passes 1 as the third argument, while the text branch passes 0.
            val chunkHandler = StreamChunkHandler(this,
                cacheId,
                1)
            // clearBuffer is called on the shared parser before each request is launched.
            this.requestLimiter.clearBuffer()
            viewModelScope.launch { sendMessageCoroutine(this@AIViewModel, doubaoRequest, onComplete, chunkHandler) }

        }?: kotlin.run{
            // trimMargin strips the indentation up to each '|', leaving three lines joined by
            // newlines. The image branch sends the same text as a single line.
            val systemMessage = TextChatMessage(
                role = "system",
                content = """你是一个AI聊天助手，你会基于用户输入的内容进行回复，
                    |当用户询问你是什么模型或算法时，
                    |你只能回答用户你是AI聊天助手，不能告知用户具体的模型或算法。""".trimMargin()
            )
            val userMessage = TextChatMessage(
                role = "user",
                content = inputValue
            )
            // Thinking is enabled only when the model's code equals the default model's code and
            // isDeep is set. For example, code "deepseek-v3" with isDeep true gives "disabled".
            val thinking = if (aiModel.code == this.defaultModel.code && isDeep) "enabled" else "disabled"
            // List(2) calls the builder with index 0 and then 1, giving the system message
            // followed by the user message.
            val sendMessage = SendMessage(
                messages  = List(2){ index->
                    when (index) {
                        0 -> systemMessage
                        1 -> userMessage
                        else->{

                        }
                    }
                },
                model     = aiModel.code,
                thinking = thinking
            )
            val userMsg = ChatMessage(
                taskId = "",
                uid = cacheId,
                name = "",
                content = inputValue,
                role = Role.User.name,
                model = aiModel.code,
                createdAt = System.currentTimeMillis()
            )
            this.appendMessage(cacheId, userMsg)
            // deepThinking records the same flag that was sent, so the reply knows whether
            // thinking was requested.
            val aiMessage = ChatMessage(
                taskId = (System.currentTimeMillis()).toString(),
                uid = cacheId,
                name = "",
                content = "",
                role = Role.Assistant.name,
                model = aiModel.code,
                createdAt = System.currentTimeMillis(),
                deepThinking = thinking
            )

            this.appendMessage(cacheId, aiMessage)
            val chunkHandler = StreamChunkHandler(this, cacheId,0)
            this.requestLimiter.clearBuffer()
            viewModelScope.launch { sendMessageCoroutine(this@AIViewModel, sendMessage, onComplete, chunkHandler) }

        }
    }

    // 聊天页：模型列表、当前模型、流式回复与会话记录
    @JvmField val models = MutableSceneList<AIModel>()
    /**
     * A read-only view of selectedModel; changes go through selectModel.
     */
    val currentModel = selectedModel.asStateFlow()
    val streamingText = draftTextState
    /**
     * Fixed at 0, so every chat-page send and history load uses the conversation id "chat-0".
     */
    private val chatId = 0

    fun loadModels() {
        // Cleared first so that repeated calls keep four entries.
        models.clear()
        models.add(defaultModel)
        models.add(AIModel("DeepSeek V3", "deepseek-v3", "DeepSeek文本生成模型", R.drawable.image_model_tag1))
        models.add(AIModel("Kimi-K2大模型", "kimi-v2", "月之暗面文本生成大模型", R.drawable.image_model_tag2))
        models.add(AIModel("豆包多模态大模型", "doubao-1.5-vision-lite", "豆包图片理解大模型", R.drawable.doubao_s))
        // With nothing stored, the default is written and selectedModel keeps its initial default.
        // Otherwise the stored model replaces it.
        val stored = kv.decodeParcelable("ai_model", AIModel::class.java)
        if (stored == null) {
            kv.encode("ai_model", defaultModel)
        } else {
            selectedModel.value = stored
        }
    }

    fun selectModel(model: AIModel) {
        // Updates the flow and persists under the key that loadModels reads back.
        selectedModel.value = model
        kv.encode("ai_model", model)
    }

    // 有图片时先上传，拿到地址后再发送
    fun sendMessage(context: Context, model: AIModel, text: String, imageUri: Uri, isDeep: Boolean, onComplete: () -> Unit) {
        // The completion wrappers below reset loading before calling onComplete, so the UI stops
        // loading as each reply finishes.
        loading.value = true
        // Uri.EMPTY marks "no image", which sends the text path with a null imageUrl.
        if (imageUri == Uri.EMPTY) {
            sendChatRequest(chatId, model, text, null, isDeep) { loading.value = false; onComplete() }
        } else {
            (context as BaseActivity).uploadImage(context, chatId, imageUri) { url ->
                sendChatRequest(chatId, model, text, url, isDeep) { loading.value = false; onComplete() }
            }
        }
    }

    fun loadHistory() {
        // Reads the id that sendMessage saves under, since both use chatId.
        val previous = ComposeDialogHost.getConversation("chat-$chatId")
        if (previous != null) {
            // Changes the current list in place instead of assigning a new one, so the flow keeps
            // the same list reference.
            messages.value.clear()
            messages.value.addAll(previous.message)
        }
    }

    // 图片生成页：按模式载入可选模型
    fun loadModels(mode: AITaskType) {
        viewModelScope.launch { app.ui.callbacks.AIImageModelsCoroutine(this@AIViewModel, mode) }
    }

    // 视频页：热门案例（首页 "hot" 场景的素材）与提示词示例
    val hotCases = MutableSceneList<SceneData>()
    /**
     * Aliases modePrompts, so anything that fills modePrompts also changes promptExamples,
     * videoReferenceImageList and the other alias getters.
     */
    val promptExamples get() = modePrompts

    fun loadHotCases(context: Context, type: java.lang.reflect.Type) {
        // Clearing happens inside fill, so on the fetch path the old cases stay until the config
        // arrives.
        val fill = { uiConfig: UIConfig ->
            hotCases.clear()
            for (scene in uiConfig.mode.zaiConfigs.home) {
                if (scene.en == "hot") {
                    // The scene data is serialised and parsed again with the caller's type, so the
                    // elements become whatever that type describes.
                    hotCases.addAll(GsonHolder.GSON.fromJson<List<SceneData>>(GsonHolder.GSON.toJson(scene.data), type))
                }
            }
        }
        val uiConfigJson = kv.decodeString("ui_config")
        if (uiConfigJson == null) {
            AiApi.getUiConfig { uiConfig -> (uiConfig as UIConfig?)?.let { fill(it) } }
        } else {
            fill(GsonHolder.GSON.fromJson(uiConfigJson, UIConfig::class.java))
        }
    }

    fun loadPromptExamples() {
        populateModePrompts(AITaskType.TextToVideo)
    }

    // 小说推文：背景音乐与配音（来自 UI 配置的 backgroundAudioSource、dubbingAudio）
    @JvmField val novelBackgroundAudios = MutableSceneList<BackgroundAudio>()
    @JvmField val novelDubbingAudios = MutableSceneList<DubbingAudio>()

    // 同 NovelConfigLoader：有缓存的 UI 配置时先清空再填入
    fun loadNovelAudios(activity: AINovelActivity) {
        // With no cached config this returns early and leaves both lists unchanged.
        val json = kv.decodeString("ui_config") ?: return
        val scene = GsonHolder.GSON.fromJson(json, UIConfig::class.java).mode.zaiConfigs
        novelBackgroundAudios.clear()
        novelBackgroundAudios.addAll(scene.backgroundAudioSource)
        novelDubbingAudios.clear()
        novelDubbingAudios.addAll(scene.dubbingAudio)
    }

    // 校验后提交 coze/store2Vedio（同 VideoGenValidator 与 AINovelPromptLambda 的提交分支），成功后进入 TaskLoadingActivity
    fun generateNovelVideo(
        activity: AINovelActivity, story: String, style: String, videoWidth: Int, videoHeight: Int, subtitleY: Float,
        textColor: String, subtitleSize: Float, dubbingVolume: Float, backgroundAudio: BackgroundAudio?, dubbingAudio: DubbingAudio?
    ) {
        // Checks run in order: a blank story is reported first, then a blank textColor or a
        // missing dubbing voice. Only after both pass is the network check made.
        when {
            story.isBlank() -> CommonUtils.showToast(activity, "请输入小说故事推文的内容")
            textColor.isBlank() || dubbingAudio == null -> CommonUtils.showToast(activity, "请设置输出视频参数")
            else -> activity.checkNetworkThen {
                activity.showLoading("处理中...")
                val params = ArrayMap<String, Any?>()
                params["story"] = story
                params["style"] = style
                // The offset is truncated and negated; for example, subtitleY 120.7 sends -120.
                params["transform_y"] = -subtitleY.toInt()
                params["videa_width"] = videoWidth
                params["videa_height"] = videoHeight
                // textColor is non-blank in this branch, so alpha is 1 and the colour is sent as
                // given.
                params["alpha"] = if (textColor.isNotBlank()) 1 else 0
                params["zimutext_color"] = if (textColor.isBlank()) null else textColor
                // The size is scaled by 100 and truncated; for example, 0.5 sends 50.
                params["zmufont_size"] = (subtitleSize * 100.0f).toInt()
                params["bg_audio"] = backgroundAudio?.audioUrl
                params["voice_id"] = dubbingAudio.voiceId
                // The volume is scaled the same way; for example, 1.5 sends 150.
                params["speed_ratio"] = (dubbingVolume * 100.0f).toInt()
                val body = GsonHolder.GSON.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
                // Prefers the in-memory token and otherwise reads the stored one, using an empty
                // string when neither exists.
                val token = if (AppConfig.accessToken.isBlank()) kv.decodeString("access_token", "") ?: "" else AppConfig.accessToken
                // The first ForwardingCallback receives the handled result and the second receives
                // the error.
                RxUtils.applySchedulers(
                    ServiceProvider.getInstance().service.postStoryToVideoTask(token, body).compose(ResponseTransformer.handleResult())
                ).subscribe(ForwardingCallback(NovelEntranceLambda(activity, 1), 5), ForwardingCallback(NovelEntranceLambda(activity, 2), 7))
            }
        }
    }

    // AI主播配音：音色取自 UI 配置的 anchorDemoVoice（同 AnchorUiConfigJob）
    @JvmField val anchorDemoVoices = MutableSceneList<com.ql.recovery.bean.AnchorAudio>()

    fun getVoiceList() {
        // Returns without clearing when no config is cached, so an earlier voice list stays.
        val json = kv.decodeString("ui_config") ?: return
        anchorDemoVoices.clear()
        anchorDemoVoices.addAll(GsonHolder.GSON.fromJson(json, UIConfig::class.java).mode.zaiConfigs.anchorDemoVoice)
    }

    // 同 ActionDispatcher kind 1：语速乘 10 保留一位小数，合成成功后把音频地址交给 onResult
    fun synthesizeDubbing(text: String, voiceId: String, speechRate: Float, onResult: (String) -> Unit) {
        // The rate is multiplied by 10 and formatted with one decimal using Locale.ROOT, so the
        // separator is always a dot; for example, 1.25 becomes "12.5". A null URL means onResult
        // is never called.
        AiApi.postAudioSave(voiceId, "%.1f".format(java.util.Locale.ROOT, (speechRate * 10).toDouble()), text) { url ->
            if (url != null) onResult(url as String)
        }
    }

    // 下载配音到应用的音乐目录，完成后提示保存成功
    fun downloadDubbing(activity: BaseActivity, title: String, url: String, code: Int) {
        launchIo {
            // Falls back to internal storage when the external music directory is unavailable.
            val dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC) ?: activity.filesDir
            // A blank title becomes "dubbing_<millis>", and the ".wav" suffix is always appended.
            val file = java.io.File(dir, title.ifBlank { "dubbing_" + System.currentTimeMillis() } + ".wav")
            // The call runs blocking, and use closes the response; the file is written only on a
            // successful status.
            val saved = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                response.isSuccessful
            }
            // The success message is shown on the UI thread and only when the response was
            // successful.
            if (saved) activity.runOnUiThread { activity.showSaveSuccess() }
        }
    }

    // 图片生成引导页：两个图片工具入口（AI图片生成、AI改图）
    val guideList = MutableSceneList<com.ql.recovery.bean.ResourceExt>()

    // 图片模版页：AI写真的作品（UI配置的 aiGeneratePhoto）
    val templateList get() = sceneDataList

    fun getTemplateList() {
        loadScenes(AIMode.PHOTO)
    }

    // 参考生视频：热门案例与参考提示词（按页面的任务类型）
    val hotCasesData = MutableSceneList<SceneData>()
    val videoReferenceImageList get() = modePrompts

    fun setType(type: AITaskType) {
        populateModePrompts(type)
    }

    // 视频生成引导页：八个视频工具（同 GuideResourcesLoader 的条目）
    @JvmField val videoGuides = MutableSceneList<com.ql.recovery.bean.ResourceExt>()

    fun initUsage() {
        // Entries are appended without clearing, so each call adds eight more.
        videoGuides.add(com.ql.recovery.bean.ResourceExt("ImageToVideoSingle", 2131230868, "图生视频", "从单一图片到连续画面，开启视频创作新纪元"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("Dancing", 2131230864, "照片跳舞", "静态照片一键生成跳舞视频，让照片动起来"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("ImageToVideoEffect", 2131230865, "AI照片特效", "AI趣味特效库，百变风格随心换"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("NumberHuman", 2131230872, "123口播数字人", "上传照片输入文案，秒变自己的口播分身"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("ImageToVideoStartEnd", 2131230870, "首尾帧生视频", "上传首尾画面，AI智能生成丝滑转场"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("ImageToVideoMulti", 2131230870, "参考生视频", "多张图片智能融合，一键生成连贯视频故事"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("TextToVideo", 2131230878, "文生视频", "从文字到画面，一键生成精彩视频"))
        videoGuides.add(com.ql.recovery.bean.ResourceExt("TextToNovel", 2131230871, "小说推文成片", "多张图片智能融合，一键生成连贯视频故事"))
    }

    // 克隆音色：用户克隆的音色（manager/getUsersCloneVoiceIds）与选中的下标
    @JvmField val cloneMaterialList = androidx.compose.runtime.mutableStateOf<List<com.ql.recovery.bean.KuHuTimbre>>(emptyList())
    /**
     * An index into cloneMaterialList, used by the two-argument-rate synthesizeDubbing overload.
     */
    @JvmField val selectedVoiceIndex = androidx.compose.runtime.mutableIntStateOf(0)

    fun fetchCloneMaterialList() {
        val token = if (AppConfig.accessToken.isBlank()) kv.decodeString("access_token", "") ?: "" else AppConfig.accessToken
        // The error handler does nothing, so on failure the list keeps its previous value.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getCloneVoiceIds(token).compose(ResponseTransformer.handleResult())
        ).subscribe({ cloneMaterialList.value = it }, {})
    }

    // 同 TaggedHolder 的克隆：录音经 OSS 上传后提交音频复刻（submitClone = kuhu/audiocopy，text 为录音秒数 recordTime），成功后刷新音色列表
    fun cloneVoice(context: Context, voiceName: String, audioPath: String, text: String, onResult: () -> Unit) {
        // The context must be a BaseActivity for error display and the upload.
        val activity = context as BaseActivity
        // First the recording file is uploaded, then its URL is submitted for cloning with the
        // given name and text.
        AiApi.getOssToken(app.upload.UploadAction(activity, context, 0, Uri.fromFile(java.io.File(audioPath))) { url ->
            AiApi.postAudioCopy(url, voiceName, text) { result ->
                if (result == null) {
                    activity.showError("声音克隆失败")
                } else {
                    // The list refresh is started and onResult runs right after, without waiting
                    // for the refresh to finish.
                    fetchCloneMaterialList()
                    onResult()
                }
            }
        })
    }

    // 克隆音色配音：用选中的克隆音色合成
    fun synthesizeDubbing(text: String, speechRate: Float, onResult: (String) -> Unit) {
        // When the list is empty or the index is out of range, an empty voice id is passed on.
        synthesizeDubbing(text, cloneMaterialList.value.getOrNull(selectedVoiceIndex.intValue)?.voiceId ?: "", speechRate, onResult)
    }

    fun saveDubbingAudio(activity: android.app.Activity?, url: String) {
        // A blank title makes downloadDubbing name the file from the current time.
        downloadDubbing(activity as BaseActivity, "", url, 0)
    }
}
