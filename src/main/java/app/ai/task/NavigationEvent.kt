package app.ai.task

/**
 * What the loading screen does once a task ends: show an error and close, or open the result.
 */
sealed class NavigationEvent
