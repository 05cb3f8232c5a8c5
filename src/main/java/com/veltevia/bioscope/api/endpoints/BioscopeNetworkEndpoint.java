/*
 * Declares, as Retrofit-annotated methods on one interface, the HTTP requests the app sends to its
 * backend for login, home and search content, live TV, playback position, subscriptions, payments
 * and profile data. A Retrofit instance builds the implementation. Each method assembles its
 * request from a path template, any query text fixed in that template, @Path and @Query values and
 * an optional @Body. Most methods return a Call, which sends nothing until it is executed or
 * enqueued. Paths that start with a slash resolve from the host root, while the others are
 * appended to the base URL's path, so the interface reaches more than one URL prefix. Several
 * endpoints are reached by two methods that differ only in body, query or response type.
 */
package com.veltevia.bioscope.api.endpoints;

import com.veltevia.bioscope.bingeSelector.models.BingeSelectorRes;
import com.veltevia.bioscope.bingeSelector.models.BingeWatchPercentage;
import com.veltevia.bioscope.payment.data.model.Create3DSUserRequest;
import com.veltevia.bioscope.payment.data.model.Create3DSUserResponse;
import com.veltevia.bioscope.payment.data.model.Subscribe3DSRequest;
import com.veltevia.bioscope.home.model.ContinueWatchResponse;
import com.veltevia.bioscope.home.model.EligibilityResponse;
import com.veltevia.bioscope.home.model.FavouriteResponse;
import com.veltevia.bioscope.home.model.HomeResponse;
import com.veltevia.bioscope.home.model.favourite.FavoriteRequest;
import com.veltevia.bioscope.home.model.favourite.FavouriteListResponse;
import com.veltevia.bioscope.home.model.homefragment.MyListTvResponse;
import com.veltevia.bioscope.home.model.homefragment.WatchedChannelsResponse;
import com.veltevia.bioscope.livevideo.model.ChannelDetailsResponse;
import com.veltevia.bioscope.livevideo.model.EpgRequest;
import com.veltevia.bioscope.livevideo.model.EpgResponse;
import com.veltevia.bioscope.login.model.TokenResponse;
import com.veltevia.bioscope.login.model.payment.WebViewLinkRequest;
import com.veltevia.bioscope.login.model.payment.WebViewLinkResponse;
import com.veltevia.bioscope.login.model.accountkit.AccountKitRegisterRequest;
import com.veltevia.bioscope.login.model.accountkit.AccountKitRegisterResponse;
import com.veltevia.bioscope.login.model.accountkit.AccountKitTokenRequest;
import com.veltevia.bioscope.login.model.faq.LoginFaqResponse;
import com.veltevia.bioscope.login.model.otp.GpLoginOtpResponse;
import com.veltevia.bioscope.login.model.lowestpackage.LowestPackageResponse;
import com.veltevia.bioscope.login.model.promo.PromoVideoResponse;
import com.veltevia.bioscope.profile.coupon.CouponScratchRequest;
import com.veltevia.bioscope.profile.coupon.CouponScratchResponse;
import com.veltevia.bioscope.profile.model.CardInfoResponse;
import com.veltevia.bioscope.profile.model.PagedResponse;
import com.veltevia.bioscope.profile.model.PaymentHistoryItem;
import com.veltevia.bioscope.profile.model.ProfileResponse;
import com.veltevia.bioscope.profile.model.SubscriptionInfoForProfileResponse;
import com.veltevia.bioscope.profile.model.history.HistoryResponse;
import com.veltevia.bioscope.subscription.model.CouponRequest;
import com.veltevia.bioscope.subscription.model.CouponResponse;
import com.veltevia.bioscope.subscription.model.PackageInfo;
import com.veltevia.bioscope.subscription.model.RenewalRequest;
import com.veltevia.bioscope.subscription.model.SubscribeRequest;
import com.veltevia.bioscope.subscription.model.SubscriptionInfoResponse;
import com.veltevia.bioscope.subscription.model.SubscriptionOtpRequest;
import com.veltevia.bioscope.subscription.model.otp.OtpRequest;
import com.veltevia.bioscope.subscription.model.otp.OtpResponse;
import com.veltevia.bioscope.subscription.model.response.SubscriptionResponse;
import com.veltevia.bioscope.videodetails.model.EpisodeDownloadResponse;
import com.veltevia.bioscope.videodetails.model.EpisodesResponse;
import com.veltevia.bioscope.videodetails.model.VideoDetailsResponse;
import com.veltevia.bioscope.videodetails.details_model.DetailsVideoModel;
import com.veltevia.bioscope.videodetails.details_model.RatingRequest;
import com.veltevia.bioscope.videodetails.details_model.RatingResponse;
import com.veltevia.bioscope.client.model.MsisdnResponse;
import com.veltevia.bioscope.search.model.SearchResponse;
import com.veltevia.bioscope.splash.model.SplashAppInfo;
import com.veltevia.bioscope.splash.model.VersionCheckResponse;
import com.veltevia.bioscope.search_results.data.model.SearchResultsResponse;
import com.veltevia.bioscope.content_selector.model.ContentSelectorResponse;
import com.veltevia.bioscope.more_tv.model.MoreTvResponse;
import com.veltevia.bioscope.update_profile.model.UpdateProfilePicResponse;
import com.veltevia.bioscope.update_profile.model.UpdateProfileRequest;
import com.google.c.o_2;
import com.google.c.q_2;

import i.c.p_2;

import java.util.List;

import okhttp3.ad;
import okhttp3.w;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state and sets no headers or base URL. Those settings, and the converters for the model
 * types, come from the Retrofit instance that creates the implementation.
 */
public interface BioscopeNetworkEndpoint {

    /**
     * Sends lat and lon as query values. Retrofit leaves out a query whose value is null, so
     * passing null for both gives the same request as the no-argument overload below.
     */
    @GET("msisdn")
    Call<MsisdnResponse> getRequestedClientData(@Query("lat") String lat, @Query("lon") String lon);

    /**
     * Calls the same msisdn endpoint with no location query at all.
     */
    @GET("msisdn")
    Call<MsisdnResponse> getRequestedClientData();

    /**
     * The language value fills the first path segment and is percent-encoded. The response
     * argument is sent unchanged as a query value.
     */
    @GET("{language}/page/static/bioscope-login-faq")
    Call<LoginFaqResponse> getLoginFaqData(@Path("language") String language, @Query("response") String response);

    /**
     * The body is typed as Object, so its JSON shape depends only on what the caller passes and on
     * the configured converter. Nothing is checked at compile time.
     */
    @POST("login/send-otp")
    retrofit2.Call<GpLoginOtpResponse> sendGpLoginOtp(@Body Object obj);

    /**
     * The leading slash makes this resolve from the host root rather than under the base URL path.
     * No body is sent, and the Void type means only the response status is of use.
     */
    @POST("/integration/telenor-id/v1/logout")
    Call<Void> connectIdLogout();

    /**
     * sendSubscriptionOtpCode posts to this same path with a SubscriptionOtpRequest. The converter
     * serializes whichever request class is passed.
     */
    @POST("user/send-otp")
    retrofit2.Call<OtpResponse> sendOtpCode(@Body OtpRequest requestBody);

    @POST("user/send-otp")
    Call<OtpResponse> sendSubscriptionOtpCode(@Body SubscriptionOtpRequest requestBody);

    /**
     * Uses a separate path but the same OtpRequest body and OtpResponse type as sendOtpCode.
     */
    @POST("user/digi-send-otp")
    Call<OtpResponse> digiSendOtpCode(@Body OtpRequest requestBody);

    /**
     * Uses an absolute path. Each of the four values is a query parameter, and any that is null is
     * dropped from the URL.
     */
    @GET("/integration/telenor-id/v1/verify")
    Call<TokenResponse> getJwtTokenFromConnectIdToken(@Query("source") String source,
                                                      @Query("id_token") String id_token,
                                                      @Query("access_token") String access_token,
                                                      @Query("refresh_token") String refresh_token);

    /**
     * getAccountKitToken posts to this same login_check path with a typed AccountKitTokenRequest.
     * This variant accepts any body object.
     */
    @POST("login_check")
    retrofit2.Call<TokenResponse> getToken(@Body Object obj);

    /**
     * Unlike most profile calls, this is an absolute /api path, so it does not depend on the base
     * URL's path.
     */
    @GET("/api/{language}/profile/me")
    Call<ProfileResponse> getProfileData(@Path("language") String language);

    /**
     * Returns p_2 instead of Call. The Retrofit instance therefore needs a call adapter that can
     * produce p_2, or invoking this method fails.
     */
    @GET("v3/{language}/{platform}/{categoryName}")
    p_2<HomeResponse> getHomeData(@Path("language") String language,
                                  @Path("platform") String platform,
                                  @Path("categoryName") String categoryName);

    /**
     * Needs the same adapter as getHomeData. A null genre is omitted, which leaves a bare
     * filtered-selectors request.
     */
    @GET("v3/{language}/{platform}/{categorySlug}/filtered-selectors")
    p_2<HomeResponse> getFilteredGenreContentsData(@Path("language") String language,
                                                   @Path("platform") String platform,
                                                   @Path("categorySlug") String categorySlug,
                                                   @Query("genre") String genre);

    @GET("v3/{language}/tvio/channel-detail")
    Call<HomeResponse> getLiveTvChannelContentSelectorsData(@Path("language") String language);

    @GET("{language}/tvio/video-detail")
    Call<DetailsVideoModel> getVideoDetailsContentSelectorsData(@Path("language") String language);

    /**
     * The limit of 20 is fixed in the path literal. pageNo is sent unchanged as offset, so any
     * conversion from page to item offset belongs to the caller.
     */
    @GET("{language}/channels/selector/tv-channels?limit=20")
    Call<MoreTvResponse> getMoreTvData(@Path("language") String language, @Query("offset") int pageNo);

    @GET("{language}/channels/{slug}")
    Call<ChannelDetailsResponse> getLiveTvChannelDetailsData(@Path("language") String language, @Path("slug") String slug);

    /**
     * If country is null the query is dropped, and only language and bongoId shape the request.
     */
    @GET("{language}/content/{bongoId}")
    Call<VideoDetailsResponse> getVideoDetailsData(@Path("language") String language, @Path("bongoId") String bongoId, @Query("country") String country);

    /**
     * Retrofit URL-encodes the search text, so spaces or ampersands stay inside the q value
     * instead of splitting the query.
     */
    @GET("{language}/content/search")
    Call<SearchResultsResponse> getContentSearchResults(@Path("language") String language, @Query("q") String searchString, @Query("platform") String platform);

    @GET("{language}/suggest")
    Call<SearchResponse> getSearchSuggestions(@Path("language") String language, @Query("q") String searchString, @Query("platform") String platform);

    /**
     * A POST with a caller-built o_2 body and no language segment. It shares the FavouriteResponse
     * type with no other method here.
     */
    @POST("user/like/content-status")
    Call<FavouriteResponse> getFavouriteStatus(@Body o_2 obj);

    /**
     * The page size is fixed at 10 in the literal, and pageNo is passed straight through as
     * offset.
     */
    @GET("{language}/user/likes?limit=10")
    Call<FavouriteListResponse> getFavouriteData(@Path("language") String language, @Query("offset") int pageNo);

    /**
     * Parameter order does not affect the request, so the body can come first. The live-TV variant
     * below differs only in using the livetv segment and a slug.
     */
    @POST("{language}/content/{bongoID}/like")
    Call<o_2> sendFavoriteStatusForVod(@Body FavoriteRequest obj, @Path("language") String language, @Path("bongoID") String bongoId);

    @POST("{language}/livetv/{slug}/like")
    Call<o_2> sendFavoriteStatusForLiveTv(@Body FavoriteRequest obj, @Path("language") String language, @Path("slug") String slug);

    /**
     * Uses an absolute /api path with language, platform and bongoId as three separate segments.
     */
    @GET("/api/{language}/{platform}/autoplay-suggestion/{bongoId}")
    Call<ContentSelectorResponse> getRecommendedContent(@Path("language") String language, @Path("platform") String platform, @Path("bongoId") String bongoId);

    /**
     * Posts the RatingRequest body to the content's rating path and reads the reply as a
     * RatingResponse.
     */
    @POST("{language}/content/{bongoId}/rating")
    Call<RatingResponse> getRatingData(@Body RatingRequest obj, @Path("language") String language, @Path("bongoId") String bongoId);

    /**
     * No limit is fixed here, unlike filterContentList, so the page size is whatever the server
     * defaults to.
     */
    @GET("{language}/content-selector/{slug}")
    Call<ContentSelectorResponse> getContentSelectorData(@Path("language") String language, @Path("slug") String slug, @Query("offset") int pageNo);

    /**
     * getSubscriptionInfoForProfile calls this same endpoint but maps the reply onto a different
     * model.
     */
    @GET("{language}/user/tvio/subscription-info")
    Call<SubscriptionInfoResponse> getSubscriptionInfo(@Path("language") String language);

    /**
     * Reads the stored position from watchtime/{id}. updateContentCurrentPosition posts to
     * watchtime, and removeFromContinueWatch deletes under the same prefix.
     */
    @GET("watchtime/{id}")
    Call<q_2> getContentPrevPosition(@Path("id") String param);

    @POST("watchtime")
    Call<o_2> updateContentCurrentPosition(@Body Object obj);

    /**
     * Three methods share this packages path. This overload sends type and bongoId, and any null
     * value is omitted.
     */
    @GET("{locale}/tvio/packages")
    Call<List<PackageInfo>> getPackagesPlan(@Path("locale") String locale, @Query("type") String type, @Query("bongoId") String bongoId);

    /**
     * Adds a gateway query. Passing a null gatewayId yields the same request as the three-argument
     * overload.
     */
    @GET("{locale}/tvio/packages")
    Call<List<PackageInfo>> getPackagesPlan(@Path("locale") String locale, @Query("gateway") String gatewayId,  @Query("type") String type, @Query("bongoId") String bongoId);

    /**
     * Sends only the action query, with no type or bongoId, to the same packages path.
     */
    @GET("{locale}/tvio/packages")
    Call<List<PackageInfo>> getSubscribedPlan(@Path("locale") String locale, @Query("action") String action);

    /**
     * Both eligibility checks take an untyped body and reply with EligibilityResponse. They differ
     * only in path.
     */
    @POST("user/check-datapack-status")
    Call<EligibilityResponse> checkDataPackSubscription(@Body Object obj);

    @POST("user/is-eligible-to-watch")
    Call<EligibilityResponse> checkIsUserEligibleToWatch(@Body Object obj);

    /**
     * subscribeUser and upgradeUserPlan share SubscribeRequest and SubscriptionResponse but post
     * to different paths.
     */
    @POST("user/subscribe")
    retrofit2.Call<SubscriptionResponse> subscribeUser(@Body SubscribeRequest obj);

    @POST("user/upgrade")
    Call<SubscriptionResponse> upgradeUserPlan(@Body SubscribeRequest obj);

    /**
     * updateAutoRecurringStatus posts to this same toggle path with an o_2 body and reads the
     * reply as ad.
     */
    @POST("user/toggle-subscription")
    retrofit2.Call<SubscriptionResponse> renewalActivation(@Body RenewalRequest obj);

    /**
     * The platform and the limit of 10 are fixed in the literal, and pageNo becomes offset.
     * getAllHistoryData follows the same pattern.
     */
    @GET("{language}/user/payment-history?platform=tvio&limit=10")
    Call<PagedResponse<PaymentHistoryItem>> getPaymentHistoryList(@Path("language") String language, @Query("offset") int pageNo);

    @GET("{language}/user/history?limit=10&platform=tvio")
    Call<HistoryResponse> getAllHistoryData(@Path("language") String language, @Query("offset") int pageNo);

    /**
     * The trailing slash in the path is kept as written. The EPG request goes in the body, not the
     * query.
     */
    @POST("{language}/catchup/")
    Call<EpgResponse> getEPGItem(@Path("language") String language, @Body EpgRequest obj);

    @GET("{language}/user/tvio/subscription-info")
    Call<SubscriptionInfoForProfileResponse> getSubscriptionInfoForProfile(@Path("language") String language);

    /**
     * The absolute path ignores the base URL path. The parameter named length carries the
     * SplashAppInfo body.
     */
    @POST("/api/android_check_version")
    Call<VersionCheckResponse> getVersionCheckRes(@Body SplashAppInfo length);

    @GET("{language}/user/tv-list")
    Call<MyListTvResponse> getHomeMyListTvGenreTabData(@Path("language") String language);

    @GET("{language}/v2/user/watched-channels")
    Call<WatchedChannelsResponse> getHomeMostWatchedTvGenreTabData(@Path("language") String language);

    /**
     * Takes no language segment. Only bongoId varies under the fixed v2/tvio prefix.
     */
    @GET("v2/tvio/content/{bongoId}/download")
    Call<EpisodeDownloadResponse> getEpisodeDownloadOption(@Path("bongoId") String bongoId);

    /**
     * The create and subscribe calls each take their own request model under the user/ prefix.
     */
    @POST("user/create-3d-customer")
    Call<Create3DSUserResponse> create3DSUser(@Body Create3DSUserRequest create3DSUserRequest);

    @POST("user/subscribe-3d-customer")
    retrofit2.Call<SubscriptionResponse> subscribe3DSUser(@Body Subscribe3DSRequest subscribe3DSRequest);

    /**
     * Language and platform are both path segments, so neither can be left out as a query could.
     */
    @GET("v2/{language}/{platform}/package/lowest")
    Call<LowestPackageResponse> getLowestPackage(@Path("language") String language, @Path("platform") String platform);

    @GET("user/get-customer-detail-from-stripe")
    Call<CardInfoResponse> getUserCardInfo();

    @GET("{language}/content/tvio/promo")
    Call<PromoVideoResponse> getPromoVideoData(@Path("language") String language, @Query("content_id") String contentId);

    /**
     * Sends the WebViewLinkRequest as the body and reads back a WebViewLinkResponse.
     */
    @POST("subscribe/get-payment-url")
    Call<WebViewLinkResponse> getWebViewLinkForPOl(@Body WebViewLinkRequest webViewLinkRequest);

    /**
     * Shares its path with renewalActivation but sends o_2 and reads ad instead of
     * SubscriptionResponse.
     */
    @POST("user/toggle-subscription")
    retrofit2.Call<ad> updateAutoRecurringStatus(@Body o_2 obj);

    /**
     * Overloaded by the scratch-card submitCoupon below, which posts to an absolute /api path with
     * a language segment and a CouponScratchRequest.
     */
    @POST("coupon/submit")
    Call<CouponResponse> submitCoupon(@Body CouponRequest requestBody);

    @Multipart
    @POST("en/profile/me/update-profile-pic")
    retrofit2.Call<UpdateProfilePicResponse> postImage(@Part w.b_2 image);

    /**
     * Each argument fills exactly one segment. Slashes inside ids are percent-encoded, so several
     * ids cannot be spread over extra segments this way.
     */
    @GET("watchtime/{type}/{platform}/{userID}/{ids}")
    Call<BingeWatchPercentage> allBingeContentPercentage(@Path("type") String type,
                                                         @Path("platform") String platform,
                                                         @Path("userID") String userID,
                                                         @Path("ids") String ids);

    /**
     * The value passed as accessToken is sent as the platform query parameter.
     */
    @GET("/api/{language}/binge-watch/{series_parent}")
    Call<BingeSelectorRes> currentBingeContent(@Path("language") String language,
                                               @Path("series_parent") String seriesParentID,
                                               @Query("platform") String accessToken);

    /**
     * The limit of 20 is fixed in the literal. The desc argument becomes the value of the
     * order_by[publication_date] query.
     */
    @GET("/api/{language}/content-selector/{slug}?limit=20")
    Call<BingeSelectorRes> filterContentList(@Path("language") String language,
                                             @Path("slug") String slug,
                                             @Query("offset") int offset,
                                             @Query("order_by[publication_date]") String desc);

    /**
     * A relative path, unlike the absolute /api profile read, with the update request as the body.
     */
    @POST("{language}/profile/me/update")
    Call<o_2> updateProfile(@Body UpdateProfileRequest request,
                            @Path("language") String language);

    /***Zenoct x event start ****/

    @GET("play-event/video-metadata?deviceos=android&age=0&gender=0&city=0")
    Call<Object> triggerZenocxEvent(@Query("ename") String eName, @Query("eval") String eVal,
                                    @Query("videoid") String videoId,
                                    @Query("sessionid") String session, @Query("rand") String rand,
                                    @Query("bitrate") String bitrate,
                                    @Query("subscriberid") String URL,
                                    @Query("language") String LMT,
                                    @Query("devicemake") String deviceMake);
    /***Zenoct x event end ****/


    /**
     * Scratch card coupon redeem api
     **/
    @POST("/api/{language}/scratchcard/redeem")
    Call<CouponScratchResponse> submitCoupon(@Path("language") String language, @Body CouponScratchRequest obj);

    /**
     * This relative path is appended to the base URL, so its notification prefix sits under
     * whatever path the base URL already has.
     */
    @POST("notification/api/v1/device_tokens")
    Call<o_2> saveFBToken(@Body o_2 requestBody);

    /**
     * deleteInfoPath fills a single segment, and any slash inside it is encoded as %2F rather than
     * starting a new segment.
     */
    @DELETE("watchtime/{deleteInfoPath}")
    Call<o_2> removeFromContinueWatch(@Path("deleteInfoPath") String deleteInfoPath);

    /**
     * The body is typed as Object, so its runtime form depends on the converter.
     */
    @GET("user/campaign/is-eligible")
    Call<Object> getClaimStatus();

    /**
     * Both continue-watch calls post an o_2 body under a language segment and read
     * ContinueWatchResponse.
     */
    @POST("{language}/user/remove-from-watch-list")
    Call<ContinueWatchResponse> deleteContent(@Path("language") String language, @Body o_2 requestBody);

    @POST("v2/{language}/user/watch-list")
    Call<ContinueWatchResponse> getContinueWatchData(@Path("language") String language, @Body o_2 obj);

    /**
     * The int queries are primitives, so season, offset and limit are always sent, and here the
     * caller chooses the page size.
     */
    @GET("v2/{language}/tvio/get-episodes/{bongoId}")
    Call<EpisodesResponse> getEpisodes(@Path("language") String language,
                                       @Path("bongoId") String bongoId, @Query("country") String country,
                                       @Query("season") int seasonNo, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pairs with getAccountKitToken, which posts to the same login_check path used by getToken.
     */
    @POST("register")
    Call<AccountKitRegisterResponse> registerAccountKit(@Body AccountKitRegisterRequest obj);

    @POST("login_check")
    Call<TokenResponse> getAccountKitToken(@Body AccountKitTokenRequest obj);

    @Deprecated
    @POST("series-watch")
    Call<o_2> sendSeriesContentInfo(@Body Object obj);

}
