/*
 * Turns the extras of TaskLoadingActivity's launch intent into a single generation request or a
 * single scheduled follow-up step, chosen by the "task_type" extra. run first sets the view
 * model's loading text and reads every extra once. A when on the task type then does one of three
 * things: it calls an AiApi helper, it builds a JSON body and subscribes to an Rx request from the
 * shared service, or it hands an existing task id to a view model scheduler. Results and failures
 * flow back through callback objects built around activity.viewModel, which is the state every
 * path shares. A task type that matches no branch, or a branch missing a required extra, submits
 * nothing.
 */
package app.ui.callbacks

import android.util.ArrayMap
import app.ai.task.TaskLoadingMessageHandler as TaskLoadingErrorCallback
import app.ai.task.VideoTaskConsumer as TaskLoadingResultCallback
import app.ai.task.TaskPollRunnable
import app.aitools.AiApi
import app.ui.callbacks.ForwardingCallback
import app.ui.callbacks.ForwardingCallback as DispatchingCallback
import app.ui.callbacks.ForwardingCallback as RoutingConsumerFour
import app.ui.callbacks.ForwardingCallback as RoutingConsumerOne
import app.ui.callbacks.ForwardingCallback as RoutingConsumerThree
import app.ui.callbacks.ForwardingCallback as RoutingConsumerTwo
import app.aitools.ServiceProvider
import app.render.RxUtils
import app.config.AppConfig
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel
import com.ql.recovery.bean.KieConfigData
import com.ql.recovery.bean.KieConfigRequest
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps only the activity and reads activity.intent and activity.viewModel each time run is
 * called, rather than caching them at construction.
 */
class TaskLoadingCoroutine(
    private val activity: TaskLoadingActivity
) {

    /**
     * 挂起函数，执行任务
     */
    suspend fun run() {
        // 获取参数
        val taskType = activity.intent.getStringExtra("task_type")

        // Only the four image task types get the image wording ("image generating"). Every other
        // value, including null and types such as TextToNovel, ImageFix or NumberHuman, falls into
        // the else and shows the video wording ("video generating"). This runs before any extra is
        // checked, so the text is set even when nothing is submitted.
        activity.viewModel.loadingTextState.value = if (taskType == "NanoBanana" ||
                                                        taskType == "ImageToImageSingle" ||
                                                        taskType == "ImageToImageMulti" ||
                                                        taskType == "TextToImage") {
            "图片生成中"
        } else {
            "视频生成中"
        }

        // Same intent as above; every extra below is read once up front, whether or not the chosen
        // branch uses it.
        val intent = activity.intent
        val taskId = intent.getStringExtra("task_id")
        val funcType = intent.getStringExtra("func_type")
        // The primary key wins unless it is 0. video_duration=8 gives 8. If video_duration is
        // absent or 0, the value falls back to the duration extra, and if that is also absent the
        // result is 0. The result is a non-null Int, so the video branches test it against 0
        // rather than null.
        val duration = intent.getIntExtra("video_duration", 0).let { if (it == 0) null else it } ?: intent.getIntExtra("duration", 0)
        // Like ratio below, the prefixed key is tried first, and the plain key is used only when
        // the first is missing (null), not when it is blank.
        val resolution = intent.getStringExtra("video_resolution") ?: intent.getStringExtra("resolution")
        val ratio = intent.getStringExtra("image_ratio") ?: intent.getStringExtra("ratio")
        // Unlike ratio, video_ratio has no fallback key; the video branches that require it skip
        // submission when it is absent.
        val videoRatio = intent.getStringExtra("video_ratio")
        val imagePath = intent.getStringExtra("image_path")
        // May be null or empty; the image branches check both before indexing element 0.
        val imageList = intent.getStringArrayExtra("image_list")
        val prompt = intent.getStringExtra("prompt")
        val templateId = intent.getStringExtra("template_id")
        // Defaults when the extra is absent. Only the effect and dancing branches read it, to
        // choose between their two body shapes.
        val provider = intent.getStringExtra("provider") ?: "vidu"
        // Raw JSON string, parsed into KieConfigData only inside the effect and dancing branches.
        val kieConfig = intent.getStringExtra("kieConfig")
        // Both URLs are required only by the NumberHuman branch, which ignores funcType and
        // taskId.
        val numberHumanVideoUrl = intent.getStringExtra("video_url")
        val numberHumanAudioUrl = intent.getStringExtra("audio_url")

        // A local reference, so every callback and scheduler call below targets the same view
        // model instance.
        val viewModel: TaskLoadingViewModel = activity.viewModel

        // taskType is a nullable local, so matching a literal does not smart-cast it. Each
        // taskType!! below is reached only after a string literal matched, so it cannot throw.
        when (taskType) {
            "TextToImage" -> {
                // All three extras are required. If any is null, or funcType matches none of the
                // inner cases, this branch sends nothing and posts no message, leaving the loading
                // text on screen.
                if (funcType != null && prompt != null && ratio != null) {
                    when (funcType) {
                        "img2Image" -> {
                            // The success and error callbacks are built first so each can be
                            // wrapped before subscribing; the integer given to each constructor is
                            // passed through unchanged.
                            val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 14)
                            val onError = TaskLoadingErrorCallback(viewModel, 14)
                            // This text-only request carries no input image; the img2Image case
                            // under ImageToImageSingle/Multi adds inputImage and calls the same
                            // endpoint.
                            val map = ArrayMap<String, Any?>()
                            map["model"] = "flux-kontext-pro"
                            map["prompt"] = prompt
                            map["aspectRatio"] = ratio
                            map["watermark"] = false
                            val json = GsonHolder.gson.toJson(map)
                            // Every direct request sends its map as a JSON body with this media
                            // type. How null map values, such as image in glmImage, are written
                            // depends on how GsonHolder.gson is configured.
                            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                            val service = ServiceProvider.getInstance().getService()
                            // Prefers the in-memory AppConfig token. When that is blank, it falls
                            // back to the value stored under "access_token" in the default MMKV
                            // store, and the elvis turns a null decode into an empty string so the
                            // token argument is never null. The same lookup is repeated in every
                            // branch that calls the service directly.
                            val token = if (AppConfig.accessToken.isBlank()) {
                                MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                            } else {
                                AppConfig.accessToken
                            }
                            // The raw service call goes through ResponseTransformer.handleResult
                            // and then RxUtils.applySchedulers; nothing runs until subscribe is
                            // called below.
                            val observable = RxUtils.applySchedulers(
                                service.postImageToImageTask(token, body)
                                    .compose(ResponseTransformer.handleResult())
                            )
                            // DispatchingCallback and RoutingConsumerOne to Four are all import
                            // aliases of ForwardingCallback. Each callback here is therefore
                            // wrapped twice in that one class, each time with its own integer
                            // argument.
                            val successCallback = DispatchingCallback(onSuccess, 9)
                            val successConsumer = RoutingConsumerThree(successCallback, 6)
                            val errorCallback = DispatchingCallback(onError, 10)
                            // Following Rx's subscribe(onNext, onError) order, the first wrapped
                            // consumer handles emitted results and the second handles errors.
                            observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 7))
                        }
                        "nanoBananaPro" -> {
                            // The AiApi helpers take the prompt, the ratio and an input image
                            // list, followed by a result callback and an error callback. The list
                            // is null for text-to-image and imageList.toList() in the
                            // image-to-image branch.
                            AiApi.createNanoProTask(
                                prompt,
                                ratio,
                                null,
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 18),
                                TaskLoadingErrorCallback(viewModel, 18)
                            )
                        }
                        "seedream40" -> {
                            AiApi.createSeedream40Task(
                                prompt,
                                ratio,
                                null,
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 17),
                                TaskLoadingErrorCallback(viewModel, 17)
                            )
                        }
                        "img2ImageBanana" -> {
                            // Same helper as the img2ImageBanana case under the image-to-image
                            // branch, called here without input images.
                            AiApi.createNanoTask(
                                prompt,
                                ratio,
                                null,
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 19),
                                TaskLoadingErrorCallback(viewModel, 12)
                            )
                        }
                        "seedream5Lite" -> {
                            AiApi.createSeedream5LiteTask(
                                prompt,
                                ratio,
                                null,
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 16),
                                TaskLoadingErrorCallback(viewModel, 16)
                            )
                        }
                        "seedream45" -> {
                            AiApi.createSeedream45Task(
                                prompt,
                                ratio,
                                null,
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 13),
                                TaskLoadingErrorCallback(viewModel, 13)
                            )
                        }
                        "glmImage" -> {
                            // Unlike the other direct requests, the success side here is a
                            // PairedCallback that receives both onSuccess and onError, while the
                            // error side wraps onError alone.
                            val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 15)
                            val onError = TaskLoadingErrorCallback(viewModel, 15)
                            val map = ArrayMap<String, Any?>()
                            map["model"] = "glm-image"
                            // The aspect ratio is not sent as its own field; it is appended to the
                            // prompt after the label "image aspect ratio:". For example, prompt "a
                            // cat" with ratio "16:9" becomes "a cat 图片宽高比：16:9", while size stays
                            // fixed at 1280x1280.
                            map["prompt"] = "$prompt 图片宽高比：$ratio"
                            map["size"] = "1280x1280"
                            map["watermark_enabled"] = false
                            map["image"] = null
                            val json = GsonHolder.gson.toJson(map)
                            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                            val service = ServiceProvider.getInstance().getService()
                            val token = if (AppConfig.accessToken.isBlank()) {
                                MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                            } else {
                                AppConfig.accessToken
                            }
                            val observable = RxUtils.applySchedulers(
                                service.postGlmTextImage(token, body)
                                    .compose(ResponseTransformer.handleResult())
                            )
                            val successCallback = PairedCallback(16, onSuccess, onError)
                            val successConsumer = RoutingConsumerThree(successCallback, 12)
                            val errorCallback = ForwardingCallback(onError, 26)
                            observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 13))
                        }
                    }
                }
            }

            "NanoBanana" -> {
                // Submits nothing itself. With both extras present, the existing task goes to
                // viewModel.scheduleComplete; otherwise the branch does nothing.
                if (taskId != null && funcType != null) {
                    viewModel.scheduleComplete(taskId, taskType!!, funcType)
                }
            }

            "ImageToImageSingle", "ImageToImageMulti" -> {
                // At least one image is required besides the text fields. img2Image sends only the
                // first entry, while the other cases pass a copy of the whole array as a List.
                if (funcType != null && prompt != null && ratio != null && imageList != null && imageList.isNotEmpty()) {
                    when (funcType) {
                        "img2Image" -> {
                            val image = imageList[0]
                            val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 3)
                            val onError = TaskLoadingErrorCallback(viewModel, 2)
                            val map = ArrayMap<String, Any?>()
                            map["model"] = "flux-kontext-pro"
                            map["prompt"] = prompt
                            // The image string is sent exactly as passed in the extra; no encoding
                            // or upload happens here.
                            map["inputImage"] = image
                            map["aspectRatio"] = ratio
                            map["watermark"] = false
                            val json = GsonHolder.gson.toJson(map)
                            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                            val service = ServiceProvider.getInstance().getService()
                            val token = if (AppConfig.accessToken.isBlank()) {
                                MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                            } else {
                                AppConfig.accessToken
                            }
                            val observable = RxUtils.applySchedulers(
                                service.postImageToImageTask(token, body)
                                    .compose(ResponseTransformer.handleResult())
                            )
                            val successCallback = ForwardingCallback(onSuccess, 27)
                            val successConsumer = RoutingConsumerOne(successCallback, 10)
                            val errorCallback = ForwardingCallback(onError, 28)
                            observable.subscribe(successConsumer, RoutingConsumerOne(errorCallback, 18))
                        }
                        "img2ImageBanana" -> {
                            // These AiApi helpers receive the full image list, in the order of the
                            // image_list extra.
                            AiApi.createNanoTask(
                                prompt,
                                ratio,
                                imageList.toList(),
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 7),
                                TaskLoadingErrorCallback(viewModel, 6)
                            )
                        }
                        "seedream40" -> {
                            AiApi.createSeedream40Task(
                                prompt,
                                ratio,
                                imageList.toList(),
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 5),
                                TaskLoadingErrorCallback(viewModel, 4)
                            )
                        }
                        "seedream5Lite" -> {
                            AiApi.createSeedream5LiteTask(
                                prompt,
                                ratio,
                                imageList.toList(),
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 4),
                                TaskLoadingErrorCallback(viewModel, 3)
                            )
                        }
                        "seedream45" -> {
                            AiApi.createSeedream45Task(
                                prompt,
                                ratio,
                                imageList.toList(),
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 8),
                                TaskLoadingErrorCallback(viewModel, 1)
                            )
                        }
                        "nanoBananaPro" -> {
                            AiApi.createNanoProTask(
                                prompt,
                                ratio,
                                imageList.toList(),
                                TaskLoadingResultCallback(viewModel, taskType!!, funcType, 6),
                                TaskLoadingErrorCallback(viewModel, 5)
                            )
                        }
                    }
                }
            }

            "ImageToVideoSingle" -> {
                // A non-blank task_id means the task already exists, so it goes to
                // viewModel.scheduleRetry instead of a new request. Only when task_id is null or
                // blank are the creation extras checked. Unlike TextToVideo, a blank id here
                // counts as absent.
                if (taskId != null && !taskId.isBlank() && funcType != null) {
                    viewModel.scheduleRetry(taskId, taskType!!, funcType)
                } else if (funcType != null && prompt != null && duration != 0 && resolution != null &&
                    videoRatio != null && imageList != null && imageList.isNotEmpty()) {
                    // Only the first image is used, even if more were passed.
                    val img = imageList[0]
                    val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 11)
                    val onError = TaskLoadingErrorCallback(viewModel, 9)
                    val map = ArrayMap<String, Any?>()
                    map["duration"] = duration
                    map["imgUrl"] = img
                    map["prompt"] = prompt
                    // Lowercased before sending, so "720P" becomes "720p".
                    map["resolution"] = resolution.lowercase()
                    // The video ratio is sent in the "size" field, alongside an empty negative
                    // prompt and prompt extension turned off.
                    map["size"] = videoRatio
                    map["negativePrompt"] = ""
                    map["watermark"] = false
                    map["promptExtend"] = false
                    val json = GsonHolder.gson.toJson(map)
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    val observable = RxUtils.applySchedulers(
                        service.postWanImg2VideoAnTask(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = ForwardingCallback(onSuccess, 29)
                    val successConsumer = RoutingConsumerThree(successCallback, 17)
                    val errorCallback = DispatchingCallback(onError, 0)
                    observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 18))
                }
            }

            "ImageToVideoMulti" -> {
                // This is the only branch that reports missing extras. If any required value is
                // null, duration is 0 or the image list is empty, it posts "参数异常" (parameter
                // error) to the view model instead of submitting.
                if (funcType != null && prompt != null && duration != 0 && resolution != null &&
                    videoRatio != null && imageList != null && imageList.isNotEmpty()) {
                    val images = imageList.toList()
                    val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 10)
                    val onError = TaskLoadingErrorCallback(viewModel, 8)
                    val map = ArrayMap<String, Any?>()
                    // Fixed model string. All images go in one "images" list together with
                    // aspect_ratio, and seed is fixed at 0.
                    map["model"] = "viduq1"
                    map["prompt"] = prompt
                    map["images"] = images
                    map["duration"] = duration
                    map["resolution"] = resolution.lowercase()
                    map["aspect_ratio"] = videoRatio
                    map["movement_amplitude"] = "auto"
                    map["off_peak"] = false
                    map["watermark"] = false
                    map["seed"] = 0
                    val json = GsonHolder.gson.toJson(map)
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    val observable = RxUtils.applySchedulers(
                        service.postImageToVideoReferenceTask(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = DispatchingCallback(onSuccess, 1)
                    val successConsumer = RoutingConsumerThree(successCallback, 22)
                    val errorCallback = DispatchingCallback(onError, 2)
                    observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 23))
                } else {
                    viewModel.postMessage("参数异常")
                }
            }

            "TextToVideo", "VideoContinuation" -> {
                // Only resumes an existing task: with task_id and func_type present it calls
                // viewModel.scheduleRetry, and without them nothing happens. Unlike
                // ImageToVideoSingle, a blank id is passed through.
                if (taskId != null && funcType != null) {
                    viewModel.scheduleRetry(taskId, taskType!!, funcType)
                }
            }

            "ImageToVideoStartEnd" -> {
                // Unlike ImageToVideoMulti, video_ratio is not required and no aspect ratio is
                // sent. The image list is sent whole, in the order given in the extra.
                if (funcType != null && prompt != null && duration != 0 && resolution != null &&
                    imageList != null && imageList.isNotEmpty()) {
                    val images = imageList.toList()
                    val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 12)
                    val onError = TaskLoadingErrorCallback(viewModel, 10)
                    val map = ArrayMap<String, Any?>()
                    map["model"] = "vidu2.0"
                    map["prompt"] = prompt
                    map["images"] = images
                    map["duration"] = duration
                    map["resolution"] = resolution.lowercase()
                    map["movement_amplitude"] = "auto"
                    map["off_peak"] = false
                    map["watermark"] = false
                    map["seed"] = 0
                    val json = GsonHolder.gson.toJson(map)
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    val observable = RxUtils.applySchedulers(
                        service.postImageToVideoStartEndTask(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = DispatchingCallback(onSuccess, 3)
                    val successConsumer = RoutingConsumerThree(successCallback, 10)
                    val errorCallback = DispatchingCallback(onError, 4)
                    observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 11))
                }
            }

            "ImageToVideoEffect" -> {
                // Parsed before the required-extra check. A malformed kieConfig string makes Gson
                // throw out of run, while a missing one gives a null config.
                val knifeConfigData = if (kieConfig == null) null else GsonHolder.gson.fromJson(kieConfig, KieConfigData::class.java)
                if (funcType != null && prompt != null && templateId != null && imagePath != null) {
                    // The single imagePath is wrapped in a one-element list, the form both body
                    // shapes use.
                    val base64Images = listOf(imagePath)
                    val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 9)
                    val onError = TaskLoadingErrorCallback(viewModel, 7)
                    // Built for every provider, but serialized only when provider equals "kie";
                    // other providers get the prompt/template map instead.
                    val request = KieConfigRequest(base64Images, provider, knifeConfigData)
                    // kie 渠道直接提交配置，其他渠道按模板参数提交
                    val json = if (provider == "kie") {
                        GsonHolder.gson.toJson(request)
                    } else {
                        val map = ArrayMap<String, Any?>()
                        map["prompt"] = prompt
                        map["images"] = base64Images
                        map["template"] = templateId
                        map["watermark"] = false
                        GsonHolder.gson.toJson(map)
                    }
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    // Both body shapes go to the same postEffectTask endpoint; only the JSON
                    // differs.
                    val observable = RxUtils.applySchedulers(
                        service.postEffectTask(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = ForwardingCallback(onSuccess, 24)
                    val successConsumer = RoutingConsumerTwo(successCallback, 14)
                    val errorCallback = ForwardingCallback(onError, 25)
                    observable.subscribe(successConsumer, RoutingConsumerTwo(errorCallback, 16))
                }
            }

            "ImageFix" -> {
                if (taskId != null && funcType != null) {
                    // Like NanoBanana, nothing is submitted here; the existing task goes to
                    // viewModel.scheduleGenerate.
                    viewModel.scheduleGenerate(taskId, taskType!!, funcType)
                }
            }

            "TextToNovel" -> {
                if (taskId != null) {
                    // Only task_id is required. The first TaskPollRunnable is posted on the view
                    // model's main handler after 5000 ms, with 0 as its last constructor argument;
                    // what happens after that is up to the runnable.
                    viewModel.mainHandler.postDelayed(TaskPollRunnable(viewModel, taskId, taskType!!, 0), 5000L)
                }
            }

            "Dancing" -> {
                // Same parse as the effect branch, with the same early exception on malformed
                // JSON.
                val knifeConfigData = if (kieConfig == null) null else GsonHolder.gson.fromJson(kieConfig, KieConfigData::class.java)
                // Unlike the effect branch, no prompt is required; the non-"kie" body sends an
                // empty prompt and seed 0.
                if (funcType != null && templateId != null && imagePath != null) {
                    val base64Images = listOf(imagePath)
                    val onSuccess = TaskLoadingResultCallback(viewModel, taskType!!, funcType, 2)
                    val onError = TaskLoadingErrorCallback(viewModel, 0)
                    val request = KieConfigRequest(base64Images, provider, knifeConfigData)
                    // kie 渠道直接提交配置，其他渠道按模板参数提交
                    val json = if (provider == "kie") {
                        GsonHolder.gson.toJson(request)
                    } else {
                        val map = ArrayMap<String, Any?>()
                        map["prompt"] = ""
                        map["images"] = base64Images
                        map["template"] = templateId
                        map["watermark"] = false
                        map["seed"] = 0
                        GsonHolder.gson.toJson(map)
                    }
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    val observable = RxUtils.applySchedulers(
                        service.postDancingEffectTask(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = ForwardingCallback(onSuccess, 22)
                    // Here both consumers are RoutingConsumerFour, which is again
                    // ForwardingCallback under another alias.
                    val successConsumer = RoutingConsumerFour(successCallback, 1)
                    val errorCallback = ForwardingCallback(onError, 23)
                    observable.subscribe(successConsumer, RoutingConsumerFour(errorCallback, 2))
                }
            }

            "NumberHuman" -> {
                // Needs only the two URLs. funcType and taskId are not checked, and the nullable
                // taskType is passed to PairedCallback without !!.
                if (numberHumanVideoUrl != null && numberHumanAudioUrl != null) {
                    val onSuccess = PairedCallback(23, viewModel, taskType)
                    val onError = TaskLoadingErrorCallback(viewModel, 11)
                    val map = ArrayMap<String, Any?>()
                    map["templateVideoId"] = numberHumanVideoUrl
                    map["inputAudioUrl"] = numberHumanAudioUrl
                    // The request type is the fixed string "start"; this branch submits that
                    // request and schedules nothing further itself.
                    map["type"] = "start"
                    val json = GsonHolder.gson.toJson(map)
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service = ServiceProvider.getInstance().getService()
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    val observable = RxUtils.applySchedulers(
                        service.postNumberHuman(token, body)
                            .compose(ResponseTransformer.handleResult())
                    )
                    val successCallback = DispatchingCallback(onSuccess, 5)
                    val successConsumer = RoutingConsumerThree(successCallback, 0)
                    val errorCallback = DispatchingCallback(onError, 6)
                    // As in the other direct requests, the outer wrappers are ForwardingCallback
                    // under the RoutingConsumerThree alias, each around its DispatchingCallback.
                    observable.subscribe(successConsumer, RoutingConsumerThree(errorCallback, 1))
                }
            }
        }
    }
}
