package com.dallezo.yixiao.aimagictools.ui.model

import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import state.MutableSceneList
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV

class RecordingViewModel : BaseViewModel() {
    fun clearResources() {
    }

    val disposables = MutableSceneList()

    fun loadRecords() {
        val service = ServiceProvider.getInstance().getService()
        // The in-memory token is preferred. If it is blank, the stored "access_token" is used, and
        // an empty string if none is stored.
        val token = if (AppConfig.accessToken.isBlank()) {
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }

        RxUtils.applySchedulers(service.getMyRecords(token).compose(ResponseTransformer.handleResult()))
            .subscribe({ records ->
                // 用返回的记录刷新列表
                disposables.clear()
                disposables.addAll(records)
            }, {})
    }

}
