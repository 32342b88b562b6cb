package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * Runs the one-argument task (with no argument) once the network check of checkNetworkAndRun passes;
 * AiActivityAction kind 2 hands the image fix screen's start click to it.
 */
fun BaseActivity.runAfterCheck(task: (Any?) -> Any?) = checkNetworkAndRun { task(null) }

/** Runs the task once the network check of checkNetworkThen passes (DeferredTask kind 0's dancing submit). */
fun BaseActivity.runTask(task: () -> Unit) = checkNetworkThen { task() }
