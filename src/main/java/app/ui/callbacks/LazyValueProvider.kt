/*
 * Zero-argument provider whose result depends on a fixed variant and is shared as nineteen
 * companion instances, variants 0 to 18. Most variants return UserSession.userId(). Variant 14
 * returns UserSession.getUserInfo(), variants 10 and 11 return Unit, and variant 17 calls
 * AiApi.getUserInfo.
 */
package app.ui.callbacks

import app.aitask.ProcessorHolder
import app.aitools.AiApi
import kotlin.jvm.internal.Lambda
import session.UserSession

/**
 * arity is passed to Lambda unchanged; every companion instance uses 0, which matches the
 * zero-argument invoke.
 */
class LazyValueProvider(arity: Int, val variant: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> return UserSession.userId()
            // Variants 10 and 11 do nothing inside the when and reach the final return Unit.
            10 -> { }
            11 -> { }
            12 -> return UserSession.userId()
            13 -> return UserSession.userId()
            14 -> return UserSession.getUserInfo()
            15 -> return UserSession.userId()
            16 -> return UserSession.userId()
            17 -> {
                val processorHolder: ProcessorHolder = AiApi.jsonParser
                // Variant 17 passes NavActionLambda.ACTION_INSTANCE_28 to getUserInfo and returns Unit, not
                // user data.
                AiApi.getUserInfo(NavActionLambda.ACTION_INSTANCE_28)
                return Unit
            }
            18 -> return UserSession.userId()
            else -> return UserSession.userId()
        }
        return Unit
    }

    /**
     * Instance names lag the variant by one: DEFAULT_INSTANCE is variant 0, INSTANCE is 1 and
     * INSTANCE_n is variant n + 1. So INSTANCE_9 and INSTANCE_10 return Unit, INSTANCE_13 returns
     * the user info and INSTANCE_16 calls AiApi.
     */
    companion object {
        val DEFAULT_INSTANCE: LazyValueProvider = LazyValueProvider(0, 0)
        val INSTANCE: LazyValueProvider = LazyValueProvider(0, 1)
        val INSTANCE_1: LazyValueProvider = LazyValueProvider(0, 2)
        val INSTANCE_2: LazyValueProvider = LazyValueProvider(0, 3)
        val INSTANCE_3: LazyValueProvider = LazyValueProvider(0, 4)
        val INSTANCE_4: LazyValueProvider = LazyValueProvider(0, 5)
        val INSTANCE_5: LazyValueProvider = LazyValueProvider(0, 6)
        val INSTANCE_6: LazyValueProvider = LazyValueProvider(0, 7)
        val INSTANCE_7: LazyValueProvider = LazyValueProvider(0, 8)
        val INSTANCE_8: LazyValueProvider = LazyValueProvider(0, 9)
        val INSTANCE_9: LazyValueProvider = LazyValueProvider(0, 10)
        val INSTANCE_10: LazyValueProvider = LazyValueProvider(0, 11)
        val INSTANCE_11: LazyValueProvider = LazyValueProvider(0, 12)
        val INSTANCE_12: LazyValueProvider = LazyValueProvider(0, 13)
        val INSTANCE_13: LazyValueProvider = LazyValueProvider(0, 14)
        val INSTANCE_14: LazyValueProvider = LazyValueProvider(0, 15)
        val INSTANCE_15: LazyValueProvider = LazyValueProvider(0, 16)
        val INSTANCE_16: LazyValueProvider = LazyValueProvider(0, 17)
        val INSTANCE_17: LazyValueProvider = LazyValueProvider(0, 18)
    }
}
