package data

import java.util.concurrent.Executors

/** Runs the app's background tasks one after another on a worker thread. */
object AppRepository {
    private val worker = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        worker.execute(task)
    }
}
