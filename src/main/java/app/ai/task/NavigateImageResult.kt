/*
 * Navigation event carrying a finished image task's identifiers and its image URL.
 */
package app.ai.task

data class NavigateImageResult(
    val taskId: String,
    val taskType: String,
    val funcType: String,
    val imageUrl: String
) : NavigationEvent()
