/*
 * Runnable that makes one poll of a video generation task while the view model is active and
 * routes the reply into a VideoTaskConsumer of the matching kind. Kind 0 uses the AiApi
 * story-to-video query. Any other kind posts a JSON query body with an access token through the
 * service provider, wrapped in the shared scheduler helper, and sends success and error each
 * through a forwarding callback around the same consumer. VideoTaskConsumer posts a fresh instance
 * of this runnable after 5000 ms while the task is unfinished, and that keeps the poll going.
 */
package app.ai.task

import android.util.ArrayMap
import app.aitools.AiApi
import app.ui.callbacks.ForwardingCallback as RoutingConsumerOne
import app.aitools.ServiceProvider
import app.aitools.VideoTaskHandler
import app.config.AppConfig
import app.render.RxUtils
import app.util.GsonHolder
import app.text.StringUtils
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TaskPollRunnable(
    private val viewModel: TaskLoadingViewModel,
    private val taskId: String,
    private val taskType: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vm = viewModel
                val id = taskId
                val type = taskType
                if (vm.isActive) {
                    AiApi.queryStoryToVideoResult(id, VideoTaskConsumer(vm, id, type, 0))
                }
                return
            }
            else -> {
                val vm = viewModel
                val id = taskId
                val type = taskType
                if (vm.isActive) {
                    val consumer = VideoTaskConsumer(vm, id, type, 1)
                    // The body holds only the task id and the fixed action "query", e.g.
                    // {"taskId":"t1","type":"query"}.
                    val queryBody = ArrayMap<String, String>().apply {
                        put("taskId", id)
                        put("type", "query")
                    }
                    val requestBody = GsonHolder.GSON.toJson(queryBody)
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                    // Use the in-memory token, or the one persisted in MMKV when it is blank
                    val token = if (StringUtils.isEmpty(AppConfig.accessToken)) {
                        // A missing MMKV entry or a null decode falls back to the empty string,
                        // and the request is still sent.
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    // Success passes through VideoTaskHandler 0 and failure through
                    // VideoTaskHandler 1; both wrap the consumer built above.
                    RxUtils.applySchedulers(
                        ServiceProvider.getInstance()
                            .service
                            .postQueryNumberHuman(token, requestBody)
                            .compose(ResponseTransformer.handleResult())
                    ).subscribe(RoutingConsumerOne(VideoTaskHandler(0, consumer), 5), RoutingConsumerOne(VideoTaskHandler(1, consumer), 6))
                }
                return
            }
        }
    }
}
