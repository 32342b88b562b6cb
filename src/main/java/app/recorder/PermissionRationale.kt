/*
 * Permission state that holds an array of permission names given at construction.
 */
package app.recorder

class PermissionRationale(val permissions: Array<out String>) : PermissionState()
