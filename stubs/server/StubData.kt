// Stand-in for the app's backend (test use only): the catalogue (UI config, products) read from the
// data files that ship with the server (ui-config.json, products.json beside this file) and media
// bytes (PNG, WAV, MP4) generated in code for StubServer. Not the real service's data.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.sin

object StubData {

    // ---------------------------------------------------------------- /files/<name>

    fun file(name: String): StubServer.Reply = when {
        name.isEmpty() || name.contains('/') -> StubServer.Raw("text/plain; charset=utf-8", "not found".toByteArray(), 404)
        name.endsWith(".png") -> StubServer.Raw("image/png", png(name.hashCode()))
        name.endsWith(".wav") -> StubServer.Raw("audio/wav", wav(1000))
        name.endsWith(".mp4") -> StubServer.Raw("video/mp4", mp4())
        name.endsWith(".html") -> StubServer.Raw("text/html; charset=utf-8",
            "<!doctype html><html><head><meta charset=\"utf-8\"><title>测试页面</title></head><body><p>本地测试页面：$name</p></body></html>".toByteArray())
        else -> StubServer.Raw("text/plain; charset=utf-8", "not found".toByteArray(), 404)
    }

    /** A 64x64 solid-colour RGB PNG; the colour comes from [seed]. */
    fun png(seed: Int, size: Int = 64): ByteArray {
        val rgb = byteArrayOf((seed shr 16).toByte(), (seed shr 8).toByte(), seed.toByte())
        val raw = ByteArrayOutputStream()
        repeat(size) { raw.write(0); repeat(size) { raw.write(rgb) } }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val tb = type.toByteArray(Charsets.US_ASCII)
            data.write(tb); data.write(body)
            data.writeInt(CRC32().apply { update(tb); update(body) }.value.toInt())
        }
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", ihdr.toByteArray())
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** 16 kHz mono 16-bit PCM WAV holding a 440 Hz tone of [millis] ms. */
    fun wav(millis: Int): ByteArray {
        val rate = 16000
        val samples = rate * millis / 1000
        val pcm = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * 440 * i / rate) * 8000).toInt()
            pcm[2 * i] = v.toByte(); pcm[2 * i + 1] = (v shr 8).toByte()
        }
        val out = ByteArrayOutputStream()
        fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("RIFF".toByteArray()); le32(36 + pcm.size); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
        out.write("data".toByteArray()); le32(pcm.size); out.write(pcm)
        return out.toByteArray()
    }

    /** Only an ftyp and a free box: enough to be recognised as MP4, not playable. */
    fun mp4(): ByteArray {
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.writeInt(24); d.writeBytes("ftypisom"); d.writeInt(0x200); d.writeBytes("isommp41")
        d.writeInt(16); d.writeBytes("free"); d.writeBytes("stubdata")
        return out.toByteArray()
    }

    // ---------------------------------------------------------------- data files

    /** A JSON data file that ships with the server (the .json files in stubs/server, on the test class path). */
    private fun load(name: String): JsonElement =
        StubData::class.java.getResourceAsStream("/$name")?.reader(Charsets.UTF_8)?.use { JsonParser.parseReader(it) }
            ?: error("stub-server data file $name is not on the class path")

    /** common/uiMode: ui-config.json, its media links ("{base}files/...") pointing at this server. */
    fun uiConfig(base: String): JsonElement = JsonParser.parseString(uiConfigText.replace("{base}", base))

    private val uiConfigText: String by lazy { load("ui-config.json").toString() }

    // products.json: type 1 = recurring (bank card), 2 = one-off (Alipay); periodType: 1 week, 2 month,
    // 3 quarter, 4 year, 5 lifetime; platform as the app sends it (2); channel 0 = every channel.
    private val products: JsonObject by lazy { load("products.json").asJsonObject }

    val vipProducts: List<JsonObject> get() = products.getAsJsonArray("vip").map { it.asJsonObject }

    val creditProducts: List<JsonObject> get() = products.getAsJsonArray("credit").map { it.asJsonObject }

    /** The square's concept scenes as (engine code, classify, title); the classify picks the scene's generator. */
    val conceptScenes: List<Triple<String, String, String>> = listOf(
        Triple("dance", "照片跳舞", "街舞"), Triple("dance", "照片跳舞", "爵士舞"),
        Triple("effect", "AI创意特效", "超级英雄"), Triple("effect", "AI创意特效", "魔法换装"),
    )
}
