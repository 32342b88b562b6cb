// Stand-in for the app's backend (test use only): canned catalogue (UI config, products) and
// media bytes (PNG, WAV, MP4) generated in code for StubServer. Not the real service's data.
package server

import com.google.gson.JsonObject
import server.StubServer.obj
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

    // ---------------------------------------------------------------- common/uiMode

    private fun scene(base: String, en: String, i: Int, name: String, classify: String, template: String, provider: String) = obj(
        "name" to name, "title" to "$name 示例$i", "seed" to "${1000 + i}", "radio" to 0.5625,
        "prompt" to "$name：画面中的人物微笑着看向镜头，光线柔和，电影质感",
        "classify" to classify, "photoUrl" to "${base}files/${en}_$i.png", "template" to template, "provider" to provider,
        "vedioUrl" to "${base}files/${en}_$i.mp4", "ReferPhoto" to listOf("${base}files/${en}_${i}_ref.png"),
        "photoUrlList" to listOf("${base}files/${en}_$i.png", "${base}files/${en}_${i}_b.png"),
        "kieConfig" to obj("model" to "kling-v2-1", "prompt" to "$name 示例$i", "quality" to "std", "audioUrl" to "",
            "duration" to 5, "generate_audio_switch" to false, "generate_multi_clip_switch" to false),
    )

    private fun value(base: String, name: String, en: String, sort: Int, classify: String, vararg items: Pair<String, String>) = obj(
        "name" to name, "en" to en, "sort" to sort,
        "data" to items.mapIndexed { i, (title, template) -> scene(base, en, i + 1, title, classify, template, if (i % 2 == 0) "vidu" else "kie") },
    )

    fun uiConfig(base: String): JsonObject = obj(
        "id" to 1,
        "mode" to obj(
            "version" to "1.0.0", "aiProMode" to 0,
            "zaiConfigs" to obj(
                "home" to listOf(
                    value(base, "图生视频", "Img2Video", 1, "图生视频", "人物微笑" to "", "风景流动" to ""),
                    value(base, "文生视频", "Text2Video", 2, "文生视频", "海边日落" to "", "城市夜景" to ""),
                    value(base, "视频特效", "Template2Video", 3, "视频特效", "拥抱" to "hug", "变身超人" to "superman"),
                    value(base, "魔法跳舞", "PhotoDance", 4, "魔法跳舞", "街舞" to "dance_hiphop", "民族舞" to "dance_folk"),
                    value(base, "首尾帧", "StartEndToVideo", 5, "首尾帧", "春去秋来" to "", "日出日落" to ""),
                    value(base, "多图参考", "Reference2Video", 6, "多图参考", "合影" to "", "同框" to ""),
                    value(base, "AI图片生成", "AIImageGenerotor", 7, "AI图片生成", "国风写真" to "", "赛博朋克" to ""),
                    value(base, "123数字人", "digitalHuman", 8, "123数字人", "带货主播" to "", "知识博主" to ""),
                ),
                "photoSpecialEffectTemplate" to listOf(
                    value(base, "热门特效", "hot", 1, "热门", "亲吻" to "kiss", "拥抱" to "hug"),
                    value(base, "节日特效", "festival", 2, "节日", "新年快乐" to "new_year", "圣诞老人" to "christmas"),
                ),
                "HomePhotoEffectCategory" to listOf(
                    value(base, "人像写真", "portrait", 1, "写真", "古风" to "ancient", "证件照" to "id_photo"),
                    value(base, "创意合成", "creative", 2, "创意", "手办" to "figure", "油画" to "oil_painting"),
                ),
                "aiGeneratePhoto" to listOf(
                    scene(base, "photo", 1, "国风美人", "AI写真", "", "kie"),
                    scene(base, "photo", 2, "未来城市", "AI绘画", "", "kie"),
                    scene(base, "photo", 3, "萌宠头像", "AI头像", "", "kie"),
                ),
                "dubbingAudio" to listOf(
                    obj("name" to "晓晓", "sex" to "女", "voiceId" to "zh-CN-XiaoxiaoNeural", "audioUrl" to "${base}files/dub_1.wav"),
                    obj("name" to "云希", "sex" to "男", "voiceId" to "zh-CN-YunxiNeural", "audioUrl" to "${base}files/dub_2.wav"),
                    obj("name" to "晓伊", "sex" to "女", "voiceId" to "zh-CN-XiaoyiNeural", "audioUrl" to "${base}files/dub_3.wav"),
                ),
                "anchorDemoVoice" to listOf(
                    obj("name" to "甜美女声", "gender" to "female", "voiceId" to "anchor_female_1", "url" to "${base}files/anchor_1.wav"),
                    obj("name" to "沉稳男声", "gender" to "male", "voiceId" to "anchor_male_1", "url" to "${base}files/anchor_2.wav"),
                    obj("name" to "活力少年", "gender" to "male", "voiceId" to "anchor_male_2", "url" to "${base}files/anchor_3.wav"),
                ),
                "backgroundAudioSource" to listOf(
                    obj("name" to "轻快钢琴", "time" to "00:30", "audioUrl" to "${base}files/bgm_1.wav"),
                    obj("name" to "温馨吉他", "time" to "00:45", "audioUrl" to "${base}files/bgm_2.wav"),
                    obj("name" to "悬疑氛围", "time" to "01:00", "audioUrl" to "${base}files/bgm_3.wav"),
                ),
            ),
        ),
    )

    // ---------------------------------------------------------------- products
    // type: 1 = recurring (bank card), 2 = one-off (Alipay); periodType: 1 week, 2 month, 3 quarter, 4 year, 5 lifetime.

    private fun product(id: Int, name: String, type: Int, price: String, origin: String, period: Int, limit: Int,
                        tryDays: Int = 0, tryPrice: String = "0.00", tryPoints: Int = 0, gift: Int = 0) = obj(
        "id" to id, "name" to name, "type" to type, "price" to price, "originPrice" to origin, "userPrice" to price,
        "periodType" to period, "tryDays" to tryDays, "canTry" to (tryDays > 0), "tryPrice" to tryPrice,
        "tryPoints" to tryPoints, "limit" to limit, "productGiftPeriodic" to gift,
    )

    val vipProducts: List<JsonObject> = listOf(
        product(1, "周会员", 1, "19.90", "39.90", 1, 100, tryDays = 3, tryPrice = "1.00", tryPoints = 20),
        product(2, "月会员", 1, "39.90", "79.90", 2, 500),
        product(3, "年会员", 2, "199.00", "398.00", 4, 8000),
        product(4, "永久会员", 2, "299.00", "599.00", 5, 1000, gift = 12),
    )

    val creditProducts: List<JsonObject> = listOf(
        product(101, "100灵感值", 2, "9.90", "12.90", 0, 100),
        product(102, "500灵感值", 2, "39.90", "49.90", 0, 500),
        product(103, "1200灵感值", 2, "79.90", "99.90", 0, 1200),
    )
}
