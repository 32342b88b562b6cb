package app.permission

import com.dallezo.yixiao.aimagictools.utils.LiveFragment

/**
 * Holds the headless fragment a permission request goes through.
 */
class PermissionHolder {
    var liveFragment: LiveFragment? = null
}
