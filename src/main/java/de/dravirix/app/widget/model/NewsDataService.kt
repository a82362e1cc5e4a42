package de.dravirix.app.widget.model

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request

/** One news item of the widget: its title, its text and the link it opens. */
class NewsItem(val title: String?, val text: String?, val link: String?)

/** The news of the widget, with the "more" link and its label where the server gives one. */
class News(val items: List<NewsItem>? = null, val moreLink: String? = null, val moreLabel: String? = null)

/**
 * The news that the home-screen widget lists: the document the server keeps at
 * `<remote config host>/news`, kept as last loaded for the widget's list.
 */
@Singleton
class NewsDataService @Inject constructor(private val client: OkHttpClient) {

    /**
     * Volatile so that the widget's list, read on another thread, sees the news the job stored.
     */
    @Volatile
    var news: News = News()
        private set

    /** Loads the news and keeps them; blocks, so it runs off the main thread (the widget's job). */
    @Throws(IOException::class)
    fun loadNews(): News {
        val repository = CoreSDKDataFactory.remoteConfigRepository()
        // The kept remote config is used first, and a failed fetch counts as none.
        val host = runBlocking { repository.getRemoteConfig() ?: repository.fetchRemoteConfig().getOrNull() }?.host
            ?: throw IOException("no remote config")
        // host must include a scheme, or OkHttp rejects the URL. A trailing slash on host gives
        // "//news".
        client.newCall(Request.Builder().url("$host/news").build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for the news")
            // The kept news is replaced only after a successful response; use() closes the body
            // either way.
            news = Gson().fromJson(response.body.charStream(), News::class.java)
        }
        return news
    }
}
