/*
 * Wraps the app's backend endpoints behind callback-style methods. Nearly every method follows the
 * same path: pick an access token, optionally serialize an ArrayMap to a JSON RequestBody with
 * GsonHolder.GSON, call the matching service from ServiceProvider, pass the stream through
 * ResponseTransformer.handleResult and RxUtils.applySchedulers, then subscribe. Results reach the
 * caller only through the callback, never as a return value, so callers must wait for onSuccess or
 * onFail. Besides jsonParser and instance, the only state touched is MMKV storage, read for the
 * token and written for user info.
 */
package app.aitools

import android.util.ArrayMap
import app.aitask.TaskApiProvider
import app.callback.Callback
import app.config.AppConfig
import app.aitask.ProcessorHolder
import app.render.RxUtils
import app.text.StringUtils
import app.util.GsonHolder
import app.view.ResultView
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList

/**
 * Declared as an object, so every caller shares the one jsonParser and reads the same token state;
 * no method keeps per-call state beyond its own locals.
 */
object AiApi {

    /**
     * The single parser that forEachContent uses for every call.
     */
    val jsonParser = ProcessorHolder(18)

    /**
     * Splits text into JSON chunks and reports each chunk's "content" string in order; nothing is
     * reported when no chunk is found.
     */
    fun forEachContent(text: String, performAction: (String) -> Unit) {
        jsonParser.parseJsonChunks(text).forEach {
            // A chunk without a "content" key yields an empty string rather than being skipped, so
            // performAction runs once per chunk.
            performAction.invoke(it.get("content")?.asString ?: "")
        }
    }

    fun deleteUserInfo(result: Callback) {
        // Token rule repeated in every authenticated method: use AppConfig.accessToken unless it
        // is empty, otherwise fall back to the MMKV "access_token" entry, and finally to an empty
        // string. A request can therefore go out with an empty token when the user has never
        // logged in.
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                // The "" default and the ?: "" together make sure token is never null, so the
                // service call always gets a String.
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        // The value handed to onSuccess is whatever handleResult emits; a failed request or a
        // rejected response reaches onFail with the Throwable.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.deleteUserInfo(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { throwable: Throwable? ->
                    result.onFail(
                        throwable
                    )
                }
            )
    }

    /**
     * Same request shape as deleteUserInfo, but the successful result is also cached locally.
     */
    fun getUserInfo(result: Callback) {
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        // The result is written to MMKV under "user_info" before onSuccess runs, so code reacting
        // to the callback already sees the new cached value.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getUserInfo(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> MMKV.defaultMMKV().encode("user_info", s); result.onSuccess(s) },
                { throwable: Throwable? ->
                    result.onFail(
                        throwable
                    )
                }
            )
    }

    fun sendSmsCode(phone: String, result: Callback) {
        // The country code is fixed, so the phone number is sent as a local number with "+86"
        // added next to it.
        val bodyMap = ArrayMap<String, Any?>().apply {
            put("phone", phone)
            put("phone_code", "+86")
        }

        // Every JSON body in this object uses the same UTF-8 JSON media type, so the server
        // receives one body format across all endpoints.
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        // The request goes to sendEMSCode; both the result and any error reach the same Callback.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.sendEMSCode(token, body)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { throwable: Throwable? ->
                    result.onFail(
                        throwable
                    )
                }
            )
    }

    /**
     * Sends the order number as "order_no" to the aliPay endpoint and reports only success.
     */
    fun payOrder(orderSn: String, result: Callback) {
        val bodyMap = ArrayMap<String, Any?>().apply {
            put("order_no", orderSn)
        }

        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        // Errors are not passed to the callback
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.aliPay(token, body)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { }
            )
    }

    /**
     * Takes a ResultView instead of a Callback; queryBindCards is built on this method.
     */
    fun queryBaofuBindList(result: ResultView) {
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.baofuCheckBindList(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { throwable: Throwable? -> result.onFail(throwable) }
            )

    }

    /** The user's bound bank cards (queryBaofuBindList), told as (cards, message, code): code 200 with the list, or -1 with the error's message. */
    fun queryBindCards(result: (List<*>?, String?, Int) -> Unit) {
        queryBaofuBindList(object : ResultView {
            // A null success value is passed on as a null list with code 200, and syncOrder then
            // treats it the same as an empty list.
            override fun onSuccess(result1: Any?) = result(result1 as List<*>?, null, 200)
            // The message can be null when the error is null or has no message.
            override fun onFail(error: Throwable?) = result(null, error?.message, -1)
        })
    }

    /**
     * Fetches the OSS upload credentials with the shared token rule and forwards errors to onFail.
     */
    fun getOssToken(result: Callback) {
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getOSSToken(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { throwable: Throwable? ->
                    result.onFail(
                        throwable
                    )
                }
            )

    }

    /**
     * Product lists are requested by AppConfig.productCategory, so changing that setting changes
     * what this returns.
     */
    fun getProductList(result: Callback) {

        // Same token fallback as the other methods; an empty token is still sent.
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        // Errors are not passed to the callback
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getProductList(
                token,
                AppConfig.productCategory,
                2
            )
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe(
                { result.onSuccess(it) },
                { }
            )

    }

    /**
     * Lists the user's works and reports both outcomes to the one Callback.
     */
    fun getMyWorks(result: Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getMyWorks(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe(
                { result.onSuccess(it) },
                { result.onFail(it) }
            )

    }

    /**
     * Chooses both the model name and the endpoint from imageUrls. For example, ["u1"] selects
     * "google/nano-banana-edit" and postNanoImageTask, while null or an empty list selects
     * "google/nano-banana" and postNanoTextTask. Prompt, image_urls and image_size go under a
     * nested "input" object.
     */
    private fun createNanoImageTask(prompt: String, size: String, imageUrls: List<String>?, result: Callback, fail: Callback) {

        val bodyMap = ArrayMap<String, Any?>().apply {
            // The same isNotEmpty test is used again at the endpoint choice below; the two must
            // stay in step, or an edit model would be posted to the text endpoint.
            put("model", if (imageUrls?.isNotEmpty() == true) "google/nano-banana-edit" else "google/nano-banana")
            put("input", ArrayMap<String, Any?>().apply {
                put("prompt", prompt)
                put("image_urls", imageUrls)
                put("image_size", size)
            })
        }
        // Success goes to result and failure goes to fail, two separate callbacks, so callers may
        // pass different objects.
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        // The parentheses pick the Observable first, and only then apply handleResult to whichever
        // endpoint was chosen.
        RxUtils.applySchedulers(
            (if (imageUrls?.isNotEmpty() == true)
                ServiceProvider.getInstance().service
                    .postNanoImageTask(token, body)
            else
                ServiceProvider.getInstance().service.postNanoTextTask(token, body))
                .compose(ResponseTransformer.handleResult())
        ).subscribe({ result.onSuccess(it) }, { fail.onFail(it) })

    }

    /**
     * Unlike createNanoImageTask, the model and endpoint are the same whether or not imageUrls has
     * entries; image_urls is sent as given.
     */
    private fun createNanoProImageTask(prompt: String, size: String, imageUrls: List<String>?, result: Callback, fail: Callback) {

        val bodyMap = ArrayMap<String, Any?>().apply {
            // Fixed model name, with the same nested "input" layout as the plain Nano request.
            put("model", "nano-banana-pro")
            put("input", ArrayMap<String, Any?>().apply {
                put("prompt", prompt)
                put("image_urls", imageUrls)
                put("image_size", size)
            })
        }
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .postNanoProTask(token, body)
                .compose(ResponseTransformer.handleResult())
        ).subscribe({ result.onSuccess(it) }, { fail.onFail(it) })

    }

    /**
     * Sends a flat body with no nested "input". The aspect ratio has no field of its own here: it
     * is appended to the prompt text after a fixed label, and the size is fixed at "2k" with PNG
     * output and no watermark.
     */
    private fun createSeedream4ImageTask(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {

        val bodyMap = ArrayMap<String, Any?>().apply {
            put("model", "")
            // For prompt "a cat" and aspectRatio "16:9", the sent prompt is "a cat", a space, the
            // label, then "16:9".
            put("prompt", "$prompt 图片宽高比：$aspectRatio")
            put("size", "2k")
            put("watermark", false)
            put("image", imageUrls)
            put("output_format", "png")
        }
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        // The transformed response is not forwarded as is: a ResponseDispatcher gets it and calls
        // result.onSuccess with a url, or calls fail.onFail(null). In that second case fail
        // receives no Throwable, so fail handlers must accept null.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .postSeeDream40AnTask(token, body)
                .compose(ResponseTransformer.handleResult())
        ).subscribe({ ResponseDispatcher(1, { url -> result.onSuccess(url) }, { fail.onFail(null) }).invoke(it) }, { fail.onFail(it) })

    }

    /**
     * Picks "seedream/4.5-edit" when imageUrls has entries and "seedream/4.5-text-to-image"
     * otherwise, but always posts to postSeeDream45Task. The aspect ratio and a fixed "basic"
     * quality go inside "input".
     */
    private fun createSeedream45ImageTask(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {

        val bodyMap = ArrayMap<String, Any?>().apply {
            // Only the model name depends on imageUrls here, unlike the Nano path, where the
            // endpoint changes too.
            put("model", if (imageUrls?.isNotEmpty() == true) "seedream/4.5-edit" else "seedream/4.5-text-to-image")
            put("input", ArrayMap<String, Any?>().apply {
                put("prompt", prompt)
                put("image_urls", imageUrls)
                put("aspect_ratio", aspectRatio)
                put("quality", "basic")
            })
        }
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .postSeeDream45Task(token, body)
                .compose(ResponseTransformer.handleResult())
        ).subscribe({ result.onSuccess(it) }, { fail.onFail(it) })

    }

    /**
     * Builds the same body as createSeedream4ImageTask, including the aspect ratio appended to the
     * prompt, and differs only in the endpoint it posts to.
     */
    private fun createSeedream5ImageTask(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {

        val bodyMap = ArrayMap<String, Any?>().apply {
            put("model", "")
            put("prompt", "$prompt 图片宽高比：$aspectRatio")
            put("size", "2k")
            put("watermark", false)
            put("image", imageUrls)
            put("output_format", "png")
        }
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        // Success is unpacked by ResponseDispatcher just as in the 4.0 path, so a response without
        // a usable result reaches fail with null.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .postSeeDream5LiteAnTask(token, body)
                .compose(ResponseTransformer.handleResult())
        ).subscribe({ ResponseDispatcher(1, { url -> result.onSuccess(url) }, { fail.onFail(null) }).invoke(it) }, { fail.onFail(it) })

    }

    /**
     * Public entry points simply forward to the private builders, so the parameter order (prompt,
     * size or ratio, images, success, failure) must match.
     */
    fun createNanoTask(prompt: String, size: String, imageUrls: List<String>?, result: Callback, fail: Callback) {
        createNanoImageTask(prompt, size, imageUrls, result, fail)
    }

    fun createNanoProTask(prompt: String, size: String, imageUrls: List<String>?, result: Callback, fail: Callback) {
        createNanoProImageTask(prompt, size, imageUrls, result, fail)
    }

    fun createSeedream40Task(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {
        createSeedream4ImageTask(prompt, aspectRatio, imageUrls, result, fail)
    }

    fun createSeedream45Task(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {
        createSeedream45ImageTask(prompt, aspectRatio, imageUrls, result, fail)
    }

    fun createSeedream5LiteTask(prompt: String, aspectRatio: String, imageUrls: List<String>?, result: Callback, fail: Callback) {
        createSeedream5ImageTask(prompt, aspectRatio, imageUrls, result, fail)
    }

    /**
     * Polls a task's result with the taskId and funcType passed through unchanged; repeated
     * polling means repeated calls, since each call subscribes once.
     */
    fun queryKieTaskResult(taskId: String, funcType: String, result: Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .getKieTaskResult(token, taskId, funcType)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )

    }

    /**
     * Same polling shape as queryKieTaskResult, but against the Vidu result endpoint.
     */
    fun queryViduTaskResult(taskId: String, funcType: String, result: Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .getViDuTaskResult(token, taskId, funcType)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )

    }

    /**
     * Same polling shape again, for Nano Banana tasks; callers use the id returned by the create
     * call.
     */
    fun queryNanoBananaResult(taskId: String, funcType: String, result: Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .getNanoBananaResult(token, taskId, funcType)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )

    }

    /**
     * Story-to-video polling takes only the task id, with no funcType.
     */
    fun queryStoryToVideoResult(taskId: String, result: Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken


        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .getStoryToVideoResult(token, taskId)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )
    }

    /**
     * Reads the account status with the shared token rule and forwards both outcomes.
     */
    fun getStatus(result: Callback) {
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getStatus(token)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe({ s -> result.onSuccess(s) },
                { throwable: Throwable? ->
                    result.onFail(
                        throwable
                    )
                }
            )
    }

    /**
     * A null ids list is still sent, under the "ids" key, with no check before the request.
     */
    fun deleteWorks(ids: ArrayList<*>?, result:Callback) {
        val bodyMap = ArrayMap<String, Any?>().apply {
            put("ids", ids)
        }
        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.deleteWorks(token, body)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe(
                { result.onSuccess(it) },
                { result.onFail(it) }
            )

    }

    /**
     * Unlike the other methods, this one skips handleResult and reads the raw response body as
     * text, so server error payloads arrive at success as plain strings.
     */
    fun generateStory(prompt: String, success: Callback, fail: Callback) {
        val body: RequestBody = GsonHolder.GSON.toJson(ArrayMap<String, Any?>().apply {
            put("input", prompt)
        }).toRequestBody("application/json; charset=utf-8".toMediaType())

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        // The raw response body is read as text, without ResponseTransformer
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .generateStory(token, body)
        ).subscribe(
            { body ->
                try {
                    // The lambda's body is the response and shadows the outer RequestBody of the
                    // same name.
                    body?.let {
                        // string() reads and consumes the whole body, so it can be read only once
                        // here; a read failure goes to fail.
                        kotlin.runCatching { it.string() }
                            .onSuccess { s -> success.onSuccess(s) }
                            .onFailure { fail.onFail(it) }
                    } ?: run {
                        // A null response body is reported as a NullPointerException instead of
                        // being silently dropped.
                        fail.onFail(NullPointerException("Response body is null"))
                    }
                } catch (err: Exception) {
                    // The outer try also catches an exception thrown by success.onSuccess itself,
                    // which runs outside runCatching, so that exception then reaches fail as well.
                    fail.onFail(err)
                }
            },
            { fail.onFail(it) }
        )
    }

    /**
     * A null speed is still placed in the map under "speed"; voice and text are always set.
     */
    fun postAudioSave(voice: String, speed: String?, text: String, result:Callback) {
        val bodyMap = ArrayMap<String, Any?>().apply {
            put("voice", voice)
            put("speed", speed)
            put("text", text)
        }

        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.postAudioSave(token, body)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe(
                { result.onSuccess(it) },
                { result.onFail(it) }
            )
    }

    /**
     * The keys mix snake_case ("audio_url") and camelCase ("recordName", "recordTime") and must
     * match what the server reads exactly.
     */
    fun postAudioCopy(url: String, recordName: String, recordTime: String, result:Callback) {
        val bodyMap = ArrayMap<String, Any?>().apply {
            put("audio_url", url)
            put("recordName", recordName)
            put("recordTime", recordTime)
        }

        val body: RequestBody = GsonHolder.GSON.toJson(bodyMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.postAudioCopy(token, body)
                .compose(ResponseTransformer.handleResult())
        )
            .subscribe(
                { result.onSuccess(it) },
                { result.onFail(it) }
            )

    }

    /**
     * Polls a video task with taskId and funcType, using the same pattern as the other query
     * methods.
     */
    fun checkWanVideo(taskId: String, funcType: String, result:Callback) {

        val token =
            if (StringUtils.isEmpty(AppConfig.accessToken))
                MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: ""
            else
                AppConfig.accessToken

        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service
                .checkWanVideo(token, taskId, funcType)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )
    }

    /**
     * Uses TaskApiProvider instead of ServiceProvider and sends no token.
     */
    fun fetchTaskById(id: Int, result:Callback) {
        // Errors are not passed to the callback
        RxUtils.applySchedulers(
            TaskApiProvider.fetchTask(id)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { }
        )
    }

    /**
     * Same request as fetchTaskById, but failures reach the ResultView's onFail.
     */
    fun fetchTaskByIdWithCallback(id: Int, result: ResultView) {
        RxUtils.applySchedulers(TaskApiProvider.fetchTask(id)
            .compose(ResponseTransformer.handleResult()))
            .subscribe(
                { result.onSuccess(it) },
                { result.onFail(it) }
            )
    }

    /**
     * No token is sent, so this can run before the user has logged in.
     */
    fun getUiConfig(result:Callback) {
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getUIConfig()
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )
    }

    /** After the bank-card page ends: whether the server now holds a bound card for the user (queryBaofuBindList); an error answers false. */
    fun syncOrder(result: (Boolean) -> Unit) {
        // Only the list matters here: a list of two cards gives true, while an empty or null list
        // gives false.
        queryBindCards { cards, _, _ -> result(!cards.isNullOrEmpty()) }
    }

    /** Runs [block] here; its own requests are asynchronous (LightingActivity refreshes the status through it). */
    fun execute(block: () -> Unit) = block()

    /** The shared instance GuideActivity.purchaseProduct makes sure of before it orders (AiApi is one object). */
    @Volatile
    @JvmStatic
    var instance: AiApi? = null

    /** The square's engine categories (no token is sent). */
    fun getEngineList(result: Callback) {
        // Both outcomes go to the Callback, with no token fallback involved.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getEngineList()
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )
    }

    /** The concept scenes of one engine category (no token is sent). */
    fun getConceptScene(engineCode: String, result: Callback) {
        // engineCode is sent unchanged, and failures reach onFail.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().service.getConceptScene(engineCode)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { result.onSuccess(it) },
            { result.onFail(it) }
        )
    }

}
