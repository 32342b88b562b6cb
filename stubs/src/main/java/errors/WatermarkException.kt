/* errors.WatermarkException stands for Kotlin's NoWhenBranchMatchedException (an exhausted `when` over a sealed class). */
package errors

typealias WatermarkException = kotlin.NoWhenBranchMatchedException
