package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** An argument of a serializable type, as its JSON text in the bundle and in the route. */
public class JsonNavType<T : Any>(private val serializer: KSerializer<T>) : DestinationsNavType<T?>(isNullableAllowed = true) {
    /**
     * A null value is stored as a null string. Both get methods turn a missing or null string back
     * into null without calling Json.
     */
    override fun put(bundle: Bundle, key: String, value: T?): Unit = bundle.putString(key, value?.let(::encode))

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let(::decode)

    override fun get(savedStateHandle: SavedStateHandle, key: String): T? =
        savedStateHandle.get<String>(key)?.let(::decode)

    /**
     * The route's null text, as encodeNullable writes it, comes back as null before any JSON
     * decoding.
     */
    override fun parseValue(value: String): T? = decodeNullable(value)?.let(::decode)

    override fun serializeValue(value: T?): String = encodeNullable(value?.let(::encode))

    /**
     * Uses the default Json configuration. Decoding therefore rejects keys the class does not
     * know, so a stored text with an extra field fails to read.
     */
    private fun encode(value: T): String = Json.encodeToString(serializer, value)

    /**
     * Malformed JSON throws, and nothing here catches it.
     */
    private fun decode(text: String): T = Json.decodeFromString(serializer, text)
}

public val overlayNavType: JsonNavType<Overlay> = JsonNavType(Overlay.serializer())

public val passIdsNavArgsNavType: JsonNavType<PassIdsNavArgs> = JsonNavType(PassIdsNavArgs.serializer())

public val redeemItemNavType: JsonNavType<RedeemItem> = JsonNavType(RedeemItem.serializer())
