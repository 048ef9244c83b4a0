/*
 * Declares the Retrofit endpoints of the content backend: configuration, pages, articles, search,
 * newsletters, advertisements, editions, the customer account, and saved and read article lists.
 * Every method suspends, so callers run them from coroutines. A non-2xx response makes the call
 * throw HttpException instead of returning a DTO. Paths are relative, so both the v1 and v2 routes
 * resolve against the base URL the Retrofit instance was built with.
 */
package app.data.api

import nl.selsaren.pubble.data.api.model.AppConfigurationDto
import nl.selsaren.pubble.data.api.model.ArticleDto
import nl.selsaren.pubble.data.api.model.DeleteAccountDto
import nl.selsaren.pubble.data.api.model.EmailDto
import nl.selsaren.pubble.data.api.model.InterstitialDto
import nl.selsaren.pubble.data.api.model.IssuePackageMetaDto
import nl.selsaren.pubble.data.api.model.MoreArticlesDto
import nl.selsaren.pubble.data.api.model.NewsletterDto
import nl.selsaren.pubble.data.api.model.NewspaperPublicationsDto
import nl.selsaren.pubble.data.api.model.NewspapersDto
import nl.selsaren.pubble.data.api.model.NotificationBannerDto
import nl.selsaren.pubble.data.api.model.PageDto
import nl.selsaren.pubble.data.api.model.ReadArticlesPageResultDto
import nl.selsaren.pubble.data.api.model.RequestResultDto
import nl.selsaren.pubble.data.api.model.SavedArticlesPageResultDto
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import nl.selsaren.pubble.data.api.model.SearchResultDto
import nl.selsaren.pubble.data.api.model.UrlDto
import nl.selsaren.pubble.data.api.model.UserDto
import nl.selsaren.pubble.data.api.model.WebAdvertisementsDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PubbleApi {

    /**
     * A null region leaves the header out of the request instead of sending an empty value.
     */
    @GET("v1/Configuration")
     suspend fun getAppConfiguration(@Header("region") region: String?): AppConfigurationDto

    @GET("v1/Pinch/PageByPath")
       suspend fun getPageByPath(
        @Query("path") path: String,
        @Query("includeContents") includeContents: Boolean,
        @Query("flattenRowsAndColumns") flattenRowsAndColumns: Boolean
    ): PageDto

    /**
     * Path values are bound by name, so the parameter order differing from the URL order has no
     * effect; articleType is inserted URL-encoded.
     */
    @GET("v1/Articles/GetArticle/{articleType}/{articleId}")
    suspend fun getArticle(
        @Path("articleId") articleId: Int,
        @Path("articleType") articleType: String
    ): ArticleDto

    /**
     * The load-more token is sent as an opaque query value, URL-encoded by Retrofit.
     */
    @GET("v1/Articles/GetArticlesByLoadMoreToken")
       suspend fun getMoreArticles(
        @Query("token") token: String
    ): MoreArticlesDto

    @POST("v1/Articles/Search")
      suspend fun searchArticles(@Body searchRequest: SearchRequestDto): SearchResultDto

    @GET("v1/Articles/GetSpokenArticleUrl/{articleType}/{articleId}")
     suspend fun getSpokenArticleUrl(
        @Path("articleId") articleId: Int,
        @Path("articleType") articleType: String
    ): UrlDto

    @GET("v1/notification-banners")
       suspend fun getNotificationBanners(): List<NotificationBannerDto>

    @GET("v1/Newsletters/ListNewsletters")
    suspend fun getNewsletters(): List<NewsletterDto>

    /**
     * Returns Unit, so the response body is ignored; only a failing status surfaces, as an
     * exception.
     */
    @POST("v1/Newsletters/Subscribe")
    suspend fun subscribeNewsletter(@Query("subscriptionTypeId") id: Int)

    @POST("v1/Newsletters/Unsubscribe")
       suspend fun unsubscribeNewsletter(@Query("subscriptionTypeId") id: Int)

    /**
     * Null type, from, till or keyword arguments are dropped from the query string, while skip and
     * take are always sent.
     */
    @GET("v2/advertisements")
      suspend fun getAdvertisements(
        @Query("advertisementType") type: String?,
        @Query("skip") skip: Int,
        @Query("take") take: Int,
        @Query("from") from: String?,
        @Query("till") till: String?,
        @Query("keyword") keyword: String?
    ): WebAdvertisementsDto

    @GET("v2/Publications")
     suspend fun getPublications(): NewspaperPublicationsDto

    /**
     * The Kotlin name allPages maps to the prefetchImageDimensions query key; the nullable filters
     * are omitted when null.
     */
    @GET("v2/Editions")
     suspend fun getEditions(
        @Query("start") newspaperStartDate: String?,
        @Query("end") newspaperEndDate: String?,
        @Query("publicationId") publicationId: Int?,
        @Query("category") category: String?,
        @Query("prefetchImageDimensions") allPages: Boolean
    ): NewspapersDto

    /**
     * includeZip maps to includeZippedAssets; the String id is URL-encoded into the path.
     */
    @GET("v2/Editions/{editionId}")
       suspend fun getEditionMeta(
        @Path("editionId") id: String,
        @Query("includeZippedAssets") includeZip: Boolean
    ): IssuePackageMetaDto

    @GET("v1/CustomerAccount/GetAccount")
       suspend fun getAccount(): UserDto

    @POST("v1/CustomerAccount/CreateAccount")
    suspend fun createAccount(@Body email: EmailDto): RequestResultDto

    @POST("v1/CustomerAccount/ForgetAccount")
     suspend fun forgetAccount(): DeleteAccountDto

    /**
     * Paged with skip and take, and includeMetadata maps to includeArticleMetadata;
     * getReadArticles uses the same paging parameters.
     */
    @GET("v2/articles-saved")
     suspend fun getSavedArticles(
        @Query("skip") skip: Int,
        @Query("take") take: Int,
        @Query("includeArticleMetadata") includeMetadata: Boolean
    ): SavedArticlesPageResultDto

    /**
     * DELETE and PUT on the same route remove or add a saved article, and both decode a Boolean
     * from the response body.
     */
    @DELETE("v2/articles-saved/{articleType}/{articleId}")
     suspend fun deleteSavedArticle(
        @Path("articleId") articleId: Int,
        @Path("articleType") articleType: String
    ): Boolean

    @PUT("v2/articles-saved/{articleType}/{articleId}")
       suspend fun setSavedArticle(
        @Path("articleId") articleId: Int,
        @Path("articleType") articleType: String
    ): Boolean

    @GET("v2/articles-read")
     suspend fun getReadArticles(
        @Query("skip") skip: Int,
        @Query("take") take: Int,
        @Query("includeArticleMetadata") includeMetadata: Boolean
    ): ReadArticlesPageResultDto

    /**
     * Sends DELETE to the collection route itself, with no article id.
     */
    @DELETE("v2/articles-read")
    suspend fun clearReadArticles(): Boolean

    @GET("v1/Interstitials/List")
     suspend fun getInterstitials(): List<InterstitialDto>

    /**
     * The retention period is serialized as the request body by the configured converter.
     */
    @PUT("v2/articles-read/retention-period")
    suspend fun setReadArticlesRetentionPeriod(
        @Body retentionPeriod: String?
    ): Boolean
}
