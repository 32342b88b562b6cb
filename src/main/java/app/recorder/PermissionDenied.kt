/*
 * Permission state that carries the permission names it was built with.
 */
package app.recorder

class PermissionDenied(val permissions: Array<out String>) : PermissionState()
