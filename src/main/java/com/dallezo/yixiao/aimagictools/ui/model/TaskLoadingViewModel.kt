/*
 * Drives a loading screen: it shows a loading text and, after fixed delays, runs
 * TaskActionRunnable steps on the main thread, each created with this ViewModel and a step code.
 * Results and errors come back through result, whose values are either ShowErrorAndFinish or
 * NavigateImageResult, so observers must check the type. onCleared stops pending steps once the
 * ViewModel is cleared.
 */
package com.dallezo.yixiao.aimagictools.ui.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ai.task.NavigateImageResult
import app.ai.task.ShowErrorAndFinish
import app.ai.task.TaskActionRunnable

class TaskLoadingViewModel : ViewModel() {

    val loadingTextState = MutableLiveData("生成中")
    val loadingText: LiveData<String> = loadingTextState

    val resultState = MutableLiveData<Any>()
    val result: LiveData<Any> = resultState

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Volatile, so the false written in onCleared is seen by threads other than the main one.
     */
    @Volatile var isActive = true

    override fun onCleared() {
        isActive = false
        // A null token removes every pending callback and message on this handler, so no step runs
        // after clearing.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun scheduleGenerate(pointId: String, imgUrl: String, prompt: String) {
        // The three schedule methods differ only in the step code they pass (0, 3 or 1), and each
        // runs after 5000 ms.
        mainHandler.postDelayed(TaskActionRunnable(this, pointId, prompt, imgUrl, 0), 5000)
    }

    fun scheduleRetry(pointId: String, imgUrl: String, prompt: String) {
        mainHandler.postDelayed(TaskActionRunnable(this, pointId, prompt, imgUrl, 3), 5000)
    }

    fun scheduleComplete(pointId: String, imgUrl: String, prompt: String) {
        mainHandler.postDelayed(TaskActionRunnable(this, pointId, prompt, imgUrl, 1), 5000)
    }

    fun postMessage(message: String) {
        // postValue can be called from any thread; the value reaches observers later, on the main
        // thread.
        resultState.postValue(ShowErrorAndFinish(message))
    }

    companion object {
        // 延迟 5 秒执行后续任务
        @JvmStatic
        fun scheduleResult(model: TaskLoadingViewModel, pointId: String, imgUrl: String, prompt: String) {
            // The companion helpers give static callers access to mainHandler and
            // resultState.
            model.mainHandler.postDelayed(TaskActionRunnable(model, pointId, prompt, imgUrl, 2), 5000)
        }

        /**
         * Wraps the four values in NavigateImageResult for the observers of result.
         */
        @JvmStatic
        fun postResult(model: TaskLoadingViewModel, pointId: String, address: String, fileId: String, prompt: String) {
            model.resultState.postValue(NavigateImageResult(pointId, address, fileId, prompt))
        }
    }
}
