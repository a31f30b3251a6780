// Stand-in for the older program's SOAP servers: the TrackStar service and the client-routing service
// (GetConnectionInfo). A small HTTP server on this machine (JDK com.sun.net.httpserver) that reads the
// request envelopes with kxml2 and answers the operations the program uses from state it keeps, seeded
// from stubs/host/trackstar-seed.json: users and passwords, profiles (grouped into organisations by their
// organisation name), scripts with capabilities, terminals, rights, and reports over the last few days
// (one an hour per terminal, plus the seed's events). Sent messages are kept. It also stands in for the media
// server of image reports: the files under stubs/host/media/{terminal}/ (placeholders), to the program's users.
package com.mivilio.host

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.kxml2.io.KXmlParser
import org.xmlpull.v1.XmlPullParser

/**
 * A loopback HTTP server that answers the older program's SOAP calls and media downloads from a
 * JSON seed plus position reports it generates. Construction reads the seed and builds the report
 * list, start binds the server (the port and URL properties throw until then), useAsDefaults
 * publishes the URLs as system properties, and stop releases the port. Each SOAP request is parsed
 * into a Node tree by read, dispatched on the operation element's name by answer, and wrapped in a
 * result or fault envelope that matches the request's SOAP version. The reports list and
 * nextReportId are shared by server threads and the test hooks, so answer, addReport and reportsOf
 * hold the instance lock, as does the append to mediaServed.
 */
class TrackStarHost(seedFile: File = File("stubs/host/trackstar-seed.json"), private val now: Instant = Instant.now()) {

    /**
     * profiles holds Profile ids, and the user sees only terminals in those profiles; rights is
     * keyed by terminal id written as a string.
     */
    class User(val name: String, val password: String, val profiles: List<Int>, val rights: Map<String, String>)
    /**
     * Every nullable field that is null is dropped from the getProfiles answer by leaf.
     */
    class Profile(val id: Int, val name: String, val organisation: String, val contact: String?, val alternate: String?,
                  val country: String?, val state: String?)
    /**
     * sendMessage accepts a message only when one capability matches both its code and its
     * transport.
     */
    class Capability(val id: Int, val code: String, val units: String, val transport: String, val constraints: String?)
    class Script(val id: Int, val name: String, val capabilities: List<Capability>)
    /**
     * profile and script refer to Profile.id and Script.id; lat and lon are the centre of the loop
     * that report draws.
     */
    class Terminal(val id: Int, val name: String, val registration: String, val category: String, val supplier: String,
                   val profile: Int, val script: Int, val gateway: String, val lat: Double, val lon: Double)
    /**
     * days is how far before now the generated reports start; everyMinutes is the gap between a
     * terminal's reports.
     */
    class Track(val days: Int, val everyMinutes: Int)
    class Event(val terminal: Int, val hoursAgo: Double, val types: String, val text: String?, val `package`: String?)
    class Seed(val users: List<User>, val profiles: List<Profile>, val scripts: List<Script>, val terminals: List<Terminal>,
               val track: Track, val events: List<Event>)

    /**
     * A data class so that init can copy each report with its final id; report builds them with id
     * 0.
     */
    data class Report(val id: Long, val terminalId: Int, val time: Instant, val lat: Double, val lon: Double, val height: Double,
                 val speed: Int, val course: Int, val gateway: String, val types: String, val text: String?, val `package`: String?)

    class SentMessage(val user: String, val terminalId: Int, val code: String, val transport: String, val params: Map<String, String>)

    /** a request element: its text, or its child elements */
    class Node(val name: String, val text: String, val children: List<Node>) {
        fun child(name: String) = children.firstOrNull { it.name == name }
        // Gives the empty string when the child is missing, so callers' toIntOrNull falls back to
        // their defaults.
        fun value(name: String) = child(name)?.text ?: ""
    }

    /**
     * A missing or unreadable seed file makes the constructor throw.
     */
    private val seed: Seed = Gson().fromJson(seedFile.readText(), Seed::class.java)
    private val reports = ArrayList<Report>()
    /**
     * The first id handed out is 1000.
     */
    private var nextReportId = 1000L
    val sentMessages: MutableList<SentMessage> = ArrayList()

    private var server: HttpServer? = null
    val port: Int get() = server!!.address.port
    val trackStarUrl: String get() = "http://127.0.0.1:$port/trackstar/trackstar.asmx"
    val routingUrl: String get() = "http://127.0.0.1:$port/services/clientrouting.asmx"
    val mediaUrl: String get() = "http://127.0.0.1:$port/media"

    /** The paths of the media files served, in order. */
    val mediaServed = mutableListOf<String>()

    /**
     * With days 3 and everyMinutes 60, terminal 0 gets reports at startTime, startTime+1h, and so
     * on up to now inclusive: 73 reports.
     */
    init {
        val startTime = now.minusSeconds(seed.track.days * 86400L)
        val generated = ArrayList<Report>()
        seed.terminals.forEachIndexed { k, t ->
            var time = startTime.plusSeconds(k * 420L)
            var step = 0
            while (!time.isAfter(now)) {
                generated.add(report(t, time, step++, "EVT_STANDARD", null, null))
                time = time.plusSeconds(seed.track.everyMinutes * 60L)
            }
        }
        for (e in seed.events) {
            // hoursAgo 1.5 gives 5400 s; toLong drops any fractional second.
            val time = now.minusSeconds((e.hoursAgo * 3600).toLong())
            // Counts whole intervals since startTime, so the event sits on the loop where the
            // preceding scheduled report is; with everyMinutes 60, an event 90 minutes after
            // startTime gets step 1.
            val step = ((time.epochSecond - startTime.epochSecond) / (seed.track.everyMinutes * 60L)).toInt()
            // An event naming a terminal that is not in the seed makes first throw, and so the
            // constructor fails.
            generated.add(report(seed.terminals.first { it.id == e.terminal }, time, step, e.types, e.text, e.`package`))
        }
        // ids rise with the time received, as the client's "reports since the last id" expects
        generated.sortBy { it.time }
        for (r in generated) reports.add(r.copy(id = nextReportId++))
    }

    /** a position along a slow loop around the terminal's home, so trails have a shape */
    private fun report(t: Terminal, time: Instant, step: Int, types: String, text: String?, pkg: String?): Report {
        // At 0.12 radians a step, a full loop takes about 52 steps, which is about 52 hours with
        // hourly reports.
        val angle = step * 0.12
        // Latitude swings ±0.05 and longitude ±0.07 degrees; step 3 gives height 186, speed 55 and
        // course 21.
        return Report(0, t.id, time, t.lat + 0.05 * Math.sin(angle), t.lon + 0.07 * Math.cos(angle), 150.0 + (step % 10) * 12,
            40 + (step % 7) * 5, (step * 7) % 360, t.gateway, types, text, pkg)
    }

    // ---- test hooks ----

    /** Adds a report of the terminal received now (or at time), with the given package text, and returns its id. */
    @Synchronized
    fun addReport(terminalId: Int, types: String = "EVT_STANDARD", text: String? = null, time: Instant = Instant.now(), pkg: String? = null): Long {
        // Both first and last throw NoSuchElementException when the terminal is not in the seed or
        // has no report.
        val t = seed.terminals.first { it.id == terminalId }
        val last = reports.last { it.terminalId == terminalId }
        // Moves 0.001 degrees from the report last appended for that terminal and keeps its
        // height, speed and course; the given time does not affect the id, which is always the
        // next one.
        val r = Report(nextReportId++, terminalId, time, last.lat + 0.001, last.lon + 0.001, last.height, last.speed,
            last.course, t.gateway, types, text, pkg)
        reports.add(r)
        return r.id
    }

    @Synchronized
    fun reportsOf(terminalId: Int): List<Report> = reports.filter { it.terminalId == terminalId }

    fun start(port: Int = 0): TrackStarHost {
        // Port 0 lets the system choose a free port, read back through port; a backlog of 0 asks
        // for the system default.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        // The JDK server routes each request to the longest matching context path, so /media/
        // requests come here and all others go to handle.
        s.createContext("/media/") { exchange -> exchange.use { media(it) } }
        s.start()
        server = s
        return this
    }

    /** Points the program's SOAP clients at this server (the settings TrackPlusClient and the routing client read). */
    fun useAsDefaults(): TrackStarHost {
        // These are JVM-wide and stay set after stop; call this after start, because the URLs read
        // the bound port.
        System.setProperty("mivilio.soap.url", trackStarUrl)
        System.setProperty("mivilio.routing.url", routingUrl)
        System.setProperty("mivilio.media.url", mediaUrl)
        return this
    }

    fun stop() {
        // A delay of 0 stops without waiting for exchanges in progress.
        server?.stop(0)
        server = null
    }

    // ---- media: the files terminals sent (image reports), from stubs/host/media/{terminal}/{file name} ----

    private fun media(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // the program sends the logged-in user's name and password (HTTP basic authentication)
        val credentials = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Basic ")
            ?.let { String(java.util.Base64.getDecoder().decode(it)).split(":", limit = 2) }
        // A missing header leaves credentials null, which matches no user and gives 401; split
        // with limit 2 keeps any colon inside the password.
        if (seed.users.none { listOf(it.name, it.password) == credentials }) {
            exchange.sendResponseHeaders(401, -1)
            return
        }
        // Only /media/devices/{digits}/files/{name} is served, read from stubs/host/media relative
        // to the working directory; any other path, or a name that is not a regular file, gives
        // 404.
        val file = Regex("/media/devices/(\\d+)/files/([^/]+)").matchEntire(path)
            ?.let { File("stubs/host/media/${it.groupValues[1]}/${it.groupValues[2]}") }?.takeIf { it.isFile }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        // Only files that passed authentication and were found are recorded.
        synchronized(this) { mediaServed += path }
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        // The known file length makes this a fixed-length response.
        exchange.sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(exchange.responseBody) }
    }

    // ---- SOAP ----

    private fun handle(exchange: HttpExchange) {
        val parser = KXmlParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(exchange.requestBody, null)
        // The first tag is the Envelope; its namespace decides the SOAP version used for the
        // answer.
        parser.nextTag()
        val envNs = parser.namespace
        var op: Node? = null
        var opNs = ""
        // Walks the Envelope's children until its end tag; a Header or any element other than Body
        // is read and dropped.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            // The Body's first child is the operation; the nextTag after reading it moves onto
            // Body's end tag. An empty Body leaves op null.
            if (parser.name == "Body" && parser.nextTag() == XmlPullParser.START_TAG) {
                opNs = parser.namespace
                op = read(parser)
                parser.nextTag()
            } else {
                read(parser)
            }
        }
        // An unknown operation, an empty body, a malformed time or an unknown id all come back as
        // a fault that carries the exception's message.
        var fault = ""
        val body = try {
            answer(op ?: throw IllegalArgumentException("empty body"))
        } catch (e: Exception) {
            fault = e.message ?: e.toString()
            null
        }
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
        xml.append("<soap:Envelope xmlns:soap=\"").append(envNs).append("\"")
            .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">")
            .append("<soap:Body>")
        if (body != null) {
            // Builds the .asmx shape: getTerminals answers <getTerminalsResponse
            // xmlns=…><getTerminalsResult>…</getTerminalsResult></getTerminalsResponse>, in the
            // request operation's namespace.
            xml.append("<").append(op!!.name).append("Response xmlns=\"").append(escape(opNs)).append("\">")
                .append("<").append(op.name).append("Result>").append(body).append("</").append(op.name).append("Result>")
                .append("</").append(op.name).append("Response>")
        } else if (envNs.contains("2003")) {
            // The SOAP 1.2 envelope namespace contains 2003 and takes the Code/Reason fault; SOAP
            // 1.1 takes faultcode/faultstring.
            xml.append("<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text>")
                .append(escape(fault)).append("</soap:Text></soap:Reason></soap:Fault>")
        } else {
            xml.append("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>").append(escape(fault))
                .append("</faultstring></soap:Fault>")
        }
        xml.append("</soap:Body></soap:Envelope>")
        val bytes = xml.toString().toByteArray(Charsets.UTF_8)
        val type = if (envNs.contains("2003")) "application/soap+xml" else "text/xml"
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        // A fault is sent with status 500, and a result with 200.
        exchange.sendResponseHeaders(if (body != null) 200 else 500, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * The parser must stand on a start tag. Child elements are read recursively, and the parser is
     * left on the matching end tag. text joins only direct text, including whitespace between
     * children.
     */
    private fun read(parser: XmlPullParser): Node {
        val name = parser.name
        val text = StringBuilder()
        val children = ArrayList<Node>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType == XmlPullParser.START_TAG) children.add(read(parser))
            else if (parser.eventType == XmlPullParser.TEXT) text.append(parser.text)
        }
        return Node(name, text.toString(), children)
    }

    @Synchronized
    private fun answer(op: Node): String {
        // Routing logins use userName, while every other operation uses user; a failed login is a
        // success=false result, not a fault.
        if (op.name == "GetConnectionInfo") return connectionInfo(op.value("userName"), op.value("password"))
        val user = seed.users.firstOrNull { it.name == op.value("user") && it.password == op.value("password") }
            ?: return result(false, "Authentication failed for user '${op.value("user")}'")
        val profiles = seed.profiles.filter { it.id in user.profiles }
        // Everything below is scoped to terminals in the user's profiles.
        val terminals = seed.terminals.filter { it.profile in user.profiles }
        return when (op.name) {
            "getProfiles" -> {
                // A missing, non-numeric or 0 profileID lists all the user's profiles; the same
                // holds for the terminalID and scriptId filters below.
                val id = op.value("profileID").toIntOrNull() ?: 0
                result(true, null) + list("profiles", profiles.filter { id == 0 || it.id == id }) { p ->
                    el("profile", leaf("id", p.id) + leaf("name", p.name) + leaf("organisation", p.organisation) +
                        leaf("contact", p.contact) + leaf("alternate", p.alternate) + leaf("country", p.country) +
                        leaf("state", p.state))
                }
            }
            "getTerminals" -> {
                val id = op.value("terminalID").toIntOrNull() ?: 0
                result(true, null) + list("terminals", terminals.filter { id == 0 || it.id == id }) { t ->
                    el("terminal", leaf("id", t.id) +
                        el("platform", leaf("name", t.name) + leaf("registration", t.registration) + leaf("category", t.category)) +
                        leaf("supplier", t.supplier) + leaf("is_ops_normal", true) + leaf("DoNotNotify", false) +
                        leaf("DoNotEscalate", false) + leaf("ownedByUser", true) + leaf("profile_id", t.profile) +
                        leaf("script_id", t.script))
                }
            }
            "getScriptCapabilities" -> {
                val id = op.value("scriptId").toIntOrNull() ?: 0
                // Only scripts of the user's own terminals are listed.
                val used = terminals.map { it.script }.toSet()
                result(true, null) + list("scriptCapabilities", seed.scripts.filter { it.id in used && (id == 0 || it.id == id) }) { s ->
                    el("scriptCapability", leaf("id", s.id) + leaf("scriptName", s.name) +
                        list("capabilities", s.capabilities) { c ->
                            el("capability", leaf("id", c.id) + leaf("code", c.code) + leaf("units", c.units) +
                                leaf("transportCode", c.transport) + leaf("constraints", c.constraints))
                        })
                }
            }
            "getRights" -> result(true, null) + list("rights", terminals.filter { user.rights.containsKey(it.id.toString()) }) { t ->
                el("right", leaf("id", t.id) + leaf("isMyRight", true) + leaf("access", user.rights[t.id.toString()]))
            }
            "getReportsForTerminals" -> {
                val ending = parseTime(op.value("ending"))
                // ending is exclusive. takeLast keeps the most recently appended reports, so
                // maxRecords 5 returns the newest five of a terminal.
                val max = op.value("maxRecords").toIntOrNull() ?: 10000
                result(true, null) + list("terminalReports", terminals) { t ->
                    el("terminalReports", list("reports", reports.filter { it.terminalId == t.id && (ending == null || it.time.isBefore(ending)) }
                        .takeLast(max)) { reportXml(it) })
                }
            }
            "getReportsSinceForTerminals" -> {
                val ending = parseTime(op.value("ending"))
                val visible = terminals.map { it.id }.toSet()
                // Each trs child carries t (terminal id) and r (last id seen); entries whose t is
                // unparseable or not visible to the user are dropped.
                val trs = op.child("trs")?.children.orEmpty().filter { it.value("t").toIntOrNull() in visible }
                result(true, null) + list("reports", trs) { tr ->
                    val t = tr.value("t").toInt()
                    // A missing r counts as 0, which returns every report of that terminal.
                    val last = tr.value("r").toLongOrNull() ?: 0L
                    el("reportsSince", list("reports", reports.filter { it.terminalId == t && it.id > last && (ending == null || it.time.isBefore(ending)) }) { reportXml(it) })
                }
            }
            "sendMessage" -> {
                // Compared as strings, so the id text must match exactly.
                val terminal = terminals.firstOrNull { it.id.toString() == op.value("terminalID") }
                    ?: return result(false, "Unknown terminal ${op.value("terminalID")}")
                val code = op.value("capabilityCode")
                val transport = op.value("transportCode")
                if (seed.scripts.first { it.id == terminal.script }.capabilities.none { it.code == code && it.transport == transport }) {
                    return result(false, "Terminal ${terminal.id} has no capability $code over $transport")
                }
                // When a key repeats, associate keeps the last value.
                val params = op.child("args")?.children.orEmpty().associate { it.value("key") to it.value("value") }
                sentMessages.add(SentMessage(user.name, terminal.id, code, transport, params))
                result(true, null)
            }
            else -> throw IllegalArgumentException("Server did not recognize the operation ${op.name}")
        }
    }

    private fun connectionInfo(userName: String, password: String): String {
        val ok = seed.users.any { it.name == userName && it.password == password }
        // Value 0 means success and -4 means authentication failure; the Item with the service
        // URLs is sent only on success.
        val code = if (ok) el("Code", leaf("Name", "Success") + leaf("Value", 0))
            else el("Code", leaf("Name", "AuthenticationFailed") + leaf("Value", -4))
        val item = if (!ok) "" else el("Item", leaf("ServiceCode", "TP1") + leaf("UserAuthUrl", routingUrl) +
            leaf("ServiceUrl", trackStarUrl) + leaf("MediaFilesBaseUrlFormatStr", "http://127.0.0.1:$port/media/{0}/{1}"))
        return leaf("Details", if (ok) "OK" else "Invalid user name or password") + code + item
    }

    private fun reportXml(r: Report): String {
        // All three times carry the same UTC text.
        val time = TIME.format(LocalDateTime.ofInstant(r.time, ZoneOffset.UTC))
        return el("report", leaf("id", r.id) + leaf("course", r.course) + leaf("dop", 1) + leaf("speed", r.speed) +
            leaf("latitude", r.lat) + leaf("longitude", r.lon) + leaf("height", r.height) + leaf("terminalId", r.terminalId) +
            leaf("received", time) + leaf("transmitted", time) + leaf("logged", time) + leaf("sarState", false) +
            leaf("text", r.text) + leaf("gateway", r.gateway) + leaf("evtype", r.types) + leaf("package", r.`package`))
    }

    /**
     * A blank text means no bound; a malformed one throws, which handle turns into a fault.
     */
    private fun parseTime(text: String): Instant? =
        if (text.isBlank()) null else LocalDateTime.parse(text.trim(), TIME).toInstant(ZoneOffset.UTC)

    private fun result(success: Boolean, error: String?) = leaf("success", success) + leaf("error", error)

    /**
     * An empty list still gives an empty element, such as <reports></reports>.
     */
    private fun <T> list(name: String, items: List<T>, item: (T) -> String) = el(name, items.joinToString("") { item(it) })

    /**
     * content is not escaped: callers pass XML built by el or text already escaped by leaf.
     */
    private fun el(name: String, content: String) = "<$name>$content</$name>"

    /** a null value is left out */
    private fun leaf(name: String, value: Any?) = if (value == null) "" else el(name, escape(value.toString()))

    /**
     * & is replaced first so the entities added by the later replacements are not escaped again.
     */
    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /**
     * The pattern has no zone, so reportXml and parseTime convert through UTC themselves.
     */
    companion object {
        /** the service's date form: MM/dd/yyyy HH:mm:ss, UTC */
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss")
    }
}
