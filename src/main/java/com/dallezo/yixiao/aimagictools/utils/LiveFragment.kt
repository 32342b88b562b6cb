/*
 * Holds a permission result and turns it into a single value on liveData: PermissionGranted,
 * PermissionRationale or PermissionDenied. Only results with request code 100 are handled.
 * liveData is lateinit, so the owner must assign it before any result arrives.
 */
package com.dallezo.yixiao.aimagictools.utils

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.recorder.PermissionDenied
import app.recorder.PermissionGranted
import app.recorder.PermissionRationale

class LiveFragment : Fragment() {
    lateinit var liveData: MutableLiveData<Any>
    val requestCode = 100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true // fragment重建时保留状态
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            val deniedList = ArrayList<String>()
            val rationaleList = ArrayList<String>()
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A denied permission that can still show a rationale is collected for another
                    // request. Any other denied permission is treated as permanent.
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rationaleList.add(permissions[i])
                    } else {
                        // denied and never ask again
                        deniedList.add(permissions[i])
                    }
                }
            }

            when {
                // Granted only when nothing was denied. An empty grantResults array also ends up
                // here.
                deniedList.isEmpty() && rationaleList.isEmpty() -> liveData.value =
                    PermissionGranted

                // Rationale wins over denial. For example, one permission needing a rationale and
                // one permanently denied posts only PermissionRationale, listing just the first.
                rationaleList.isNotEmpty() -> liveData.value =
                    PermissionRationale(rationaleList.toTypedArray())
                deniedList.isNotEmpty() -> liveData.value =
                    PermissionDenied(deniedList.toTypedArray())
            }
        }
    }
}
