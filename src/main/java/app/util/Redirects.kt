package app.util

import android.content.Context
import android.content.Intent

/**
 * Sends the user back to the app's start screen (GuideClickLambda's form that holds only a
 * context).
 */
object Redirects {
    fun redirect(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
