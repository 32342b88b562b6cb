/*
 * Loads the user's recordings from the server into an observable list and reloads that list after
 * each rename or delete succeeds. Requests made through the Rx service are kept in one
 * CompositeDisposable, so clearResources can drop them. The delete path goes through AiApi's
 * callback instead and is not held there. Errors on every request are ignored, which leaves the
 * list as it was.
 */
package com.dallezo.yixiao.aimagictools.ui.model

import app.aitools.ServiceProvider
import app.aitools.AiApi
import app.config.AppConfig
import app.util.GsonHolder
import com.ql.recovery.bean.Recording
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.render.RxUtils
import state.MutableSceneList
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV

class RecordingViewModel : BaseViewModel() {
    private val requests = io.reactivex.disposables.CompositeDisposable()

    /** Called when MyRecordingActivity is destroyed: drops requests still running. */
    fun clearResources() {
        // clear disposes the held subscriptions but keeps the container usable, so later loads
        // still work.
        requests.clear()
    }

    val disposables = MutableSceneList()

    fun loadRecords() {
        val service = ServiceProvider.getInstance().getService()
        // A blank in-memory token falls back to the value stored under "access_token", or to an
        // empty string when nothing is stored.
        val token = if (AppConfig.accessToken.isBlank()) {
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }

        requests.add(RxUtils.applySchedulers(service.getMyRecords(token).compose(ResponseTransformer.handleResult()))
            .subscribe({ records ->
                // 用返回的记录刷新列表
                disposables.clear()
                disposables.addAll(records)
            }, {}))
    }


    // MyRecordingActivity 的列表：disposables 中的录音
    @Suppress("UNCHECKED_CAST")
    val recordings get() = disposables as androidx.compose.runtime.snapshots.SnapshotStateList<Recording>

    // 重命名（manager/updateUsersRecord），成功后刷新列表
    fun renameRecording(recording: Recording, name: String) {
        // The body is JSON with the record's id and its new name under recordName.
        val body = GsonHolder.GSON.toJson(mapOf("id" to recording.id, "recordName" to name))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        requests.add(RxUtils.applySchedulers(ServiceProvider.getInstance().getService().updateAudioRecord(token(), body).compose(ResponseTransformer.handleResult()))
            .subscribe({ loadRecords() }, {}))
    }

    // 删除（同 SwitchAction 12 / RecordingActionLambda 2：AiApi.deleteWorks 按 id），成功后刷新列表
    fun deleteRecording(recording: Recording) {
        deleteRecordings(listOf(recording))
    }

    fun deleteRecordings(list: List<Recording>) {
        if (list.isEmpty()) return
        // Nothing is sent for an empty list. The list is reloaded only when the callback reports
        // true, so false or null leave it unchanged.
        AiApi.deleteWorks(ArrayList(list.map { it.id })) { if (it == true) loadRecords() }
    }

    /**
     * Uses the same token fallback as loadRecords.
     */
    private fun token() = if (AppConfig.accessToken.isBlank()) MMKV.defaultMMKV().decodeString("access_token", "") ?: "" else AppConfig.accessToken
}
