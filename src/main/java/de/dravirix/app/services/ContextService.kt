package de.dravirix.app.services

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.google.gson.Gson
import de.dravirix.app.utils.Log
import de.dravirix.app.utils.Type
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app context of the server-driven pages: the document the server keeps at
 * `<remote config host>/context`, with the URLs of the pages by name under "urls". It has no URLs
 * until [loadContext] has loaded it; the offline state tells that the last load could not reach
 * the server.
 */
@Singleton
class ContextService @Inject constructor(private val client: OkHttpClient) {

    @Volatile
    private var context: Map<*, *> = emptyMap<String, Any>()

    @Volatile
    private var offLineState = false

    /** Loads the context in the background; completes on the main thread. */
    fun loadContext(): Completable = Completable.fromAction {
        val repository = CoreSDKDataFactory.remoteConfigRepository()
        val host = runBlocking { repository.getRemoteConfig() ?: repository.fetchRemoteConfig().getOrNull() }?.host
            ?: throw IOException("no remote config")
        client.newCall(Request.Builder().url("$host/context").build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for the context")
            context = Gson().fromJson(response.body.charStream(), Map::class.java)
        }
        offLineState = false
    }.doOnError { offLineState = it is IOException }
        .subscribeOn(Schedulers.io())
        .observeOn(Log.androidMainScheduler())

    /** Whether the user logs in through OAuth (the context's "oAuthLogin"), not with a password. */
    fun hasOAuthLogin(): Boolean = Type.asBool(context["oAuthLogin"], false)

    /** How long the push dialog waits before it asks again (the context's "pushActivationHours"), in milliseconds. */
    fun getPushActivationHoursInMillis(): Long = Type.asInt(context["pushActivationHours"], 0) * 3_600_000L

    /** The URL of the page of that name, or null when the context names none. */
    fun getUrl(name: String): String? = (context["urls"] as? Map<*, *>)?.get(name) as? String

    fun isOffLineState(): Boolean = offLineState

    /** The URL that the web shop's basket pages start with ("basket"), or null when the context names none. */
    fun getBaseBasketWebUrl(): String? = getUrl("basket")
}
