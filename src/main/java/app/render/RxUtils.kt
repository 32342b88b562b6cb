package app.render

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {
    /** The request runs on the io pool and its result arrives on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Ends a clipped draw: the canvas state saved before it comes back, and the draw size with it. */
    @JvmStatic
    fun restoreCanvas(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext, size: androidx.compose.ui.geometry.Size) {
        drawContext.canvas.restore()
        drawContext.size = size
    }
}
