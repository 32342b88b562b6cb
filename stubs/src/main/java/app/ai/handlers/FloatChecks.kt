/*
 * app.ai.handlers.FloatChecks stands for the drag loop's float comparison (a velocity counts as
 * unchanged when the difference is zero).
 */
package app.ai.handlers

object FloatChecks {
    fun isZero(value: Float): Boolean = value == 0f
}
