/*
 * One callback class serves four jobs chosen by kind. A private constructor stores everything in
 * eight untyped slots, and four public constructors fill them in different orders, so a slot means
 * something different per kind. Each branch casts the slots back to the types its constructor put
 * there. Kind 0 hides a selector, turns loading on and requests an OSS token. Kind 1 stores a
 * script and then either reopens the selector or runs a kind-0 instance after a network check.
 * Kind 2 uploads selected images once an OssParam arrives. Kind 3 places a measurable and pulls it
 * back inside two limits.
 */
package app.ui.callbacks

import K0.M_2
import K0.W_2
import K0.X
import a0.c_2
import app.aitools.AiApi
import app.aitools.TypedWrapper
import android.content.Context
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import c0.a_2
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.UserInfo
import handlers.UploadStateLambda
import m0.p_2
import render.OssTokenCallback
import app.ui.ComposeHelper
import kotlin.math.roundToInt

class NumberRecordingLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val stateE: Any?,
    private val context: Any?,
) : (Any?) -> Any? {
    /**
     * Fills kind 0: stateA=showModeSelector, stateB=loading, stateC=showAddDialog,
     * stateD=currentMode, stateE=generationModes.
     */
    constructor(
        activity: AINumberRecordingActivity,
        showModeSelector: f0_2,
        loading: f0_2,
        context: Context,
        currentMode: g1,
        generationModes: String,
        showAddDialog: f0_2,
    ) : this(0, activity, showModeSelector, loading, showAddDialog, currentMode, generationModes, context)

    /**
     * Fills kind 1 in the same slots as kind 0, except that stateE holds the scriptText state
     * rather than a String.
     */
    constructor(
        activity: AINumberRecordingActivity,
        currentMode: g1,
        showModeSelector: f0_2,
        loading: f0_2,
        showAddDialog: f0_2,
        context: Context,
        scriptText: f0_2,
    ) : this(1, activity, showModeSelector, loading, showAddDialog, currentMode, scriptText, context)

    /**
     * Fills kind 2: stateA=isUploading, stateB=uploadProgress, stateC=selectedImages,
     * stateD=format, stateE=activityName.
     */
    constructor(
        activity: NanoActivity,
        context: Context,
        selectedImages: p_2,
        format: g1,
        isUploading: f0_2,
        uploadProgress: f0_2,
        activityName: String,
    ) : this(2, activity, isUploading, uploadProgress, selectedImages, format, activityName, context)

    /**
     * Fills kind 3. placeable3 is stored in the context slot, and constraints2 and constraints go
     * to stateD and stateE in that order.
     */
    constructor(owner: X, placeable: M_2, placeable1: X, placeable2: c0_2, placeable3: c0_2, constraints2: c0_2, constraints: c0_2) : this(
        3, owner, placeable, placeable1, placeable2, constraints2, constraints, placeable3
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Whatever invokes a kind-0 instance must pass a UserInfo, since this cast throws
                // ClassCastException for anything else.
                val userInfo = p1 as UserInfo
                (stateA as f0_2).setValue(false)
                (stateB as f0_2).setValue(true)
                (owner as AINumberRecordingActivity).setLoading(true)
                val state = stateE as String
                val state2 = stateC as f0_2
                val activity = owner as AINumberRecordingActivity
                val context = context as Context
                val state3 = stateD as g1
                // The selector is hidden and loading turned on before the token request starts.
                // The request gets an OssTokenCallback built from the activity, the context, the
                // loading state, the mode state, the String slot, the add-dialog state and the
                // fixed kind 3.
                AiApi.getOssToken(
                    OssTokenCallback(
                        activity,
                        context,
                        stateB as f0_2,
                        state3,
                        state,
                        state2,
                        3,
                    ),
                )
                return Unit
            }
            1 -> {
                val script = p1 as String
                ((owner as AINumberRecordingActivity).scriptText as R0_2).setValue(script)
                val tabIndex = AINumberRecordingActivity.readIntState(stateD as g1)
                // The value from readIntState decides the path. A value of 0 only reopens the
                // selector, while any other value, such as 1, sets tabKey and goes through the
                // network check.
                if (tabIndex == 0) {
                    (stateA as f0_2).setValue(true)
                } else {
                    ComposeHelper.tabKey = "video_gen"
                    val state2 = stateC as f0_2
                    val state3 = stateB as f0_2
                    val state4 = stateD as g1
                    val state5 = stateE as f0_2
                    val activity = owner as AINumberRecordingActivity
                    val context = context as Context
                    // Builds a kind-0 instance through the first constructor, with the script as
                    // its String slot. Kind 0 casts its argument to UserInfo, so
                    // checkNetworkAndRun has to call it with one.
                    val callback = NumberRecordingLambda(
                        activity,
                        state3,
                        state2,
                        context,
                        state4,
                        script,
                        state5,
                    )
                    activity.checkNetworkAndRun(callback)
                }
                return Unit
            }
            2 -> {
                // p1 may be null. In that case showError gets a fixed message and no upload
                // starts.
                val ossConfig = p1 as OssParam?
                if (ossConfig == null) {
                    (owner as NanoActivity).showError("\u4e0a\u4f20\u5931\u8d25")
                } else {
                    // Double-checked creation: the unlocked test skips the lock once the instance
                    // exists. The second test inside the lock stops two racing threads from each
                    // creating one.
                    if (TypedWrapper.instance == null) {
                        synchronized(TypedWrapper::class) {
                            if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                        }
                    }
                    val instance = TypedWrapper.instance!!
                    val context = context as Context
                    val formatValue = (stateD as g1).value
                    // The format state's value must be a Number, or the cast throws. It is
                    // truncated to Int for the upload's second argument, so 2.0 gives 2.
                    val seed = (formatValue as Number).toInt()
                    val progress = stateC as p_2
                    val result = stateA as f0_2
                    val output = stateB as f0_2
                    val activity = owner as NanoActivity
                    val model = stateE as String
                    // UploadStateLambda is built with kind 2 and gets the isUploading and
                    // uploadProgress states, the activity and the activityName String.
                    instance.uploadImages(
                        context,
                        seed,
                        ossConfig,
                        progress,
                        UploadStateLambda(
                            result,
                            output,
                            activity,
                            model,
                            2,
                        ),
                    )
                }
                return Unit
            }
            else -> {
                val measurable = p1 as W_2
                val measureResult = owner as X
                val density = measureResult.a
                val density1 = stateA as M_2
                val thresholdDp = a_2.b
                // isExpanded is true when owner.a exceeds stateA.Z(a_2.b). It then selects c_2.b
                // and c_2.c as the two offsets; otherwise c_2.d is used for both.
                val isExpanded =
                    density > density1.Z(thresholdDp)
                val minDp = if (isExpanded) c_2.b else c_2.d
                val maxDp = if (isExpanded) c_2.c else c_2.d
                val inputD = stateB as X
                // stateB is placed at 0,0 before its a value feeds x below.
                W_2.f(measurable, inputD, 0, 0)
                val x = inputD.a - density1.Z(minDp)
                val y = -measureResult.b + density1.Z(maxDp)
                val inputC = stateC as c0_2
                val inputCHeight = (inputC as L0_2).s()
                val z = y + inputCHeight
                val inputE = context as c0_2
                val selectionEnd = x + (inputE as L0_2).s() + measureResult.a
                val inputA = stateD as c0_2
                val selectionStart = (inputA as L0_2).s()
                // Negative when the placed content would run past the right limit
                val leftScrollOffset = selectionStart - selectionEnd
                val zBottom = stateE as c0_2
                val zBottomHeight = (zBottom as L0_2).s()
                // Negative when the placed content would run past the top limit
                val topScrollOffset = z - zBottomHeight
                // Worked example: x 100, a context-slot s() of 50 and owner.a 200 give a
                // selectionEnd of 350. A stateD s() of 300 makes the offset -50, so x becomes 50.
                // Likewise y -60, a stateC s() of 10 and a stateE s() of 0 give a top offset of
                // -50, so y becomes -10. Non-negative offsets leave x or y unchanged.
                W_2.f(
                    measurable,
                    measureResult,
                    if (leftScrollOffset < 0.0f) x + leftScrollOffset.roundToInt() else x,
                    if (topScrollOffset < 0.0f) y - topScrollOffset.roundToInt() else y,
                )
                return Unit
            }
        }
    }
}
