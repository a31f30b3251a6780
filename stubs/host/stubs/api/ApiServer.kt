// Stand-in for the app's two REST servers (the "Serenity" API of data/remote/SerenityApi.kt and the beacon API of
// data/remote/BeaconApi.kt) and for the sign-in server behind the Firebase Auth stand-in (stubs/android, paths /auth/*).
// It keeps organisations, assets, devices, capabilities, features, reports, messages, seats, beacon registrations and
// beacon reports in memory, seeded from stubs/host/api-seed.json, and answers every endpoint from that state.
package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

class ApiServer private constructor(seedFile: File) {

    class Account(
        val uid: String, val email: String?, val userCode: String?, val password: String?,
        val provider: String?, val organisations: List<String>, var disabled: Boolean,
    )

    class Organisation(val id: String, val name: String, val features: List<String>, val seats: MutableList<String>)

    private class Seed(
        val accounts: List<Account>, val organisations: List<Organisation>, val capabilities: List<JsonObject>,
        val assets: List<JsonObject>, val reports: List<JsonObject>, val messages: List<JsonObject>,
    )

    /** A phone registered as a beacon: its key, the phone's UUID, and the device/asset made for it. */
    class Registration(val orgId: String, val uid: String, val uuid: String, val deviceKey: String, val deviceId: Long, val assetId: Long)

    private class HttpError(val status: Int, val error: String, message: String) : Exception(message)

    private val gson = Gson()
    private val zone = ZoneId.systemDefault()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val accounts: List<Account>
    val organisations: List<Organisation>
    private val capabilities: List<JsonObject>
    private val assets = mutableListOf<JsonObject>()   // AssetsDto fields plus "organisation"
    private val devices = mutableListOf<JsonObject>()  // DeviceData fields plus "organisation"
    private val reports = mutableListOf<JsonObject>()  // ReportData fields
    private val messages = mutableListOf<JsonObject>() // MessageDto fields
    val registrations = mutableListOf<Registration>()
    private val transferredKeys = mutableSetOf<String>()
    val beaconReports = mutableMapOf<String, MutableList<JsonObject>>() // by device key, as posted
    val beaconBatchSizes = mutableListOf<Int>() // reports in each POST, in order
    val passwordResets = mutableListOf<String>()
    private val idTokens = mutableMapOf<String, String>()      // ID token -> uid (the API's Bearer tokens)
    private val refreshTokens = mutableMapOf<String, String>() // -> uid
    private val customTokens = mutableMapOf<String, String>()  // issued by /token/legacy -> uid
    private var nextId = 1000L

    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    init {
        val seed = gson.fromJson(seedFile.readText(), Seed::class.java)
        accounts = seed.accounts
        organisations = seed.organisations
        capabilities = seed.capabilities
        for (asset in seed.assets) {
            val device = asset.remove("device").asJsonObject
            addAsset(asset.get("organisation").asString, asset, device)
        }
        val now = Instant.now()
        for (r in seed.reports) {
            val day = LocalDate.now(zone).minusDays(r.get("daysAgo").asLong)
            val dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant()
            val time = minOf(now, dayEnd).minusSeconds(r.get("minutesAgo").asLong * 60)
                .coerceAtLeast(day.atStartOfDay(zone).toInstant())
            val events = r.getAsJsonArray("events").map { it.asString }
            addReport(
                r.get("asset").asLong, time, r.num("latitude"), r.num("longitude"), events,
                r.num("speed"), r.num("course")?.toInt(), r.num("altitude"), r.str("gateway"), r.str("text"),
            )
        }
        for (m in seed.messages) {
            addMessage(m.get("device").asLong, now.minusSeconds(m.get("minutesAgo").asLong * 60), m.str("sender"),
                m.str("recipient"), m.get("content").asString, m.get("isMO").asBoolean)
        }
    }

    // ---- start / stop ----

    /** Points the app (NetworkUrlModule) and the Firebase Auth stand-in at this server. */
    fun useAsAppServer(): ApiServer {
        for (key in listOf("mivilio.api.url", "mivilio.beacon.url", "mivilio.auth.url")) System.setProperty(key, url)
        return this
    }

    fun stop() {
        http.stop(0)
    }

    // ---- state changes for tests ----

    @Synchronized
    fun addReport(
        assetId: Long, time: Instant, latitude: Double?, longitude: Double?, events: List<String>,
        speed: Double? = null, course: Int? = null, altitude: Double? = null, gateway: String? = null,
        text: String? = null, battery: Int = 80,
    ): JsonObject {
        val asset = assets.first { it.get("id").asLong == assetId }
        val seconds = time.epochSecond
        val report = JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("assetId", assetId)
            addProperty("battery", battery)
            addProperty("deviceId", asset.get("deviceId").asLong)
            addProperty("received", seconds)
            addProperty("logged", seconds - 5)
            addProperty("transmitted", seconds - 2)
            add("events", JsonArray().also { a -> events.forEach(a::add) })
            addProperty("latitude", latitude)
            addProperty("longitude", longitude)
            addProperty("speed", speed)
            addProperty("course", course)
            addProperty("altitude", altitude)
            addProperty("dop", if (latitude != null) 1 else null)
            addProperty("fixQuality", if (latitude != null) "3D" else "NONE")
            addProperty("gateway", gateway)
            addProperty("isDerived", false)
            addProperty("isValid", latitude != null && longitude != null)
            addProperty("sarState", "EVT_DISTRESS" in events)
            addProperty("text", text)
        }
        reports += report
        return report
    }

    @Synchronized
    fun revokeSeat(orgId: String, uid: String) {
        organisation(orgId).seats.remove(uid)
    }

    @Synchronized
    fun grantSeat(orgId: String, uid: String) {
        organisation(orgId).seats.add(uid)
    }

    /** Another phone of the user takes the beacon over (registers allowing the transfer). */
    @Synchronized
    fun registerAnotherPhone(orgId: String, uid: String) {
        val request = JsonObject().apply { addProperty("allowDeviceTransfer", true) }
        registerBeacon(organisation(orgId), accounts.first { it.uid == uid }, UUID.randomUUID().toString(), request)
    }

    /** Every ID token handed out stops working (the API answers 401); refresh tokens still work. */
    @Synchronized
    fun expireIdTokens() {
        idTokens.clear()
    }

    /** The account can no longer sign in or refresh its token, and its ID tokens stop working. */
    @Synchronized
    fun disableAccount(uid: String) {
        accounts.first { it.uid == uid }.disabled = true
        idTokens.values.removeAll { it == uid }
    }

    @Synchronized
    fun reports(orgId: String): List<JsonObject> = reports.filter { orgOfAsset(it.get("assetId").asLong) == orgId }

    @Synchronized
    fun messages(deviceId: Long): List<JsonObject> = messages.filter { it.get("deviceId").asLong == deviceId }

    // ---- HTTP ----

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "")
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val path = uri.path.trim('/').split('/')
            val text = exchange.requestBody.readBytes().decodeToString()
            val bodyJson = if (text.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(text)
            200 to route(exchange.requestMethod, path, query, bodyJson, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: HttpError) {
            e.status to JsonObject().apply { addProperty("error", e.error); addProperty("message", e.message) }
        } catch (e: Exception) {
            400 to JsonObject().apply { addProperty("error", "BAD_REQUEST"); addProperty("message", e.toString()) }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: JsonElement, authorization: String?): Any? {
        val route = "$method /" + p.joinToString("/")
        // sign-in (the Firebase Auth stand-in) and the legacy token need no Bearer token
        when {
            method == "POST" && p.size == 2 && p[0] == "auth" -> return auth(p[1], body.asJsonObject)
            route == "POST /token/legacy" -> {
                val o = body.asJsonObject
                val account = accounts.firstOrNull { it.userCode != null && it.userCode == o.str("usercode") }
                if (account == null || account.disabled || account.password != o.str("password")) {
                    throw HttpError(401, "UNAUTHORIZED", "Invalid user code or password")
                }
                return JsonObject().apply { addProperty("token", issue(customTokens, account.uid)) }
            }
        }
        val uid = idTokens[authorization?.removePrefix("Bearer ")?.trim().orEmpty()]
            ?: throw HttpError(401, "UNAUTHORIZED", "Missing or unknown bearer token")
        val user = accounts.first { it.uid == uid }
        if (route == "GET /organisations") {
            return JsonObject().apply {
                add("organisations", gson.toJsonTree(organisations.filter { it.id in user.organisations }.map { mapOf("id" to it.id, "name" to it.name) }))
            }
        }
        if (p.size < 3 || p[0] !in listOf("organisations", "organisation")) throw HttpError(404, "NOT_FOUND", route)
        val org = organisation(p[1])
        if (org.id !in user.organisations) throw HttpError(403, "FORBIDDEN", "Not a member of ${org.id}")
        val rest = "$method ${p[0]}/" + p.drop(2).joinToString("/")
        return when {
            rest == "GET organisations/assets" -> JsonArray().also { a -> assets.filter { it.str("organisation") == org.id }.forEach(a::add) }
            rest == "GET organisations/devices" -> JsonObject().apply { add("devices", JsonArray().also { a -> devicesOf(org.id).forEach(a::add) }) }
            rest == "GET organisations/devices/capabilities" -> {
                val scripts = devicesOf(org.id).mapNotNull { it.num("scriptId")?.toInt() }.toSet()
                JsonObject().apply { add("capabilities", JsonArray().also { a -> capabilities.filter { it.get("scriptId").asInt in scripts }.forEach(a::add) }) }
            }
            rest == "GET organisations/features" -> mapOf("features" to org.features.map { mapOf("featureKey" to it) })
            rest == "GET organisation/reports" || rest == "GET organisation/reports/historic" -> {
                val from = Instant.parse(q.getValue("from")).epochSecond
                val until = Instant.parse(q.getValue("until")).epochSecond
                val validOnly = q["validOnly"] == "true"
                reportList(reports(org.id).filter {
                    it.get("received").asLong in from..until && (!validOnly || it.get("isValid").asBoolean)
                })
            }
            rest == "GET organisation/reports/latest" ->
                reportList(reports(org.id).groupBy { it.get("assetId").asLong }.values.map { list -> list.maxBy { it.get("received").asLong } })
            p.size == 6 && rest.matches(Regex("GET organisation/assets/\\d+/reports/summary")) -> {
                val assetId = p[3].toLong()
                val from = Instant.parse(q.getValue("from")).epochSecond
                val until = Instant.parse(q.getValue("until")).epochSecond
                val inRange = reports(org.id).filter { it.get("assetId").asLong == assetId && it.get("received").asLong in from..until }
                val summaries = inRange.groupBy {
                    Instant.ofEpochSecond(it.get("received").asLong).atZone(zone).toLocalDate() to it.get("deviceId").asLong
                }.toSortedMap(compareBy({ it.first }, { it.second })).map { (key, list) ->
                    val times = list.map { it.get("received").asLong }
                    mapOf("deviceId" to key.second, "day" to key.first.atStartOfDay(zone).toEpochSecond(), "first" to times.min(), "last" to times.max())
                }
                mapOf("reportSummaries" to summaries)
            }
            p.size == 5 && rest.matches(Regex("(GET|POST) organisations/devices/\\d+/messages")) -> {
                val deviceId = p[3].toLong()
                val device = devicesOf(org.id).firstOrNull { it.get("id").asLong == deviceId }
                    ?: throw HttpError(404, "NOT_FOUND", "No device $deviceId in ${org.id}")
                if (method == "POST") {
                    val scriptId = device.num("scriptId")?.toInt()
                    if (capabilities.none { it.get("scriptId").asInt == scriptId && it.get("capability").asString == "CP_SND_TEXT" }) {
                        throw HttpError(400, "NOT_CAPABLE", "Device $deviceId cannot receive text")
                    }
                    val asset = assets.first { it.get("id").asLong == device.get("assetId").asLong }
                    addMessage(deviceId, Instant.now(), user.email ?: user.userCode, asset.str("name"), body.asJsonObject.get("text").asString, false)
                    null
                } else {
                    val cursor = q["cursor"]?.toInt() ?: 0
                    val pageSize = q["pageSize"]?.toInt() ?: 100
                    val page = messages(deviceId).sortedByDescending { it.get("received").asDouble }.drop(cursor).take(pageSize)
                    JsonObject().apply { add("messages", JsonArray().also { a -> page.forEach(a::add) }) }
                }
            }
            rest == "GET organisations/beacon/seats/assigned/self" -> uid in org.seats
            method == "PUT" && p.size == 4 && p[2] == "beacon" -> registerBeacon(org, user, p[3], body.asJsonObject)
            method == "POST" && p.size == 4 && p[2] == "beacon" -> beaconReport(org, user, p[3], body.asJsonArray)
            else -> throw HttpError(404, "NOT_FOUND", route)
        }
    }

    /** The sign-in server the Firebase Auth stand-in calls. */
    private fun auth(op: String, o: JsonObject): Any {
        // A provider sign-in takes the first account whose provider matches the given providerId
        // and checks no credential from that provider, whereas Firebase Auth verifies the
        // provider's token first. A password reset only records the address in passwordResets and
        // sends no email, whereas Firebase Auth mails a reset link.
        val account = when (op) {
            "signInWithPassword" -> accounts.firstOrNull { it.email != null && it.email.equals(o.str("email"), ignoreCase = true) }
                ?.also { if (!it.disabled && it.password != o.str("password")) throw HttpError(400, "INVALID_PASSWORD", "The password is invalid.") }
            "signInWithCustomToken" -> customTokens[o.str("token")]?.let { uid -> accounts.first { it.uid == uid } }
                ?: throw HttpError(400, "INVALID_CUSTOM_TOKEN", "The custom token is invalid.")
            "signInWithProvider" -> accounts.firstOrNull { it.provider == o.str("providerId") }
                ?: throw HttpError(400, "NO_PROVIDER_ACCOUNT", "No account signs in with ${o.str("providerId")}.")
            "refreshToken" -> refreshTokens[o.str("refreshToken")]?.let { uid -> accounts.first { it.uid == uid } }
                ?: throw HttpError(400, "INVALID_REFRESH_TOKEN", "The refresh token is invalid.")
            "sendPasswordReset" -> accounts.firstOrNull { it.email != null && it.email.equals(o.str("email"), ignoreCase = true) }
            else -> throw HttpError(404, "NOT_FOUND", op)
        } ?: throw HttpError(400, "USER_NOT_FOUND", "There is no user with this identifier.")
        if (account.disabled) throw HttpError(400, "USER_DISABLED", "The user account has been disabled.")
        return when (op) {
            "sendPasswordReset" -> JsonObject().also { passwordResets += account.email!! }
            "refreshToken" -> JsonObject().apply { addProperty("idToken", issue(idTokens, account.uid)) }
            else -> JsonObject().apply {
                addProperty("uid", account.uid)
                addProperty("idToken", issue(idTokens, account.uid))
                addProperty("refreshToken", issue(refreshTokens, account.uid))
            }
        }
    }

    private fun registerBeacon(org: Organisation, user: Account, uuid: String, request: JsonObject): JsonObject {
        val current = registrations.lastOrNull { it.orgId == org.id && it.uid == user.uid && it.deviceKey !in transferredKeys }
        val registration = when {
            current != null && current.uuid == uuid -> current
            current != null && !(request.get("allowDeviceTransfer")?.asBoolean ?: false) -> null
            else -> {
                current?.let { transferredKeys += it.deviceKey }
                val (assetId, deviceId) = current?.let { it.assetId to it.deviceId } ?: run {
                    val assetId = nextId++
                    val deviceId = nextId++
                    val asset = JsonObject().apply {
                        addProperty("id", assetId); addProperty("name", user.email ?: user.userCode)
                        addProperty("category", "Person"); addProperty("assetIconId", "person")
                    }
                    val device = JsonObject().apply {
                        addProperty("id", deviceId); addProperty("make", request.str("make")); addProperty("model", request.str("model"))
                    }
                    addAsset(org.id, asset, device)
                    assetId to deviceId
                }
                Registration(org.id, user.uid, uuid, UUID.randomUUID().toString(), deviceId, assetId).also {
                    registrations += it
                    devices.first { d -> d.get("id").asLong == deviceId }.addProperty("deviceKey", it.deviceKey)
                }
            }
        }
        return JsonObject().apply {
            addProperty("deviceKey", registration?.deviceKey ?: "")
            addProperty("anotherDeviceRegistered", registration == null)
        }
    }

    private fun beaconReport(org: Organisation, user: Account, deviceKey: String, posted: JsonArray): JsonObject {
        beaconBatchSizes += posted.size()
        val registration = registrations.firstOrNull { it.orgId == org.id && it.deviceKey == deviceKey && it.uid == user.uid }
            ?: throw HttpError(404, "NOT_FOUND", "No beacon $deviceKey")
        val hasSeat = user.uid in org.seats
        val transferred = deviceKey in transferredKeys
        val stored = hasSeat && !transferred
        if (stored) {
            for (r in posted.map { it.asJsonObject }) {
                beaconReports.getOrPut(deviceKey) { mutableListOf() } += r
                val position = r.get("position")?.takeIf { it.isJsonObject }?.asJsonObject
                addReport(
                    registration.assetId, Instant.parse(r.get("timestamp").asString),
                    position?.num("latitude"), position?.num("longitude"), r.getAsJsonArray("events").map { it.asString },
                    position?.num("speedKmh"), position?.num("track")?.toInt(), position?.num("altitudeM"), "BEACON", null,
                    r.get("metadata")?.takeIf { it.isJsonObject }?.asJsonObject?.num("battery")?.toInt() ?: 0,
                )
            }
        }
        return JsonObject().apply {
            addProperty("hasSeat", hasSeat)
            addProperty("anotherDeviceRegistered", transferred)
        }
    }

    // ---- helpers ----

    private fun addAsset(orgId: String, asset: JsonObject, device: JsonObject) {
        asset.addProperty("organisation", orgId)
        device.addProperty("organisation", orgId)
        device.addProperty("assetId", asset.get("id").asLong)
        asset.addProperty("deviceId", device.get("id").asLong)
        asset.addProperty("deviceImei", device.str("imei"))
        asset.addProperty("deviceMake", device.str("make"))
        asset.addProperty("deviceModel", device.str("model"))
        asset.addProperty("deviceManufacturerSerial", device.str("manufacturerSerial"))
        asset.addProperty("deviceMiviLioSerial", device.str("miviLioSerial"))
        asset.addProperty("archived", false)
        assets += asset
        devices += device
    }

    private fun addMessage(deviceId: Long, time: Instant, sender: String?, recipient: String?, content: String, isMO: Boolean) {
        messages += JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("deviceId", deviceId)
            addProperty("received", time.toEpochMilli() / 1000.0)
            addProperty("sender", sender)
            addProperty("recipient", recipient)
            addProperty("content", content)
            addProperty("isMO", isMO)
        }
    }

    private fun organisation(id: String) = organisations.firstOrNull { it.id == id } ?: throw HttpError(404, "NOT_FOUND", "No organisation $id")

    private fun orgOfAsset(assetId: Long) = assets.first { it.get("id").asLong == assetId }.str("organisation")

    private fun devicesOf(orgId: String) = devices.filter { it.str("organisation") == orgId }

    private fun reportList(list: List<JsonObject>) =
        JsonObject().apply { add("reports", JsonArray().also { a -> list.sortedBy { it.get("received").asLong }.forEach(a::add) }) }

    /**
     * Tokens here are random UUIDs mapped to a uid, and nothing ever expires them on their own. ID
     * tokens stop working only through expireIdTokens or disableAccount. Firebase Auth instead
     * issues signed JWT ID tokens that expire after an hour.
     */
    private fun issue(tokens: MutableMap<String, String>, uid: String) = UUID.randomUUID().toString().also { tokens[it] = uid }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.num(key: String): Double? = get(key)?.takeUnless { it.isJsonNull }?.asDouble

    companion object {
        /** Starts a server on a free port of this machine, seeded from [seedFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File = File("stubs/host/api-seed.json")): ApiServer {
            val server = ApiServer(seedFile)
            server.http.createContext("/") { server.handle(it) }
            server.http.start()
            return server
        }
    }
}
