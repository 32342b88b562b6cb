package app.aitask

import app.util.GsonHolder
import com.google.gson.JsonObject

/**
 * Cuts a streamed reply into the flat JSON objects it carries. A chunk may end inside an object;
 * its start stays buffered until the next chunk completes it.
 */
class JsonChunkParser {
    private val buffer = StringBuilder()

    fun parseJsonChunks(chunk: String): ArrayList<JsonObject> {
        if (buffer.length > 262144) {
            val start = buffer.indexOf("{")
            if (start > 0) buffer.delete(0, start) else buffer.setLength(0)
        }
        buffer.append(chunk)
        val results = ArrayList<JsonObject>()
        var start = buffer.indexOf("{")
        while (start != -1) {
            val end = buffer.indexOf("}", start)
            if (end == -1) break
            try {
                results.add(GsonHolder.GSON.fromJson(buffer.substring(start, end + 1), JsonObject::class.java))
                buffer.delete(0, end + 1)
                start = buffer.indexOf("{")
            } catch (e: Exception) {
                start = buffer.indexOf("{", start + 1)
            }
        }
        return results
    }

    fun clearBuffer() {
        buffer.setLength(0)
    }
}
