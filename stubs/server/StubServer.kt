// Stand-in for the app's backend (BaseService), for local tests only: an in-memory fake on
// 127.0.0.1 built on the JDK HttpServer and Gson. It is not the real service.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StubServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var state = State()
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private val rnd = SecureRandom()

    @Synchronized
    fun start(port: Int = 0): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val ex = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        state = State()
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        executor = ex
        return s.address.port
    }

    /** Runs the server alone: `mvn -q -Pserver test [-Dport=N]`; it prints its address and serves until stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = start(args.firstOrNull()?.toIntOrNull() ?: 0)
        println("[stub-server] listening on http://127.0.0.1:$port/ (set app.base_url to it)")
        Thread.currentThread().join()
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("StubServer not started")}/"

    // ---------------------------------------------------------------- state

    class User(val id: Int, val identity: String) {
        val messages = mutableListOf<Msg>()
        val records = mutableListOf<JsonObject>()
        val voices = mutableListOf<JsonObject>()
        val feedback = mutableListOf<String>()
        var usage = 0
    }

    class Msg(val id: Int, val title: String, val content: String, val createdAt: Long, var read: Boolean = false)

    class Task(
        val id: String, val workId: Int, val userId: Int, val funcType: String, val category: String,
        val video: Boolean, val prompt: String, val input: JsonObject, val createdAt: Long, var polls: Int = 0,
        inputFailure: String? = null,
    ) {
        val done get() = polls > 2

        /** The points that the work costs: charged to the user's usage and listed in the consumption details. */
        val points get() = if (video) 5 else 1

        /** Why the generation fails, decided from the request: input media the server can't fetch, or no prompt and no input media to start from. */
        val failure: String? = inputFailure ?: if (prompt.isBlank() && !hasUrl(input)) "提示词和参考素材不能都为空" else null
        val failed get() = done && failure != null
        val succeeded get() = done && failure == null
    }

    private fun hasUrl(e: JsonElement?): Boolean = when {
        e == null || e.isJsonNull -> false
        e.isJsonPrimitive -> e.asString.startsWith("http")
        e.isJsonArray -> e.asJsonArray.any { hasUrl(it) }
        else -> e.asJsonObject.entrySet().any { hasUrl(it.value) }
    }

    class Order(val no: String, val userId: Int, val product: JsonObject, val createdAt: Long, var paid: Boolean = false)

    class State {
        var nextId = 1000
        val users = mutableMapOf<Int, User>()
        val identities = mutableMapOf<String, Int>()
        val tokens = mutableMapOf<String, Int>()
        val smsCodes = mutableMapOf<String, String>()
        val tasks = linkedMapOf<String, Task>()
        val orders = linkedMapOf<String, Order>()
        val uploads = mutableMapOf<String, ByteArray>()
        fun id() = ++nextId
    }

    // ---------------------------------------------------------------- request / reply

    class Call(val ex: HttpExchange, val path: String, val query: Map<String, String>, val body: ByteArray) {
        var user: User? = null
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
        }
        fun str(key: String): String = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        fun q(key: String): String = query[key] ?: ""
        val me: User get() = user!!
    }

    sealed class Reply
    class Ok(val data: Any?) : Reply()
    class Err(val code: Int, val message: String, val http: Int = 200) : Reply()
    class Raw(val type: String, val bytes: ByteArray, val http: Int = 200) : Reply()
    class Stream(val type: String, val chunks: List<String>) : Reply()

    /** raw = the endpoint does not answer with the JSON envelope (its errors use a non-200 HTTP status). */
    class Route(val auth: Boolean, val raw: Boolean = false, val handler: (Call) -> Reply)

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase()
        val path = ex.requestURI.rawPath.removePrefix("/").let { URLDecoder.decode(it, "UTF-8") }
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val body = runCatching { ex.requestBody.readBytes() }.getOrDefault(ByteArray(0))
        val call = Call(ex, path, query, body)
        val reply = try {
            synchronized(state) { dispatch(method, call) }
        } catch (t: Throwable) {
            t.printStackTrace()
            Err(500, "服务器内部错误", 500)
        }
        val logCode = try {
            write(ex, method, reply)
        } catch (t: Throwable) {
            -1
        } finally {
            ex.close()
        }
        println("[stub-server] $method $path -> $logCode")
    }

    private fun dispatch(method: String, c: Call): Reply {
        val p = c.path
        if (p.startsWith("files/") && (method == "GET" || method == "HEAD")) return StubData.file(p.removePrefix("files/"))
        if (p.startsWith("temp/")) return when (method) {
            "PUT", "POST" -> { state.uploads[p] = c.body; Raw("application/xml", ByteArray(0)) }
            "GET", "HEAD" -> state.uploads[p]?.let { Raw(URLConnection.guessContentTypeFromName(p) ?: "application/octet-stream", it) }
                ?: Raw("text/plain; charset=utf-8", "not found".toByteArray(), 404)
            else -> Raw("text/plain; charset=utf-8", "method not allowed".toByteArray(), 405)
        }
        val route = routes["$method $p"] ?: return Err(404, "接口不存在", 404)
        c.user = userOf(c.ex.requestHeaders.getFirst("Authorization"))
        if (route.auth && c.user == null) return Err(401, "请先登录", if (route.raw) 401 else 200)
        return route.handler(c)
    }

    private fun userOf(header: String?): User? {
        val token = header?.trim()?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() } ?: return null
        return state.tokens[token]?.let { state.users[it] }
    }

    /** Writes the reply; returns the code to log (envelope code for JSON, HTTP status otherwise). */
    private fun write(ex: HttpExchange, method: String, r: Reply): Int {
        fun send(status: Int, type: String, bytes: ByteArray) {
            ex.responseHeaders.set("Content-Type", type)
            if (method == "HEAD") {
                ex.responseHeaders.set("Content-Length", bytes.size.toString())
                ex.sendResponseHeaders(status, -1)
            } else {
                ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
            }
        }
        return when (r) {
            is Ok -> {
                val env = JsonObject().apply { addProperty("code", 200); addProperty("message", "ok"); add("data", j(r.data)) }
                send(200, "application/json; charset=utf-8", gson.toJson(env).toByteArray()); 200
            }
            is Err -> {
                val env = JsonObject().apply { addProperty("code", r.code); addProperty("message", r.message); add("data", JsonNull.INSTANCE) }
                send(r.http, "application/json; charset=utf-8", gson.toJson(env).toByteArray()); r.code
            }
            is Raw -> { send(r.http, r.type, r.bytes); r.http }
            is Stream -> {
                ex.responseHeaders.set("Content-Type", r.type)
                ex.responseHeaders.set("Cache-Control", "no-cache")
                ex.sendResponseHeaders(200, 0) // chunked
                val out = ex.responseBody
                // paced like a model that writes as it thinks, so a reply can be stopped midway
                for (chunk in r.chunks) { out.write(chunk.toByteArray()); out.flush(); Thread.sleep(150) }
                200
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Converts Kotlin values (maps, lists, pairs-built objects, primitives) to Gson elements. */
    fun j(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), j(x)) } }
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(j(it)) } }
        else -> error("unsupported ${v::class}")
    }

    fun obj(vararg p: Pair<String, Any?>): JsonObject = j(mapOf(*p)) as JsonObject

    private fun hex(n: Int) = (1..n).map { "0123456789abcdef"[rnd.nextInt(16)] }.joinToString("")
    private fun iso(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    private fun now() = System.currentTimeMillis()
    private fun url(path: String) = baseUrl + path

    private fun login(identity: String): Reply {
        val existing = state.identities[identity]
        val user = existing?.let { state.users[it] } ?: User(state.id(), identity).also { u ->
            state.users[u.id] = u
            state.identities[identity] = u.id
            val t = now()
            u.messages += Msg(state.id(), "欢迎使用", "欢迎来到AI魔法工具，新用户赠送20灵感值，快去创作吧！", t - 60_000)
            u.messages += Msg(state.id(), "功能上新", "AI视频特效模板已上线，上传一张照片即可生成创意视频。", t)
        }
        val token = hex(32)
        state.tokens[token] = user.id
        return Ok(obj("access_token" to token, "type" to "Bearer", "action" to if (existing == null) "register" else "login"))
    }

    private fun userInfo(u: User) = obj(
        "id" to u.id, "state" to 1, "avatar" to url("files/avatar_${u.id}.png"), "nickname" to "用户${u.id}",
        "is_vip" to false, "vip_expires_date" to "",
    )

    // a member (status 1, an expiry) only while the user holds a paid order, which nothing here ever makes
    private fun accountStatus(u: User) = state.orders.values.any { it.userId == u.id && it.paid }.let { vip -> obj(
        "expires_date" to if (vip) now() + 7 * 86_400_000L else 0, "product_name" to "", "period_type" to 0, "pay_type" to 0, "renewal_date" to 0,
        "status" to if (vip) 1 else 0, "price" to "0.00", "times" to FREE_TIMES, "usage_times" to u.usage, "limit" to 0,
    ) }

    private const val FREE_TIMES = 20

    // ---------------------------------------------------------------- tasks

    private val taskKinds = mapOf( // funcType -> (category, isVideo, label)
        "txt2ImageBanana" to Triple("aiPhoto", false, "香蕉文生图"), "img2ImageBanana" to Triple("aiPhoto", false, "香蕉图生图"),
        "nanoBananaPro" to Triple("aiPhoto", false, "香蕉Pro"), "seedream45" to Triple("aiPhoto", false, "豆包4.5"),
        "img2Image" to Triple("aiPhoto", false, "图片模板"), "aiFixImage" to Triple("aiPhoto", false, "AI图片优化"),
        "doubaoAiPhoto" to Triple("aiPhoto", false, "豆包文生图"), "seedream40An" to Triple("aiPhoto", false, "豆包图片编辑"),
        "seedream50LiteAn" to Triple("aiPhoto", false, "豆包5.0"), "glmImage" to Triple("aiPhoto", false, "文字Logo"),
        "txt2Video" to Triple("aiVedio", true, "文生视频"), "img2Video" to Triple("aiVedio", true, "图生视频"),
        "generateVideoExtend" to Triple("aiVedio", true, "视频续写"), "startEndToVideo" to Triple("aiVedio", true, "首尾帧视频"),
        "reference2video" to Triple("aiVedio", true, "参考生视频"), "template2video" to Triple("aiVedio", true, "视频特效"),
        "wanTxt2VideoAn" to Triple("aiVedio", true, "万相文生视频"), "wanImg2VideoAn" to Triple("aiVedio", true, "万相图生视频"),
        "123dgMan" to Triple("123dgMan", true, "123数字人"), "store2Vedio" to Triple("store2Vedio", true, "小说推文"),
    )

    /** The input images of a request: what this server cannot fetch (not one of its files or uploads) fails the task. */
    private fun unreachableImage(c: Call): Boolean {
        val input = c.json.get("input") as? JsonObject
        val urls = listOf(c.json.get("image"), c.json.get("images"), c.json.get("inputImage"), c.json.get("imgUrl"), input?.get("image_urls"))
            .flatMap { e -> when { e == null || e.isJsonNull -> emptyList(); e.isJsonArray -> e.asJsonArray.map { it.asString }; else -> listOf(e.asString) } }
        return urls.any { u ->
            val path = u.removePrefix(baseUrl)
            !u.startsWith(baseUrl) || !(path.startsWith("files/") || state.uploads.containsKey(path))
        }
    }

    private fun newTask(c: Call, funcType: String, finished: Boolean = false): Task {
        val (cat, video, _) = taskKinds.getValue(funcType)
        val prompt = c.str("prompt").ifEmpty { ((c.json.get("input") as? JsonObject)?.get("prompt")?.takeIf { it.isJsonPrimitive }?.asString) ?: c.str("input") }
        val t = Task(hex(24), state.id(), c.me.id, funcType, cat, video, prompt, c.json, now(), if (finished) 3 else 0,
            if (unreachableImage(c)) "图片下载失败" else null)
        state.tasks[t.id] = t
        c.me.usage += t.points
        return t
    }

    private fun submit(funcType: String): (Call) -> Reply = { c -> Ok(newTask(c, funcType).id) }

    /** Looks the task up for the caller, counts one poll and hands it to the shape builder. */
    private fun poll(param: String, build: (Task) -> JsonObject): (Call) -> Reply = { c ->
        val id = c.q(param)
        val t = state.tasks[id]?.takeIf { it.userId == c.me.id }
        when {
            id.isEmpty() -> Err(400, "缺少任务ID")
            t == null -> Err(404, "任务不存在")
            else -> { t.polls++; Ok(build(t)) }
        }
    }

    private fun img(t: Task) = url("files/${t.id}.png")
    private fun vid(t: Task) = url("files/${t.id}.mp4")
    private fun cover(t: Task) = url("files/${t.id}_cover.png")
    private fun wm(t: Task) = url("files/${t.id}_wm.mp4")

    private fun seedResult(funcType: String): (Call) -> Reply = { c ->
        val t = newTask(c, funcType, finished = true)
        if (t.failed) Err(400, t.failure!!) else Ok(obj("model" to c.str("model").ifEmpty { funcType }, "created" to t.createdAt / 1000,
            "data" to listOf(obj("url" to img(t), "size" to c.str("size").ifEmpty { "1024x1024" }))))
    }

    private fun workDetail(t: Task): JsonObject {
        val human = t.funcType == "123dgMan"
        return obj(
            "ID" to t.workId, "TaskID" to t.id, "taskName" to taskKinds.getValue(t.funcType).third, "Prompt" to t.prompt,
            "CreatedAt" to iso(t.createdAt), "Status" to "finished",
            "ImageUrl" to if (t.video) "" else img(t), "VideoUrl" to if (t.video) vid(t) else "",
            "WatermarkedUrl" to if (t.video) wm(t) else "", "CoverUrl" to cover(t),
            "RecordUrl" to if (human) t.input.get("inputAudioUrl")?.asString.orEmpty() else "",
            "RecordName" to if (human) "数字人音频" else "", "RecordTime" to if (human) 5 else 0,
            "VideoTime" to if (t.video) 5 else 0, "VoiceId" to "", "FuncType" to t.funcType,
        )
    }

    private fun works(u: User) = state.tasks.values.filter { it.userId == u.id && it.succeeded }.sortedByDescending { it.createdAt }

    // ---------------------------------------------------------------- chat / text

    private fun lastUserText(c: Call): Pair<String, Int> {
        val msgs = c.json.getAsJsonArray("messages") ?: JsonArray()
        val last = msgs.mapNotNull { it as? JsonObject }.lastOrNull { it.get("role")?.asString == "user" }
            ?: return "" to 0
        val content = last.get("content")
        if (content != null && content.isJsonPrimitive) return content.asString to 0
        val parts = (content as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
        return parts.filter { it.get("type")?.asString == "text" }.joinToString(" ") { it.get("text")?.asString.orEmpty() } to
            parts.count { it.get("type")?.asString == "image_url" }
    }

    /** Braces in the echoed text become full-width brackets. */
    private fun clean(s: String) = s.replace('{', '（').replace('}', '）').trim()

    private fun pieces(s: String) = s.chunked(6)

    private fun chat(c: Call): Reply {
        val (raw, images) = lastUserText(c)
        val text = clean(raw).take(200)
        if (text.isEmpty() && images == 0) return Err(400, "消息内容不能为空", 400)
        val reply = buildString {
            append("你好！你刚才说的是：「").append(text.ifEmpty { "（无文字）" }).append("」。")
            if (images > 0) append("我收到了").append(images).append("张图片。")
            append("这是本地测试服务器的回复。")
        }
        val chunks = mutableListOf<String>()
        if (c.str("thinking") == "enabled") {
            pieces("用户说：「$text」，我先想一想该怎么回答。").forEach {
                chunks += "data: " + gson.toJson(obj("reasoning_content" to it, "reasoningContent" to it, "content" to "")) + "\n\n"
            }
        }
        pieces(reply).forEach { chunks += "data: " + gson.toJson(obj("content" to it)) + "\n\n" }
        chunks += "data: [DONE]\n\n"
        return Stream("text/event-stream; charset=utf-8", chunks)
    }

    private fun text(s: String) = Raw("text/plain; charset=utf-8", s.toByteArray())

    // ---------------------------------------------------------------- orders

    private fun orderOf(c: Call, no: String): Order? = state.orders[no]?.takeIf { it.userId == c.me.id }

    private fun payString(o: Order, method: String): String = listOf(
        "app_id" to "2021000000000000", "method" to method, "charset" to "utf-8", "out_trade_no" to o.no,
        "total_amount" to o.product.get("price").asString, "subject" to o.product.get("name").asString, "sign" to "stub",
    ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }

    // status as the manage screen lists them: 1 subscribed, 3 cancelled (an order left unpaid, as the app says 已取消支付)
    private fun orderItem(o: Order) = obj(
        "product_name" to o.product.get("name").asString, "period_type" to o.product.get("periodType").asInt,
        "status" to if (o.paid) 1 else 3, "purchase_date" to o.createdAt, "expires_date" to 0,
        "price" to o.product.get("price").asString, "type" to o.product.get("type").asInt,
    )

    // ---------------------------------------------------------------- routing table

    private val routes: Map<String, Route> by lazy {
        val r = mutableMapOf<String, Route>()
        fun get(p: String, auth: Boolean = true, raw: Boolean = false, h: (Call) -> Reply) { r["GET $p"] = Route(auth, raw, h) }
        fun post(p: String, auth: Boolean = true, raw: Boolean = false, h: (Call) -> Reply) { r["POST $p"] = Route(auth, raw, h) }
        fun delete(p: String, h: (Call) -> Reply) { r["DELETE $p"] = Route(true, false, h) }

        // accounts
        post("auth/phone/smscode", auth = false) { c -> // the app sends whatever token it has, often "" before login
            val phone = c.str("phone").trim()
            if (!phone.matches(Regex("\\+?\\d{5,20}"))) return@post Err(400, "手机号格式不正确")
            val code = (100000 + rnd.nextInt(900000)).toString()
            state.smsCodes[phone] = code
            println("[stub-server] SMS code for $phone: $code")
            Ok(true)
        }
        post("auth/login/phone/code", auth = false) { c ->
            val phone = c.str("phone").trim()
            when {
                phone.isEmpty() -> Err(400, "手机号不能为空")
                c.str("code").isEmpty() || state.smsCodes[phone] != c.str("code").trim() -> Err(400, "验证码错误")
                else -> { state.smsCodes.remove(phone); login("phone:$phone") }
            }
        }
        post("auth/login/guest", auth = false) { c ->
            login("guest:" + c.str("device_id").ifEmpty { hex(16) })
        }
        post("auth/login/wechat", auth = false) { c ->
            if (c.str("code").isBlank()) Err(400, "微信授权失败") else login("wechat:" + c.str("code"))
        }
        post("auth/login/chuanlangLogin", auth = false) { c ->
            if (c.str("token").isBlank()) Err(400, "一键登录失败，请使用其他方式登录") else login("onekey:" + c.str("token"))
        }
        get("user") { c -> Ok(userInfo(c.me)) }
        delete("user") { c ->
            val u = c.me
            state.users.remove(u.id)
            state.identities.values.removeIf { it == u.id }
            state.tokens.values.removeIf { it == u.id }
            state.tasks.values.removeIf { it.userId == u.id }
            Ok(true)
        }
        get("user/vips") { c -> Ok(accountStatus(c.me)) }
        post("user/feedback") { c ->
            val text = c.str("description").ifEmpty { c.str("content") }
            if (text.isBlank()) Err(400, "反馈内容不能为空") else { c.me.feedback += String(c.body, Charsets.UTF_8); Ok(true) }
        }
        post("user/usage") { Ok(true) }
        post("user/vip/unsign") { c -> // only a paid recurring order signs an agreement, and nothing is ever paid here
            if (state.orders.values.any { it.userId == c.me.id && it.paid && it.product.get("type").asInt == 1 }) Ok(true) else Err(400, "未开通自动续费")
        }

        // app / common
        get("app/channel", auth = false) { Ok(listOf(obj("id" to 1, "name" to "官方"), obj("id" to 2, "name" to "应用商店"))) }
        get("app/version", auth = false) { c ->
            Ok(obj("desc" to "当前已是最新版本", "download_url" to url("files/app.apk"), "is_force" to false,
                "version" to c.q("version").ifEmpty { "1.0.0" }))
        }
        get("product/base", auth = false) { Ok(obj("price" to "1.00")) }
        get("common/uiMode", auth = false) { Ok(StubData.uiConfig(baseUrl)) }
        post("log/add", auth = false) { Ok(true) }

        // messages
        get("message") { c ->
            val size = c.q("size").toIntOrNull()?.takeIf { it > 0 } ?: 20
            val page = (c.q("page").toIntOrNull() ?: 0).coerceAtLeast(0)
            val list = c.me.messages.sortedByDescending { it.createdAt }.drop(page * size).take(size)
            list.forEach { it.read = true }
            Ok(obj("list" to list.map { obj("id" to it.id, "title" to it.title, "content" to it.content, "created_at" to it.createdAt) }))
        }
        get("message/unreadCount") { c -> Ok(c.me.messages.count { !it.read }) }

        // uploads
        get("oss/token") {
            val port = server!!.address.port
            Ok(obj("endpoint" to "0.0.1:$port", "bucket_name" to "127", "access_key_id" to "stub-key-id",
                "access_key_secret" to "stub-key-secret", "security_token" to "stub-security-token", "scheme" to "http://"))
        }

        // chat and text
        post("func/ai/zj/chat", raw = true) { c -> chat(c) } // chat (@Streaming) and postWork share this path
        post("func/ai/coze/generateIdea", raw = true) { c ->
            val seed = clean(c.str("input")).ifEmpty { "一只会说话的猫" }
            text("创意灵感：$seed。在一个雨夜，主角意外发现了改变命运的秘密，一场奇妙的冒险就此展开。")
        }
        post("func/ai/coze/idea2Store", raw = true) { c ->
            val idea = clean(c.str("input"))
            if (idea.isEmpty()) Raw("application/json; charset=utf-8", """{"code":400,"message":"创意内容不能为空","data":null}""".toByteArray(), 400)
            else text("第一幕：$idea\n第二幕：主角踏上旅程，遇到了意想不到的伙伴。\n第三幕：历经波折，终于迎来了温暖的结局。")
        }
        post("func/ai/manager/ttsAzure", raw = true) { c ->
            val t = c.str("text")
            if (t.isBlank()) Raw("application/json; charset=utf-8", """{"code":400,"message":"文本不能为空","data":null}""".toByteArray(), 400)
            else Raw("audio/wav", StubData.wav((t.length * 150).coerceIn(300, 5000)))
        }

        // voice clone and records
        post("func/ai/kuhu/audiocopy") { c ->
            val audio = c.str("audio_url")
            if (audio.isBlank()) return@post Err(400, "音频地址不能为空")
            val name = c.str("recordName").ifEmpty { "我的音色" }
            val secs = c.json.get("recordTime")?.asString?.toDoubleOrNull()?.toInt() ?: 0
            val voice = "voice_" + hex(12)
            val t = now()
            c.me.voices += obj("id" to state.id(), "voiceId" to voice, "recordName" to name, "recordTime" to secs,
                "recordUrl" to audio, "createAt" to iso(t), "lastUseTime" to iso(t))
            c.me.records += obj("id" to state.id(), "recordUrl" to audio, "recordName" to name, "recordTime" to secs, "createAt" to iso(t))
            Ok(obj("voice" to voice))
        }
        post("func/ai/kuhu/audiosave") { c ->
            val voice = c.str("voice")
            when {
                voice.isBlank() -> Err(400, "请选择音色")
                c.str("text").isBlank() -> Err(400, "文本不能为空")
                else -> {
                    c.me.voices.firstOrNull { it.get("voiceId").asString == voice }?.addProperty("lastUseTime", iso(now()))
                    Ok(url("files/tts_${hex(12)}.wav"))
                }
            }
        }
        get("func/ai/manager/getUsersCloneVoiceIds") { c -> Ok(c.me.voices.reversed()) }
        get("func/ai/manager/getUsersRecords") { c -> Ok(c.me.records.reversed()) }
        post("func/ai/manager/putUsersRecords") { c ->
            val u = c.str("recordUrl")
            if (u.isBlank()) return@post Err(400, "录音地址不能为空")
            val id = state.id()
            c.me.records += obj("id" to id, "recordUrl" to u, "recordName" to c.str("recordName").ifEmpty { "录音$id" },
                "recordTime" to (c.json.get("recordTime")?.asString?.toDoubleOrNull()?.toInt() ?: 0), "createAt" to iso(now()))
            Ok(id.toString())
        }
        post("func/ai/manager/updateUsersRecord") { c ->
            val rec = c.me.records.firstOrNull { it.get("id").asString == c.str("id") } ?: return@post Err(404, "录音不存在")
            c.str("recordName").takeIf { it.isNotBlank() }?.let { rec.addProperty("recordName", it) }
            Ok(true)
        }

        // works and usage
        get("func/ai/manager/getUsersWorks") { c ->
            val all = works(c.me)
            val action = c.q("action")
            if (action.isNotEmpty()) {
                Ok(all.filter { action == "all" || it.category == action || it.funcType == action }.map { workDetail(it) })
            } else {
                fun work(name: String, list: List<Task>) = obj("name" to name, "data" to list.map { workDetail(it) })
                Ok(obj("all" to work("全部", all), "123dgMan" to work("123数字人", all.filter { it.category == "123dgMan" }),
                    "aiPhoto" to work("AI图片生成", all.filter { it.category == "aiPhoto" }),
                    "aiVedio" to work("AI视频生成", all.filter { it.category == "aiVedio" }),
                    "store2Vedio" to work("小说推文成片", all.filter { it.category == "store2Vedio" })))
            }
        }
        post("func/ai/manager/deleteUsersWorks") { c ->
            val ids = (c.json.get("ids") as? JsonArray)?.map { it.asString }?.toSet().orEmpty()
            if (ids.isEmpty()) return@post Err(400, "请选择要删除的作品")
            state.tasks.values.removeIf { it.userId == c.me.id && (it.workId.toString() in ids || it.id in ids) }
            c.me.records.removeIf { it.get("id").asString in ids }
            Ok(true)
        }
        get("func/ai/manager/consumptionDetails") { c ->
            val size = c.q("pageSize").toIntOrNull()?.takeIf { it > 0 } ?: 20
            val page = (c.q("page").toIntOrNull() ?: 0).coerceAtLeast(0)
            val list = state.tasks.values.filter { it.userId == c.me.id }.sortedByDescending { it.createdAt }
                .drop(page * size).take(size)
                .map { obj("id" to it.workId, "funcType" to it.funcType, "points" to it.points, "createdAt" to iso(it.createdAt)) }
            Ok(obj("list" to list))
        }

        // task submission
        listOf("txt2ImageBanana", "img2ImageBanana", "nanoBananaPro", "seedream45", "img2Image", "aiFixImage",
            "txt2Video", "img2Video").forEach { post("func/ai/kie/$it", h = submit(it)) }
        post("func/ai/kie/generateVideoExtend") { c -> // extends one of the caller's finished videos, named by its task id
            val source = state.tasks[c.str("taskId")]?.takeIf { it.userId == c.me.id && it.video && it.succeeded }
            if (source == null) Err(400, "原视频不存在，无法续写") else Ok(newTask(c, "generateVideoExtend").id)
        }
        listOf("startEndToVideo", "reference2video", "template2video").forEach { post("func/ai/vidu/$it", h = submit(it)) }
        listOf("wanTxt2VideoAn", "wanImg2VideoAn").forEach { post("func/ai/ali/$it", h = submit(it)) }
        post("func/ai/coze/store2Vedio", h = submit("store2Vedio"))
        post("func/ai/zj/doubaoAiPhoto", h = seedResult("doubaoAiPhoto"))
        post("func/ai/zj/seedream40An", h = seedResult("seedream40An"))
        post("func/ai/zj/seedream50LiteAn", h = seedResult("seedream50LiteAn"))
        post("func/ai/zhipu/glmImage", h = seedResult("glmImage"))
        post("func/ai/kuhu/human123") { c -> // start and query share this path; "type" tells them apart
            when (c.str("type")) {
                "start" -> if (c.str("inputAudioUrl").isBlank()) Err(400, "音频地址不能为空") else Ok(newTask(c, "123dgMan").id)
                "query" -> {
                    val t = state.tasks[c.str("taskId")]?.takeIf { it.userId == c.me.id }
                    if (t == null) Err(404, "任务不存在") else {
                        t.polls++
                        Ok(obj("status" to if (t.failed) "fail" else if (t.done) "finished" else "processing",
                            "vedioUrl" to if (t.succeeded) vid(t) else "", "vedioTime" to if (t.succeeded) "5" else "0"))
                    }
                }
                else -> Err(400, "参数错误")
            }
        }

        // task polls (a task waits two polls, then succeeds or, when its request gave nothing to start from, fails)
        get("func/ai/kie/checkStatus", h = poll("taskId") { t ->
            val ok = t.done && !t.failed
            obj("code" to 200, "msg" to "success", "data" to obj("taskId" to t.id, "completeTime" to if (t.done) iso(now()) else "",
                "createTime" to iso(t.createdAt), "errorCode" to if (t.failed) 501 else 0, "errorMessage" to if (t.failed) t.failure else "",
                "successFlag" to if (t.failed) 3 else if (t.done) 1 else 0,
                "response" to obj("originImageUrl" to if (t.succeeded) img(t) else "", "resultImageUrl" to if (t.succeeded) img(t) else "")))
        })
        get("func/ai/kie/checkStatusVideo", h = poll("taskId") { t ->
            obj("code" to 200, "msg" to "success", "data" to obj("taskId" to t.id,
                "state" to if (t.failed) "fail" else if (t.done) "success" else "generating",
                "generateTime" to if (t.done) iso(now()) else "", "failCode" to if (t.failed) "501" else "",
                "failMsg" to if (t.failed) t.failure else "", "expireFlag" to 0,
                "videoInfo" to obj("videoId" to "v_" + t.id, "taskId" to t.id, "videoUrl" to if (t.succeeded) vid(t) else "",
                    "imageUrl" to if (t.succeeded) cover(t) else "")))
        })
        get("func/ai/kie/checkBananaTask", h = poll("taskId") { t ->
            obj("status" to if (t.failed) "fail" else if (t.done) "success" else "generating",
                "msg" to if (t.failed) t.failure else if (t.done) "生成成功" else "生成中", "image_url" to if (t.succeeded) img(t) else "")
        })
        get("func/ai/vidu/checkStatusVidu", h = poll("taskId") { t ->
            obj("id" to t.id, "state" to if (t.failed) "failed" else if (t.done) "success" else "processing",
                "err_code" to if (t.failed) "CreationPolicyViolation" else "", "credits" to 5, "payload" to "",
                "creations" to if (t.succeeded) listOf(obj("id" to "c_" + t.id, "url" to vid(t), "cover_url" to cover(t), "watermark_url" to wm(t))) else listOf<Any>())
        })
        get("func/ai/ali/checkWanVideo", h = poll("taskId") { t ->
            val code = if (t.failed) "InvalidParameter" else ""
            val message = if (t.failed) t.failure else ""
            obj("request_id" to hex(16),
                "output" to obj("task_id" to t.id, "task_status" to if (t.failed) "FAILED" else if (t.done) "SUCCEEDED" else "RUNNING",
                    "submit_time" to iso(t.createdAt), "scheduled_time" to iso(t.createdAt), "end_time" to if (t.done) iso(now()) else "",
                    "video_url" to if (t.succeeded) vid(t) else "", "orig_prompt" to t.prompt, "actual_prompt" to t.prompt,
                    "code" to code, "message" to message),
                "usage" to obj("duration" to 5, "video_duration" to 5, "input_video_duration" to 0, "output_video_duration" to 5,
                    "size" to "1280*720", "SR" to 720, "video_count" to 1, "audio" to false),
                "code" to code, "message" to message)
        })
        get("func/ai/coze/getStore2VedioResults", h = poll("executeID") { t ->
            obj("coverUrl" to if (t.succeeded) cover(t) else "", "status" to if (t.failed) "fail" else if (t.done) "finished" else "running",
                "vedioUrl" to if (t.succeeded) vid(t) else "")
        })

        // products and orders
        fun offered(list: List<JsonObject>, c: Call) = list.filter {
            it.get("platform").asString == c.q("platform") && it.get("channel").asInt.let { ch -> ch == 0 || ch.toString() == c.q("channel") }
        }
        get("product", auth = false) { c -> Ok(offered(StubData.vipProducts, c)) } // the price list is public: the first-run offer shows it before a login
        get("product/addition") { c -> Ok(offered(StubData.creditProducts, c)) }
        post("order/create") { c ->
            val pid = listOf("product_id", "productId", "id").firstNotNullOfOrNull { c.json.get(it)?.asString?.toIntOrNull() }
            val p = (StubData.vipProducts + StubData.creditProducts).firstOrNull { it.get("id").asInt == pid }
                ?: return@post Err(400, "商品不存在")
            val no = "SO" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + (1000 + rnd.nextInt(9000))
            state.orders[no] = Order(no, c.me.id, p, now())
            Ok(obj("order_no" to no))
        }
        post("order/pay/ali") { c -> orderOf(c, c.str("order_no"))?.let { Ok(payString(it, "alipay.trade.app.pay")) } ?: Err(400, "订单不存在") }
        post("order/pay/aliSign") { c -> orderOf(c, c.str("order_no"))?.let { Ok(payString(it, "alipay.user.agreement.page.sign")) } ?: Err(400, "订单不存在") }
        get("order/pay/status") { c -> orderOf(c, c.q("order_no"))?.let { Ok(accountStatus(c.me)) } ?: Err(400, "订单不存在") }
        post("order/pay/baofu") { c -> orderOf(c, c.str("order_no"))?.let { Ok(obj("order_no" to it.no)) } ?: Err(400, "订单不存在") }
        post("order/baofu/bind/redirect") { c ->
            if (c.str("bank_code").isBlank() || c.str("id_card_no").isBlank()) return@post Err(400, "请填写完整的银行卡信息")
            val params = listOf("bank_code" to c.str("bank_code"), "card_type" to c.str("card_type"), "holder_name" to c.str("holder_name"),
                "user_id" to c.me.id.toString())
            Ok(obj("encoding" to "UTF-8", "method" to "POST", "msg_id" to hex(20),
                "params" to params.map { obj("key" to it.first, "value" to it.second) }, "url" to url("files/baofu_bind.html")))
        }
        get("order/baofu/bind/list") { Ok(listOf<Any>()) }
        post("order/baofu/bind/unbind") { Err(400, "未绑定银行卡") } // binding never completes (bind/list stays empty)
        get("order/baofu/orders") { c ->
            Ok(state.orders.values.filter { it.userId == c.me.id }.reversed().map { orderItem(it) }) // newest first
        }

        // the square's concept scenes: the engine categories, and the scenes of the one asked for
        get("concept/engine/list", auth = false) { Ok(StubData.conceptScenes.map { it.first }.distinct().map { obj("engine_code" to it) }) }
        get("concept/scene/list", auth = false) { c ->
            val code = c.q("engine_code")
            if (code.isBlank()) return@get Err(400, "缺少引擎")
            Ok(StubData.conceptScenes.filter { it.first == code }.mapIndexed { i, (_, classify, title) ->
                obj("name" to title, "title" to title, "classify" to classify, "radio" to 0.75,
                    "photoUrl" to url("files/concept_${code}_$i.png"), "videoDemoUrl" to url("files/concept_${code}_$i.mp4"))
            })
        }
        r
    }
}
