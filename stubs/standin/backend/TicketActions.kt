// Part of the backend stand-in (BackendStandIn): the wallet's ticket actions, whose POST changes other
// documents than its own path, as the backend's ticket and fan-sale services do. A cancellation
// (passes/passes/cancellations) sets the passes of its tickets CANCELLED; a fan-sale offer
// (fansale/events/<event>/offers) is kept under fansale/offers/<uuid>, or answered with the form of
// the data that fansale/customer still lacks; publishing it (fansale/offers/<uuid>/publish) marks its
// tickets offered in the fan sale's list and their passes RESALE. A ticket an action may not take
// is refused with 409. A pass claim (<passes>/claims/<id>) is redeemed: its pass joins the passes list
// beside the claims (<passes>/passes), assigned and personalized as the call says, and the claim is
// gone, so a second redeem finds none (404).
package standin.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

internal class TicketActions(
    private val read: (String) -> ByteArray?,
    private val write: (String, ByteArray) -> Unit,
    private val delete: (String) -> Unit,
    private val baseUrl: () -> String,
) {
    /** The status and body of the answer to a POST of [path], or null where [path] is no action. */
    fun post(path: String, body: ByteArray): Pair<Int, String>? {
        val request = runCatching { Json.parseToJsonElement(body.decodeToString()).jsonObject }.getOrDefault(JsonObject(emptyMap()))
        val parts = path.split('/')
        return when {
            "/claims/" in path -> redeemClaim(path, request["personalization"] as? JsonObject)
            path == "passes/passes/cancellations" -> cancel(request.string("tdlEventId"), request.strings("tdlTicketIds"))
            parts.size == 4 && parts[0] == "fansale" && parts[1] == "events" && parts[3] == "offers" -> offer(parts[2], request.strings("passIds"))
            parts.size == 4 && parts[0] == "fansale" && parts[1] == "offers" && parts[3] == "publish" -> publish(parts[2])
            else -> null
        }
    }

    private fun cancel(tdlEventId: String?, ticketIds: List<String>): Pair<Int, String> {
        val passes = document(PASSES)
        val cancellable = passes.list("passes").filter {
            it.string("tdlEventId") == tdlEventId && it.string("state") == "ASSIGNED" && it.boolean("cancellationAllowed")
        }.mapNotNull { it.string("tdlTicketId") }
        if (ticketIds.isEmpty() || !cancellable.containsAll(ticketIds)) return CONFLICT
        save(PASSES, passes.mapList("passes") { if (it.string("tdlTicketId") in ticketIds) it.with("state" to "CANCELLED", "cancellationAllowed" to false) else it })
        return 200 to "{}"
    }

    private fun offer(tdlEventId: String, passIds: List<String>): Pair<Int, String> {
        val customer = document("fansale/customer")
        if (!customer.boolean("payoutDataComplete")) return 200 to """{"payoutDataUrl":"${baseUrl()}/fansale/forms/payout"}"""
        if (!customer.boolean("customerDataComplete")) return 200 to """{"customerDataUrl":"${baseUrl()}/fansale/forms/customer"}"""
        val tickets = document(tickets(tdlEventId)).list("tickets").filter { it.string("passId") in passIds }
        if (passIds.isEmpty() || tickets.size != passIds.size || tickets.any { it.string("resaleStatus") != "CAN_BE_OFFERED" }) return CONFLICT
        val uuid = UUID.randomUUID().toString()
        save("fansale/offers/$uuid", JsonObject(mapOf("uuid" to JsonPrimitive(uuid), "tdlEventId" to JsonPrimitive(tdlEventId), "tickets" to JsonArray(tickets))))
        return 200 to """{"uuid":"$uuid"}"""
    }

    private fun publish(uuid: String): Pair<Int, String> {
        val offer = read("fansale/offers/$uuid")?.let { document("fansale/offers/$uuid") } ?: return 404 to "{}"
        if (offer.boolean("published")) return CONFLICT
        val ticketIds = offer.list("tickets").mapNotNull { it.string("ticketId") }
        val list = tickets(offer.string("tdlEventId").orEmpty())
        save(list, document(list).mapList("tickets") { if (it.string("ticketId") in ticketIds) it.with("resaleStatus" to "DISABLED") else it })
        save(PASSES, document(PASSES).mapList("passes") { if (it.string("tdlTicketId") in ticketIds) it.with("state" to "RESALE") else it })
        val published = offer.with("published" to true)
        save("fansale/offers/$uuid", published)
        return 200 to published.toString()
    }

    private fun redeemClaim(path: String, personalization: JsonObject?): Pair<Int, String> {
        val pass = read(path)?.let { document(path)["pass"] as? JsonObject } ?: return 404 to "{}"
        val claimed = JsonObject(pass + ("state" to JsonPrimitive("ASSIGNED")) + listOfNotNull(personalization?.let { "personalization" to it }))
        val list = path.substringBefore("/claims/") + "/passes"
        val passes = document(list)
        save(list, JsonObject(passes + ("passes" to JsonArray(passes.list("passes") + claimed))))
        delete(path)
        return 200 to claimed.toString()
    }

    private fun tickets(tdlEventId: String) = "fansale/events/$tdlEventId/tickets"

    private fun document(path: String): JsonObject =
        read(path)?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject } ?: JsonObject(emptyMap())

    private fun save(path: String, document: JsonObject) = write(path, document.toString().toByteArray())

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.boolean(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull == true

    private fun JsonObject.strings(key: String) = (this[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()

    private fun JsonObject.list(key: String) = (this[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    private fun JsonObject.mapList(key: String, change: (JsonObject) -> JsonObject) = JsonObject(this + (key to JsonArray(list(key).map(change))))

    private fun JsonObject.with(vararg values: Pair<String, Any>) = JsonObject(
        this + values.associate { (key, value) -> key to (if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value.toString())) as JsonElement },
    )

    private companion object {
        const val PASSES = "passes/passes"
        val CONFLICT = 409 to "{}"
    }
}
