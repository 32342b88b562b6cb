/*
 * Navigation event for a finished video; every field except taskType may be null.
 */
package app.ai.task

data class NavigateVideoResult(
    val taskId: String?,
    val taskType: String,
    val funcType: String?,
    val videoUrl: String?,
    val watermarkUrl: String?
) : NavigationEvent()
