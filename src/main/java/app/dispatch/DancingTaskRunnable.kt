package app.dispatch

/**
 * The view-tag ids that DispatchTask kind 0 stamps on its views: startTag gets the start time, endTag is cleared;
 * -1 skips that step.
 */
class DancingTaskRunnable(
    val startTag: Int,
    val endTag: Int
)
