package base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

/**
 * A plain dialog that builds its views in initView and fills them in initData.
 */
abstract class BaseDialog(activity: Activity) : Dialog(activity) {
    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }
}
