/*
 * Declares the Retrofit endpoints the app calls: settings, home index, combines, cart, countries
 * and translations, product listing and detail, favorites, customer login and registration,
 * two-factor checks, photo search and an analytics collector. Every method is a suspend function,
 * so Retrofit performs the request and returns the parsed response type or throws on failure.
 * Paths starting with 1.5/ resolve against the base URL of the Retrofit instance, while @Url
 * methods take the path or full URL at call time. Many device and locale parameters have Kotlin
 * defaults, so callers usually pass only the business fields.
 */
package com.app.sefamerve.api

import android.os.Build
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.CombineDetailResponse
import com.app.sefamerve.api.response.CombinesResponse
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.GuestRegisterResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.IsRegisteredResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.ProductResponse
import com.app.sefamerve.api.response.ProductsResponse
import com.app.sefamerve.api.response.RegisterResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsResponse
import config.Env
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import storage.DeviceIdentity
import utils.PreferenceManager

interface ServiceInterface {

    //ANALYTICS
    @GET
    suspend fun sfmCollector(
        @Url url: String = "https://analytics.storefront.example/collect.php",
        @QueryMap params: HashMap<String, String>,
        @Query("data[lp][]") lp: ArrayList<String>? = null,
        @Query("data[bd][]") bd: ArrayList<String>? = null
    ): EmptyResponse


    //SETTINGS
    @GET("1.5/settings")
    suspend fun getSettings(
        @Query("os") os: String = "android",
        @Query("uniqueId") uniqueId: String = DeviceIdentity.uniqueId(),
        @Query("app_version") appVersion: String = Env.appVersion(),
        @Query("app_langcode") appLangcode: String = Env.languageCode(),
        @Query("app_countrycode") appCountrycode: String = Env.countryCode(),
        @Query("app_currency") appCurrency: String = PreferenceManager.getInstance()
            .getString("SPPARAM_SELECTED_CURRENCY", "")
            .ifEmpty { "TRY" },
        @Query("device_currency") deviceCurrency: String = Currency.getInstance(Locale.getDefault()).currencyCode,
        @Query("device_goip") deviceGoip: String = Locale.getDefault().country,
        @Query("device_langcode") deviceLangcode: String = Locale.getDefault().language,
        @Query("device_lang") deviceLang: String = Env.languageCode(),
        @Query("device_version") deviceVersion: String = Build.VERSION.RELEASE,
        @Query("device_id") deviceId: String = PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN"),
        @Query("idfa") idfa: String = PreferenceManager.getInstance().getString("SPPARAM_IDFA")
    ): SettingsResponse

    /**
     * Form-encoded, so the fields go in the POST body. countryId has no default and must be
     * supplied, while the device fields match those sent by getSettings.
     */
    @FormUrlEncoded
    @POST("1.5/settings/update")
    suspend fun updateSettings(
        @Field("os") os: String = "android",
        @Field("device_lang") deviceLang: String = Env.languageCode(),
        @Field("device_version") deviceVersion: String = Build.VERSION.RELEASE,
        @Field("uniqueId") uniqueId: String = DeviceIdentity.uniqueId(),
        @Field("idfa") idfa: String = PreferenceManager.getInstance().getString("SPPARAM_IDFA"),
        @Field("device_id") deviceId: String = PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN"),
        @Field("country_id") countryId: String,
    ): SettingsResponse


    //INDEX
    @GET("1.5/index")
    suspend fun getIndex(
    ): IndexResponse


    //COMBINE
    @GET("1.5/product/combines/index")
    suspend fun getCombines(
        @Query("page_num") pageNo: Int
    ): CombinesResponse

    /**
     * The path may be relative, and is then resolved against the base URL, or absolute, and then
     * replaces the base URL; getProductWithUrl follows the same rule.
     */
    @GET
    suspend fun getCombineWithUrl(
        @Url path: String
    ): CombineDetailResponse


    //CART
    @GET("1.5/cart")
    suspend fun getCart(): CartResponse

    @FormUrlEncoded
    @POST("1.5/cart")
    suspend fun addToCart(
        @Field("product_id") productId: Int,
        @Field("quantity") quantity: Int,
        @Field("product_option_id") productOptionId: Int? = null,
        @Field("product_option_value_id") productOptionValueId: Int? = null,
        @Field("promoted_product_id") promotedProductId: Int? = null,
    ): CartResponse


    //LOCALISATION
    @GET("1.5/localisation/countries")
    suspend fun getCountries(
        @Query("device_lang") deviceLang: String = Env.languageCode()
    ): CountriesResponse


    //PRODUCTS
    @GET
    suspend fun getProductWithUrl(
        @Url path: String
    ): ProductResponse

    /**
     * Every entry of params becomes its own query parameter alongside page_num, so callers can add
     * any keys without changing this signature.
     */
    @GET("1.5/product/products")
    suspend fun getProducts(
        @QueryMap params: HashMap<String, String>,
        @Query("page_num") pageNo: Int
    ): ProductsResponse

    @POST("1.5/product/autocomplete")
    suspend fun autoComplete(
    ): AutoCompleteResponse


    //PRODUCT, FAVORITES
    @POST("1.5/product/favorites/add")
    @FormUrlEncoded
    suspend fun addToFavorites(
        @Field("product_id") productId: Int
    ): EmptyResponse


    /**
     * Takes the same single product_id field as addToFavorites and returns the same EmptyResponse
     * type.
     */
    @POST("1.5/product/favorites/remove")
    @FormUrlEncoded
    suspend fun removeFromFavorites(
        @Field("product_id") productId: Int
    ): EmptyResponse


    //USER
    @FormUrlEncoded
    @POST("1.5/customer/login")
    suspend fun login(
        @Field("emailOrPhone") emailOrPhone: String,
        @Field("password") password: String,
        @Field("rc_token") rc_token: String
    ): LoginResponse

    /**
     * Sends only the Facebook access token and returns the same LoginResponse type as password
     * login.
     */
    @FormUrlEncoded
    @POST("1.5/customer/facebook_login")
    suspend fun loginWithFacebook(
        @Field("access_token") fbToken: String
    ): LoginResponse

    @POST("1.5/customer/is_logged_in")
    suspend fun isLoggedIn(): LoginResponse

    @POST("1.5/customer/logout")
    suspend fun logout(): EmptyResponse


    /**
     * Takes the emailOrPhone field name also used by login, register and both two-factor calls.
     */
    @FormUrlEncoded
    @POST("1.5/customer/is_registered")
    suspend fun isUserRegistered(
        @Field("emailOrPhone") emailOrPhone: String
    ): IsRegisteredResponse

    @FormUrlEncoded
    @POST("1.5/customer/guest_register")
    suspend fun guestRegister(
        @Field("rc_token") rc_token: String
    ): GuestRegisterResponse

    /**
     * Every field is required; each Int is sent as its decimal text in the form body, so 1 becomes
     * cb_confirmed=1.
     */
    @FormUrlEncoded
    @POST("1.5/customer/register")
    suspend fun register(
        @Field("emailOrPhone") emailOrPhone: String,
        @Field("password") password: String,
        @Field("firstname") firstname: String,
        @Field("lastname") lastname: String,
        @Field("cb_confirmed") cb_confirmed: Int,
        @Field("email_sms_notify") email_sms_notify: Int,
        @Field("ad_notify") ad_notify: Int,
        @Field("rc_token") rc_token: String,
    ): RegisterResponse


    @FormUrlEncoded
    @POST("1.5/customer/forgot_password")
    suspend fun forgotPassword(
        @Field("forgot_email") forgotEmail: String
    ): EmptyResponse


    //TWO FACTOR
    @FormUrlEncoded
    @POST("1.5/customer/get_two_factor_code")
    suspend fun getTwoFactorCode(
        @Field("emailOrPhone") emailOrPhone: String
    ): GetTwoFactorResponse


    /**
     * Takes the same emailOrPhone field as getTwoFactorCode. The code is a String, so any leading
     * zeros are kept.
     */
    @FormUrlEncoded
    @POST("1.5/customer/check_two_factor_code")
    suspend fun checkTwoFactorCode(
        @Field("emailOrPhone") emailOrPhone: String,
        @Field("code") code: String
    ): CheckTwoFactorResponse


    /**
     * Multipart request in which each element of images is sent as its own part, so callers build
     * each MultipartBody.Part with its own name and content type.
     */
    @Multipart
    @POST("1.5/product/photoSearch")
    suspend fun imageSearch(
        @Part images: List<MultipartBody.Part>
    ): ImageSearchResponse


    /**
     * Takes no query parameters, unlike getCountries, which sends device_lang.
     */
    @GET("1.5/localisation/translations")
    suspend fun getTranslations(): TranslationsResponse
}
