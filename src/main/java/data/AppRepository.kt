package data

import java.util.concurrent.Executors

/** Runs the app's background tasks one after another on a worker thread. */
object AppRepository {
    private val worker = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        worker.execute(task)
    }

    /** Synthesizes [text] in the cloned voice [voice] at [speed]; the audio url (null on failure) goes to [result]. */
    fun createNumberClone(voice: String, speed: String, text: String, result: (Any?) -> Any?) {
        app.aitools.AiApi.postAudioSave(voice, speed, text) { result(it) }
    }
}
