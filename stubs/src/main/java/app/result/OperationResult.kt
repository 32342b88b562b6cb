/*
 * app.result.OperationResult: a library value that a merged lambda hands back as it is (app.ui.callbacks.ActionRunner
 * kind 7, `{ result }`); a plain holder of that value.
 */
package app.result

class OperationResult(@JvmField val value: Any?)
