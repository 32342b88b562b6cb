/*
 * Declares the Retrofit endpoints the app calls, mapping each HTTP verb and relative path to an
 * RxJava Observable (or a Flowable for the streamed chat), with most JSON results wrapped in the
 * app's Response type. The login calls, the channel, version, base-price and UI-config lookups,
 * log upload, and the engine and scene lists take no header; the other calls take an Authorization
 * value that the caller passes in on every call. Request bodies arrive as prebuilt RequestBody
 * objects, so callers build and serialize the JSON themselves. Generation tasks are submitted with
 * a POST that returns a String or SeedResult payload, and their GET check endpoints take a taskId,
 * usually with a funcType query. Some paths, such as chat, human123 and getUsersWorks, are bound
 * by two methods with different return types, so the method the caller picks decides how the reply
 * is parsed.
 */
package com.ql.recovery.http.request

import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BananaTaskResult
import com.ql.recovery.bean.BaoFuBankInfoBean
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.BaoFuPayResult
import com.ql.recovery.bean.BaseParam
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.Channel
import com.ql.recovery.bean.Consumption
import com.ql.recovery.bean.HumVideoTaskResult
import com.ql.recovery.bean.KieImageTaskResult
import com.ql.recovery.bean.KieVideoTaskResult
import com.ql.recovery.bean.KuHuResult
import com.ql.recovery.bean.KuHuTimbre
import com.ql.recovery.bean.Notification
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.Recording
import com.ql.recovery.bean.SeedResult
import com.ql.recovery.bean.StoryResult
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UIConfig
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.bean.Version
import com.ql.recovery.bean.ViDuTaskResult
import com.ql.recovery.bean.VideoGenResponse
import com.ql.recovery.bean.WorkDetail
import com.ql.recovery.bean.WorkScene
import com.ql.recovery.http.response.Response
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 网络请求接口
 */
interface BaseService {

    //获取token 1
    @POST("auth/login/guest")
    fun getAuthFromGuest(@Body body: RequestBody): Observable<Response<Token>>

    //获取token 2
    @POST("auth/login/wechat")
    fun getAuthFromWechat(@Body body: RequestBody): Observable<Response<Token>>

    //获取token
    @POST("auth/login/chuanlangLogin")
    fun getAuthByToken(@Body body: RequestBody): Observable<Response<Token>>

    /**
     * 调用接口
     * */
    @POST("func/ai/zj/chat")
    @Streaming
    fun chat(@Header("Authorization") authorization: String, @Body body: RequestBody): Flowable<ResponseBody>

    /**
     * 获取token 3
     */
    @POST("auth/login/phone/code")
    fun getAuthByPhone(@Body body: RequestBody): Observable<Response<Token>>

    /**
     * 获取用户信息
     */
    @GET("user")
    fun getUserInfo(@Header("Authorization") authorization: String): Observable<Response<UserInfo>>

    /**
     * 获取所有渠道列表
     */
    @GET("app/channel")
    fun getChannelList(): Observable<Response<List<Channel>>>

    /**
     * 发送短信验证码
     */
    @POST("auth/phone/smscode")
    fun sendEMSCode(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<Boolean>>

    //删除用户
    @DELETE("user")
    fun deleteUserInfo(@Header("Authorization") authorization: String): Observable<Response<Boolean>>

    /**
     * 获取版本更新
     */
    @GET("app/version")
    fun getVersion(@Query("platform_type") type: Int, @Query("version") version: String): Observable<Response<Version>>


    /**
     * 获取基础价格
     */
    @GET("product/base")
    fun getBasePrice(): Observable<Response<BasePrice>>


    /**
     * 获取所有消息
     */
    @GET("message")
    fun getMessages(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<BaseParam<Notification>>>


    //更新音频录音
    @POST("func/ai/manager/updateUsersRecord")
    fun updateAudioRecord(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<Boolean>>

    //保存音频录音
    @POST("func/ai/manager/putUsersRecords")
    fun uploadAudioRecord(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<String>>

    /**
     * 获取用户的历史录音记录
     */
    @GET("func/ai/manager/getUsersRecords")
    fun getMyRecords(
        @Header("Authorization") authorization: String
    ): Observable<Response<List<Recording>>>

    @POST("func/ai/zj/chat")
    fun postWork(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<ResponseBody>

    /**
     * 获取OSS token
     */
    @GET("oss/token")
    fun getOSSToken(@Header("Authorization") authorization: String): Observable<Response<OssParam>>

    /**
     * 语音合成
     */
    @POST("func/ai/manager/ttsAzure")
    @Streaming
    fun textToAudio(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<retrofit2.Response<ResponseBody>>

    /**
     * 音频复刻
     */
    @POST("func/ai/kuhu/audiocopy")
    fun postAudioCopy(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<KuHuResult>>

    /**
     * 保存音频
     */
    @POST("func/ai/kuhu/audiosave")
    fun postAudioSave(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    /**
     * 数字人
     */
    @POST("func/ai/kuhu/human123")
    fun postNumberHuman(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    /**
     * 数字人的查询状态
     */
    @POST("func/ai/kuhu/human123")
    fun postQueryNumberHuman(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<HumVideoTaskResult>>

    /**
     * 我的作品
     * */
    @GET("func/ai/manager/getUsersWorks")
    fun getMyWorksByAction(
        @Header("Authorization") authorization: String,
        @Query("action") action: String
    ): Observable<Response<List<WorkDetail>>>

    /**
     * 我的作品
     * */
    @GET("func/ai/manager/getUsersWorks")
    fun getMyWorks(@Header("Authorization") authorization: String): Observable<Response<WorkScene>>

    //日志上传
    @POST("log/add")
    fun addLog(@Body body: RequestBody): Observable<Response<Boolean>>

    /**
     * 删除作品
     * */
    @POST("func/ai/manager/deleteUsersWorks")
    fun deleteWorks(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<Boolean>>

    /**
     * 获取用户的所有音色
     */
    @GET("func/ai/manager/getUsersCloneVoiceIds")
    fun getCloneVoiceIds(@Header("Authorization") authorization: String): Observable<Response<List<KuHuTimbre>>>

    /**
     * 获取消费明细
     */
    @GET("func/ai/manager/consumptionDetails")
    fun getConsumptionDetails(
        @Header("Authorization") authorization: String, @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ):
            Observable<Response<BaseParam<Consumption>>>

    /**
     * 香蕉生图
     * */
    @POST("func/ai/kie/txt2ImageBanana")
    fun postNanoTextTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    /**
     * 香蕉生图的结果查询
     */
    @GET("func/ai/kie/checkBananaTask")
    fun getNanoBananaResult(
        @Header("Authorization") authorization: String, @Query("taskId") taskId: String,
        @Query("funcType") funcType: String
    ): Observable<Response<BananaTaskResult>>

    //香蕉图生图
    @POST("func/ai/kie/img2ImageBanana")
    fun postNanoImageTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //香蕉Pro
    @POST("func/ai/kie/nanoBananaPro")
    fun postNanoProTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //可灵文生视频
    @POST("func/ai/kie/txt2Video")
    fun postTextToVideoTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //可灵图生视频 普通模式
    @POST("func/ai/kie/img2Video")
    fun postImageToVideoCommonTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //Vidu图生视频 首尾帧
    @POST("func/ai/vidu/startEndToVideo")
    fun postImageToVideoStartEndTask(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<String>>

    //Vidu图生视频 参考生视频
    @POST("func/ai/vidu/reference2video")
    fun postImageToVideoReferenceTask(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<String>>

    //可灵AI图片优化
    @POST("func/ai/kie/aiFixImage")
    fun postImageFixTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //可灵使用图片模板
    @POST("func/ai/kie/img2Image")
    fun postImageToImageTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //可灵视频续写
    @POST("func/ai/kie/generateVideoExtend")
    fun postVideoContinueTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //万相文生视频
    @POST("func/ai/ali/wanTxt2VideoAn")
    fun wanTxt2VideoAn(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //万相视频结果查询
    @GET("func/ai/ali/checkWanVideo")
    fun checkWanVideo(
        @Header("Authorization") authorization: String,
        @Query("taskId") taskId: String,
        @Query("funcType") funcType: String
    ): Observable<Response<VideoGenResponse>>

    // 万相图生视频
    @POST("func/ai/ali/wanImg2VideoAn")
    fun postWanImg2VideoAnTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //查询可灵图生视频任务状态（统一）
    @GET("func/ai/kie/checkStatusVideo")
    fun getKieVideoResult(
        @Header("Authorization") authorization: String,
        @Query("taskId") taskId: String,
        @Query("funcType") funcType: String
    ): Observable<Response<KieVideoTaskResult>>

    //查询可灵图片任务状态
    @GET("func/ai/kie/checkStatus")
    fun getKieTaskResult(
        @Header("Authorization") authorization: String, @Query("taskId") taskId: String,
        @Query("funcType") funcType: String
    ): Observable<Response<KieImageTaskResult>>

    //豆包文生图
    @POST("func/ai/zj/doubaoAiPhoto")
    fun postSeeDream40Task(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<SeedResult>>

    //豆包全能图片编辑
    @POST("func/ai/zj/seedream40An")
    fun postSeeDream40AnTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<SeedResult>>

    //豆包5.0-lite
    @POST("func/ai/zj/seedream50LiteAn")
    fun postSeeDream5LiteAnTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<SeedResult>>

    //文字图片 logo生成
    @POST("func/ai/zhipu/glmImage")
    fun postGlmTextImage(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<SeedResult>>

    //生成创意灵感
    @POST("func/ai/coze/generateIdea")
    fun generateInspiration(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<ResponseBody>

    //根据创意生成故事
    @POST("func/ai/coze/idea2Store")
    fun generateStory(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<ResponseBody>

    /**
     * Submits a story for video generation and returns a String payload wrapped in Response,
     * unlike generateInspiration and generateStory just above, which hand back a raw ResponseBody
     * for the caller to parse. The result of this task is read through getStoryToVideoResult, not
     * through the taskId/funcType checks used for the Kie, Vidu, Wan and banana tasks. Retrofit
     * places the path segment into the URL exactly as written, so correcting its spelling here
     * would send the request to a different route.
     */
    @POST("func/ai/coze/store2Vedio")
    fun postStoryToVideoTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    /**
     * The Kotlin parameter is named taskId, but it is sent as the executeID query parameter. For
     * example, passing "abc" requests getStore2VedioResults?executeID=abc, and Retrofit
     * URL-encodes the value. This is the only check endpoint here that sends no funcType, so a
     * generic polling routine built around the (authorization, taskId, funcType) signature shared
     * by the other check methods cannot call it directly without adapting.
     */
    @GET("func/ai/coze/getStore2VedioResults")
    fun getStoryToVideoResult(
        @Header("Authorization") authorization: String,
        @Query("executeID") taskId: String
    ): Observable<Response<StoryResult>>

    //豆包4.5
    @POST("func/ai/kie/seedream45")
    fun postSeeDream45Task(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //vidu特效按钮
    @POST("func/ai/vidu/template2video")
    fun postEffectTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //vidu魔法跳舞按钮
    @POST("func/ai/vidu/template2video?label=dance")
    fun postDancingEffectTask(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //查询Vidu任务状态和结果
    @GET("func/ai/vidu/checkStatusVidu")
    fun getViDuTaskResult(
        @Header("Authorization") authorization: String, @Query("taskId") taskId: String,
        @Query("funcType") funcType: String
    ): Observable<Response<ViDuTaskResult>>

    // 充值产品列表
    @GET("product/addition")
    fun getLightingRechargeList(
        @Header("Authorization") authorization: String,
        @Query("platform") platform: Int
    ): Observable<Response<List<Product>>>

    // 产品列表
    @GET("product")
    fun getProductList(
        @Header("Authorization") authorization: String,
        @Query("channel") channel: Int,
        @Query("platform") platform: Int
    ): Observable<Response<List<Product>>>

    // 获取UI配置
    @GET("common/uiMode")
    fun getUIConfig(): Observable<Response<UIConfig>>

    //意见反馈
    @POST("user/feedback")
    fun feedback(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<Boolean>>

    // 会员信息
    @GET("user/vips")
    fun getStatus(@Header("Authorization") authorization: String): Observable<Response<AccountStatus>>

    //使用记录
    @Suppress("unused")
    @POST("user/usage")
    fun usage(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<Boolean>>

    //创建订单
    @POST("order/create")
    fun createOrder(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<OrderParam>>

    //支付宝支付
    @POST("order/pay/ali")
    fun aliPay(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //查询支付状态
    @GET("order/pay/status")
    fun getPayStatus(@Header("Authorization") authorization: String, @Query("order_no") orderSn: String):
            Observable<Response<AccountStatus>>

    //支付宝周期性支付
    @POST("order/pay/aliSign")
    fun aliPaySign(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<String>>

    //支付宝周期签约解绑
    @POST("user/vip/unsign")
    fun aliPayUnregister(@Header("Authorization") authorization: String): Observable<Response<Boolean>>

    //宝付页面获取
    @POST("order/baofu/bind/redirect")
    fun baofuBindCardRedirect(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<Response<BaoFuBankInfoBean>>

    //检查是否绑定银行卡
    @GET("order/baofu/bind/list")
    fun baofuCheckBindList(@Header("Authorization") authorization: String): Observable<Response<List<BaoFuCheckResultBean>>>

    //解绑
    @POST("order/baofu/bind/unbind")
    fun unbind(@Header("Authorization") authorization: String): Observable<Response<Boolean>>

    // 宝付支付
    @POST("order/pay/baofu")
    fun baofuPay(@Header("Authorization") authorization: String, @Body body: RequestBody): Observable<Response<BaoFuPayResult>>

    //查询宝付购买记录
    @GET("order/baofu/orders")
    fun getBaoFuOrderList(@Header("Authorization") authorization: String): Observable<Response<List<OrderItem>>>

    /**
     * Returns just the unread-message count as an Int inside Response, fetched with the
     * Authorization header. This avoids paging through getMessages with page and size just to
     * count entries. The two inspiration-square endpoints that follow take no Authorization header
     * and name their bean types by fully qualified path instead of through the import list. The
     * first returns every engine category, and the second returns the scene list for a single
     * engine_code passed as a query parameter.
     */
    @GET("message/unreadCount")
    fun getUnReadMessagesCount(@Header("Authorization") authorization: String): Observable<Response<Int>>
    // 灵感广场：能力引擎分类
    @GET("concept/engine/list")
    fun getEngineList(): Observable<Response<List<com.ql.recovery.bean.AbilityEngine>>>

    // 灵感广场：某引擎下的概念场景
    @GET("concept/scene/list")
    fun getConceptScene(@Query("engine_code") engineCode: String): Observable<Response<List<com.ql.recovery.bean.SceneData>>>
}
