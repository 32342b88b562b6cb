/*
 * Navigation event carrying an error message and a delay that defaults to 2000 ms.
 */
package app.ai.task

data class ShowErrorAndFinish(
    val message: String,
    val delayMs: Long = 2000L
) : NavigationEvent()
