package app.di

import android.webkit.CookieManager
import com.app.sefamerve.api.ServiceInterface
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the shop API: Retrofit and Gson over OkHttp, with one cookie jar so the session lasts
 * across calls. When the setting shop.base.url (system property, else the SHOP_BASE_URL
 * environment variable) names a base address, the shop's absolute addresses go there instead.
 */
class ServiceBuilder {

    fun build(): ServiceInterface {
        val client = OkHttpClient.Builder()
            .addInterceptor(rewriteInterceptor)
            .cookieJar(cookieJar)
            .build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServiceInterface::class.java)
    }

    companion object {
        const val BASE_URL = "https://www.shop.example/rest/"
        private val SHOP_HOSTS = setOf("www.shop.example", "api.shop.example", "analytics.storefront.example")

        /**
         * The configured base address, or null when requests go to the shop itself.
         */
        @JvmStatic
        fun baseUrl(): String? = System.getProperty("shop.base.url") ?: System.getenv("SHOP_BASE_URL")

        /**
         * The address a shop address is sent to: the same path and query on the configured base.
         * Other addresses, and all addresses while nothing is configured, stay as they are.
         */
        @JvmStatic
        fun rewrite(url: String): String {
            val base = baseUrl()?.toHttpUrlOrNull() ?: return url
            val target = url.toHttpUrlOrNull() ?: return url
            if (target.host !in SHOP_HOSTS) return url
            return target.newBuilder()
                .scheme(base.scheme)
                .host(base.host)
                .port(base.port)
                .encodedPath(base.encodedPath.trimEnd('/') + target.encodedPath)
                .build()
                .toString()
        }

        /**
         * Sends each request through rewrite; add it to any OkHttp client that calls the shop.
         */
        @JvmField
        val rewriteInterceptor = Interceptor { chain ->
            val request = chain.request()
            val url = rewrite(request.url.toString())
            chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url).build())
        }

        /**
         * The session's cookies, kept in the web view's CookieManager: every client built here and
         * every page the app opens share one session.
         */
        @JvmField
        val cookieJar = object : CookieJar {
            @Synchronized
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                val manager = CookieManager.getInstance()
                for (cookie in cookies) manager.setCookie(url.toString(), cookie.toString())
            }

            @Synchronized
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val header = CookieManager.getInstance().getCookie(url.toString()) ?: return emptyList()
                return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
            }
        }
    }
}
