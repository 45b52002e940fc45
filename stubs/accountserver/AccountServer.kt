/*
 * Stand-in for the app's account server, which can't be had here: the API under /znz/ (net/ApiService,
 * net/GuestService), the avatar upload under /upload/single/znz/avatar and the files it, the
 * firmware download and the app release hand out under /files/. Written from the app's calls; users, SMS codes, tokens,
 * profiles, passwords, records and files live in memory. No SMS leaves the machine: each code is
 * printed as a gateway would deliver it and kept in [AccountServer.sms]. The SIGN header can't be
 * checked without the server's private key, so it only has to be present.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=accountserver.AccountServerKt (port 8096, or the
 * first argument) and run the app with -Daccount.server=http://127.0.0.1:8096/ (net/UrlConstant reads it).
 */
package accountserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.zip.CRC32
import kotlin.math.roundToInt
import kotlin.random.Random

class AccountServer(port: Int = 0) {
    /** One message as the SMS gateway delivered it. */
    data class Sms(val areaCode: String, val phone: String, val template: String, val code: String)

    private class User(var phone: String?) {
        val uuid: String = UUID.randomUUID().toString()
        var password: String? = null
        val profile = JsonObject() // nickName, avatar, sex, age, height, weight, demand
    }

    /** A sleep or traction record: what the add sent, and the end time its update set. */
    class Record(val kind: String, val owner: String, val body: JsonObject) {
        var endTime: String? = null
    }

    private class Fail(val code: Int, msg: String) : Exception(msg)

    private class Code(val code: String, val expires: Long)

    private fun fail(code: Int, msg: String): Nothing = throw Fail(code, msg)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val gson = Gson()
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val tokens = HashMap<String, User>()
    private val codes = HashMap<String, Code>() // "phone/template" -> the code last sent
    /** Sleep and traction records by uuid. */
    val records = HashMap<String, Record>()
    private val files = HashMap<String, Pair<String, ByteArray>>() // name -> mime, bytes

    /** Every SMS sent, oldest first. */
    val sms: MutableList<Sms> = java.util.Collections.synchronizedList(mutableListOf())

    /** The firmware release this server offers for every hardware version. */
    val firmwareVersion = 2

    /** An app build as the server publishes it: the fields of the app's bean/res/ResVerUpdate but its download. */
    class AppRelease(val name: String, val number: Int, val forceUpdate: Boolean, val description: String, val betaVersion: Boolean)

    /** The newest release of each app this server publishes, by app name. */
    val appReleases = mapOf("znz" to AppRelease("1.0.1", 2, false, "Bug fixes", false))

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { handle(it) } // one thread answers every request in turn
    }

    fun start(): AccountServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            when {
                path.startsWith("/files/") -> {
                    val (mime, bytes) = files[path.removePrefix("/files/")] ?: return send(ex, 404, "text/plain", ByteArray(0))
                    send(ex, 200, mime, bytes)
                }
                path == "/upload/single/znz/avatar" && ex.requestMethod == "POST" -> reply(ex, upload(ex))
                // The app reads every success's data as non-null, so a call with nothing to return sends {}.
                path.startsWith("/znz/") -> reply(ex, api(ex, "${ex.requestMethod} ${path.removePrefix("/znz/")}") ?: JsonObject())
                else -> send(ex, 404, "text/plain", ByteArray(0))
            }
        } catch (e: Fail) {
            reply(ex, null, e.code, e.message!!)
        }
    }

    private fun api(ex: HttpExchange, call: String): Any? {
        val body = ex.requestBody.readBytes().decodeToString().let {
            if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject
        }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        fun str(key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
            ?: fail(40004, "$key is required")
        val user by lazy { tokens[ex.requestHeaders.getFirst("token")] ?: fail(10002, "Please log in again") }
        return when (call) {
            "POST basic/sms/code" -> {
                if (ex.requestHeaders.getFirst("SIGN").isNullOrEmpty()) fail(40008, "Missing signature")
                val phone = str("phone")
                val template = str("templateCode")
                if (template != "login" && byPhone(phone) == null) fail(40002, "This phone number is not registered")
                val code = "%04d".format(random.nextInt(10000))
                codes["$phone/$template"] = Code(code, System.currentTimeMillis() + 5 * 60_000)
                val message = Sms(body.get("areaCode")?.asString.orEmpty(), phone, template, code)
                sms += message
                println("SMS to ${message.areaCode}$phone: your $template code is $code, valid for 5 minutes")
                null
            }
            "POST basic/login/code" -> {
                val phone = str("phone")
                checkCode(phone, "login", str("code"))
                login(byPhone(phone) ?: User(phone).also { users += it })
            }
            "POST basic/login/pwd" -> {
                val found = byPhone(str("username"))
                if (found?.password == null || found.password != str("password")) fail(40003, "Wrong phone number or password")
                login(found)
            }
            "POST basic/register/visitor" -> login(User(null).also { users += it })
            "POST user/bind-phone" -> {
                val phone = str("phone")
                checkCode(phone, "login", str("code"))
                // A phone that already has an account logs into it; the visitor's account is dropped.
                val owner = byPhone(phone)
                if (owner != null) drop(user) else user.phone = phone
                login(owner ?: user)
            }
            "GET user/info" -> info(user)
            "POST user/edit" -> {
                for (key in listOf("nickName", "avatar", "sex", "age", "height", "weight", "demand")) {
                    body.get(key)?.takeIf { !it.isJsonNull }?.let { user.profile.add(key, it) }
                }
                null
            }
            "PUT user/phone" -> {
                val phone = str("phone")
                checkCode(phone, "login", str("code"))
                if (byPhone(phone) != null) fail(40007, "This phone number is already registered")
                user.phone = phone
                null
            }
            "GET suggestion/gear" -> gears(user)
            "POST basic/pwd/find" -> {
                val phone = str("phone")
                val found = byPhone(phone) ?: fail(40002, "This phone number is not registered")
                checkCode(phone, "findPwd", str("code"))
                found.password = str("password")
                null
            }
            "PUT user/pwd" -> {
                if (user.password == null || user.password != str("oldPwd")) fail(40003, "Wrong old password")
                user.password = str("pwd")
                null
            }
            "GET user/log-off" -> {
                checkCode(user.phone ?: fail(40002, "No phone number is bound"), "logOff", query["code"].orEmpty())
                drop(user)
                null
            }
            "POST basic/device-version/latest" -> firmware(str("hardwareVersion"))
            "GET app/version/newest" -> appRelease(query["appName"].orEmpty())
            "POST pt/sleep/add", "POST pt/traction/add" -> {
                str("deviceId")
                val uuid = UUID.randomUUID().toString()
                records[uuid] = Record(call.substringAfter("pt/").substringBefore('/'), user.uuid, body)
                mapOf("uuid" to uuid)
            }
            "POST pt/sleep/update", "POST pt/traction/update" -> {
                val record = records[str("uuid")]
                if (record == null || record.owner != user.uuid || record.kind != call.substringAfter("pt/").substringBefore('/')) {
                    fail(40006, "No such record")
                }
                record.endTime = str("endTime")
                null
            }
            else -> fail(40004, "Unknown call $call")
        }
    }

    private fun byPhone(phone: String) = users.firstOrNull { it.phone == phone }

    /** A code is good once, for its phone and template, within its time. */
    private fun checkCode(phone: String, template: String, code: String) {
        val sent = codes["$phone/$template"]
        if (sent == null || sent.code != code || sent.expires < System.currentTimeMillis()) {
            fail(40001, "Wrong or expired verification code")
        }
        codes.remove("$phone/$template")
    }

    private fun login(user: User): Map<String, Any?> {
        tokens.values.removeAll { it === user }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return mapOf("token" to token, "uuid" to user.uuid, "phone" to user.phone)
    }

    private fun drop(user: User) {
        users.remove(user)
        tokens.values.removeAll { it === user }
    }

    private fun complete(p: JsonObject) = listOf("sex", "age", "height", "weight").all { p.has(it) && p.get(it).asDouble > 0 }

    private fun info(user: User) = user.profile.deepCopy().apply {
        addProperty("uuid", user.uuid)
        addProperty("phone", user.phone)
        addProperty("hasPwd", if (user.password != null) 1 else 0)
        addProperty("infoComplete", if (complete(user.profile)) 1 else 0)
    }

    /** Pillow height (1-10) grows with body height and a heavy build; traction (1-7) with weight, less from 60; breathing (1-7) slows with age. */
    private fun gears(user: User): Map<String, Int> {
        val p = user.profile
        if (!complete(p)) fail(40005, "Please complete your profile first")
        val height = p.get("height").asDouble
        val weight = p.get("weight").asDouble
        val age = p.get("age").asInt
        val bmi = weight / (height / 100 * height / 100)
        return mapOf(
            "gearPh" to (((height - 140) / 8).roundToInt() + if (bmi >= 28) 1 else 0).coerceIn(1, 10),
            "gearTraction" to ((weight / 15).roundToInt() - if (age >= 60) 1 else 0).coerceIn(1, 7),
            "gearSleep" to (7 - age / 15).coerceIn(1, 7)
        )
    }

    /** The image for a hardware version: its own bytes; its check code is the low byte of their CRC-32. */
    private fun firmware(hardwareVersion: String): Map<String, Any> {
        val name = "firmware-$hardwareVersion-v$firmwareVersion.bin"
        val bytes = files.getOrPut(name) {
            "application/octet-stream" to Random(name.hashCode()).nextBytes(4096 + 16 * (hardwareVersion.toIntOrNull() ?: 0))
        }.second
        return mapOf(
            "name" to name, "path" to "${url}files/$name", "code" to (CRC32().apply { update(bytes) }.value and 0xFF),
            "softwareVersion" to firmwareVersion, "fileSize" to bytes.size, "createTime" to now(),
            "descriptionZh" to "固件 v$firmwareVersion", "descriptionEn" to "Firmware v$firmwareVersion",
            "descriptionJa" to "ファームウェア v$firmwareVersion"
        )
    }

    /** The newest release of [appName]; its build is served under /files/ and its code is the CRC-32 of that build, in hex. */
    private fun appRelease(appName: String): Map<String, Any> {
        val release = appReleases[appName] ?: fail(40006, "No release of $appName is published")
        val file = "$appName-${release.name}.apk"
        val bytes = files.getOrPut(file) { "application/vnd.android.package-archive" to Random(file.hashCode()).nextBytes(8192) }.second
        return mapOf(
            "name" to release.name, "number" to release.number, "forceUpdate" to release.forceUpdate,
            "downloadLink" to "${url}files/$file", "description" to release.description,
            "code" to CRC32().apply { update(bytes) }.value.toString(16), "betaVersion" to release.betaVersion, "appName" to appName
        )
    }

    private fun upload(ex: HttpExchange): Map<String, Any> {
        if (ex.requestHeaders.getFirst("SIGN").isNullOrEmpty()) fail(40008, "Missing signature")
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
        val part = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1).split(boundary)
            .firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"file\"") } ?: fail(40004, "file is required")
        val head = part.substringBefore("\r\n\r\n")
        val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val original = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
        val mime = Regex("(?i)content-type: *([^\\s;]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
        val name = "avatar-${UUID.randomUUID()}.${original.substringAfterLast('.', "bin")}"
        files[name] = mime to bytes
        return mapOf(
            "url" to "${url}files/$name", "name" to original, "mime" to mime, "size" to bytes.size,
            "createTime" to now(), "source" to "avatar"
        )
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun reply(ex: HttpExchange, data: Any?, code: Int = 0, msg: String = "success") {
        val envelope = mapOf("code" to code, "msg" to msg, "data" to data)
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, mime: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", mime)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val server = AccountServer(args.firstOrNull()?.toInt() ?: 8096).start()
    println("Account server stand-in on ${server.url}")
}
