/*
 * Routes one lambda argument to a receiver chosen by kind, so that one class can serve many call
 * sites. Each branch casts target and p1 to the types it needs, and a mismatched cast throws
 * ClassCastException. Error kinds take an ApiException's displayMessage and pass that text on,
 * while success kinds forward a String. Other kinds refill view-model lists, cap a number, format
 * collection entries or set a scale. The Int overload reaches the same dispatch.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.aitools

import app.ai.handlers.DispatchLambda
import app.ai.task.TaskLoadingMessageHandler as DancingTaskRunnable
import app.ai.task.VideoTaskConsumer
import app.home.scene.StateSetter
import app.ui.callbacks.LambdaDispatcher
import app.ui.callbacks.MultiActionLambda2
import app.ui.callbacks.NovelEntranceLambda
import app.ui.callbacks.VideoTextEntranceAction
import app.ui.home.PermissionOwner
import app.ui.home.PermissionRequest
import app.ui.home.PermissionState
import scale.ScaleUtils
import androidx.compose.foundation.lazy.layout.U_2
import androidx.compose.foundation.lazy.layout.u_2
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.dallezo.yixiao.aimagictools.ui.model.RecordingViewModel
import com.ql.recovery.bean.Resource
import com.ql.recovery.http.exception.ApiException
import kotlin.jvm.internal.Lambda
import functions.Callback
import composables.ComposeLambda
import units.Density
import graphics.MutableScaleTarget
import graphics.ScaleTarget
import animation.FloatSupplier
import animation.current
import graphics.setAlignment
import graphics.setScale
import units.toPxInt
import com.ql.recovery.bean.Conversation

/**
 * Single-argument callback shared by several call sites; [kind] selects what is done with the argument.
 */
class DispatchingCallback(
    private val target: Any,
    private val kind: Int,
) : Lambda<Any?>(1), Callback, app.common.IntValueCallback {
    /**
     * Most kinds return Unit, but kinds 17, 22 to 24, 26 to 28 and the else branch return a value
     * the caller reads.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
                      0 ->
        {
            // The !! means an ApiException whose displayMessage is null throws
            // NullPointerException here and never reaches the handler.
            val message = (p1 as ApiException).displayMessage!!
            (target as DancingTaskRunnable).invoke(message)
            Unit
        }
        1 ->
        {
            (target as VideoTaskConsumer).invoke(p1 as String)
            Unit
        }
        2 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as DancingTaskRunnable).invoke(message)
            Unit
        }
        3 ->
        {
            (target as VideoTaskConsumer).invoke(p1 as String)
            Unit
        }
        4 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as DancingTaskRunnable).invoke(message)
            Unit
        }
        5 ->
        {
            (target as LambdaDispatcher).invoke(p1 as String)
            Unit
        }
        6 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as DancingTaskRunnable).invoke(message)
            Unit
        }
        7 ->
        {
            (target as NovelEntranceLambda).invoke(p1 as String)
            Unit
        }
        // Kinds 7 and 8 send both the success String and the error message to the same
        // NovelEntranceLambda, and kinds 11 and 12 do the same with VideoTextEntranceAction.
        8 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as NovelEntranceLambda).invoke(message)
            Unit
        }
        9 ->
        {
            (target as VideoTaskConsumer).invoke(p1 as String)
            Unit
        }
        10 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as DancingTaskRunnable).invoke(message)
            Unit
        }
        11 ->
        {
            (target as VideoTextEntranceAction).invoke(p1 as String)
            Unit
        }
        12 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as VideoTextEntranceAction).invoke(message)
            Unit
        }
        13 ->
        {
            (target as LambdaDispatcher).invoke(p1 as String)
            Unit
        }
        14 ->
        {
            val message = (p1 as ApiException).displayMessage!!
            (target as MultiActionLambda2).invoke(message)
            Unit
        }
        15 ->
        {
            (target as DispatchingCallback).invoke(null)
            Unit
        }
        16 ->
        {
            // The request comes from the argument and the permission from the owner held in
            // target, and both go to PermissionState.request.
            val request = p1 as PermissionRequest
            val permission = (target as PermissionOwner).permission
            PermissionState.request(request, permission)
            Unit
        }
        17 ->
        {
            // Appends the Float read from target to the list passed in and returns true.
            val result = (target as U_2).invoke() as Float
            (p1 as MutableList<Any?>).add(result)
            true
        }
        18 ->
        {
            val updatedList = p1 as List<*>?
            val viewModel = target as AIViewModel
            // A null list just empties cacheList. Otherwise the list is cleared and then refilled,
            // so [a, b] replaces [x] and gives [a, b].
            if (updatedList == null) {
                viewModel.cacheList.clear()
            } else {
                viewModel.cacheList.clear()
                viewModel.cacheList.addAll(updatedList as List<Conversation>)
            }
            Unit
        }
        19 ->
        {
            val newText = p1 as String?
            val dispatchLambda = target as DispatchLambda
            // A null text is sent on as an empty string, so DispatchLambda receives a non-null
            // String.
            if (newText == null) {
                dispatchLambda.invoke("")
            } else {
                dispatchLambda.invoke(newText)
            }
            Unit
        }
        20 ->
        {
            // Only the upper end is capped: 150 becomes 99, 42 stays 42 and -5 passes as -5. toInt
            // truncates first, so 99.7 becomes 99.
            val value = p1 as Number
            (target as StateSetter).invoke(if (value.toInt() > 99) 99 else value.toInt())
            Unit
        }
        21 ->
        {
            val updatedList = p1 as List<*>?
            val viewModel = target as RecordingViewModel
            // Uses the same clear-then-refill step as kind 18, but on disposables and with no
            // Conversation cast.
            if (updatedList == null) {
                viewModel.disposables.clear()
            } else {
                viewModel.disposables.clear()
                viewModel.disposables.addAll(updatedList)
            }
            Unit
        }
        // p1 is an index into the list held in target, and an index outside that list throws
        // IndexOutOfBoundsException.
        22 -> ((target as List<*>)[(p1 as Number).toInt()] as Resource).type
        // The identity check prints "(this Collection)" in place of the collection itself, so a
        // collection that contains itself does not recurse. A null p1 prints "null".
        23 -> if (p1 === target) "(this Collection)" else p1.toString()
        24 ->
        {
            // The key and the value are checked separately, so a key k mapped to the map itself
            // prints k=(this Map).
            val entry = p1 as Map.Entry<*, *>
            val thisMap = target as Map<*, *>
            "${if (entry.key === thisMap) "(this Map)" else entry.key.toString()}=${if (entry.value === thisMap) "(this Map)" else entry.value.toString()}"
        }
        25 ->
        {
            // This local target shadows the field, so the supplier has to be read through
            // this.target.
            val target = p1 as ScaleTarget<*>
            val scaleFactor = ((this.target as FloatSupplier).current() as Number).toFloat()
            val width = ScaleUtils.width(target, scaleFactor)
            val height = ScaleUtils.height(target, scaleFactor)
            val componentX1 = target as MutableScaleTarget
            // Scale is width divided by height at the supplied factor, so 200 by 100 gives 2.0. A
            // zero height gives 1.0 in place of an infinite or NaN ratio.
            componentX1.setScale(if (height == 0.0f) 1.0f else width / height)
            componentX1.setAlignment(ScaleUtils.CENTER)
            Unit
        }
        26 ->
        {
            (p1 as Number).toFloat()
            (target as Density).toPxInt(56)
        }
        // Kinds 27 and 28 print "(this)" when the element is the owner itself and otherwise print
        // its toString.
        27 -> "(this)".takeIf { p1 === target }?: p1.toString()
        28 -> "(this)".takeIf { p1 === target }?: p1.toString()
        else -> ComposeLambda(
            target as u_2,
            6
        )
    }

    /** As an IntValueCallback (MultiActionLambda2 kind 21 hands the mine tab's unread count on so): the same kinds. */
    override fun invoke(value: Int) {
        // Casting to Any? selects the single-argument overload above rather than this method, so
        // an Int goes through the same kind dispatch.
        invoke(value as Any?)
    }
}
