/*
 * Builds Retrofit calls for the poetry community backend and for its banner endpoint, each wrapped
 * in an IdentityApiCall. A static block registers a host set with HostManager. The callback on
 * that host set creates both Retrofit services from the current "conan" host, and the community
 * service uses a Gson with custom adapters for Work and MessageContent. The static build methods
 * read the shared service fields, so they depend on that callback having run. Each build method
 * returns a new wrapper around one Retrofit Call that has not been executed yet. Paged lists pass
 * a time and id cursor with the fixed LIMIT.
 */
package com.vallenix.android.zebripoetry.community.api;

import com.vallenix.android.zebripoetry.community.data.Banner;
import com.vallenix.android.zebripoetry.community.data.Comment;
import com.vallenix.android.zebripoetry.community.data.CommentInfo;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.LikeInfo;
import com.vallenix.android.zebripoetry.community.data.Message;
import com.vallenix.android.zebripoetry.community.data.MessageContent;
import com.vallenix.android.zebripoetry.community.data.MessageNotification;
import com.vallenix.android.zebripoetry.community.data.UserInfo;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.HostSetsInitCallback;
import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.MessageContentDeserializer;
import unnamed.RetrofitClient;
import unnamed.WorkJsonAdapter;

public class CommunityApi implements BaseApi {

    /**
     * Passed only to the community service, so Work and MessageContent in its responses are parsed
     * with these adapters; bannerService is created without it.
     */
    static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Work.class, new WorkJsonAdapter())
            .registerTypeAdapter(MessageContent.class, new MessageContentDeserializer())
            .create();
    /**
     * Stays null until onInit runs; every build method except buildListBannerCall dereferences it.
     */
    static CommunityApi.Service service;

    /**
     * Page size sent as limit by every paged call; listPoetrySelectedFeed and listBanner send no
     * limit.
     */
    private static final int LIMIT = 15;
    /**
     * Built when the class loads; getRootUrl reads its current host every time it is called.
     */
    private static HostSets hostSets = new EnvironmentHostSetsBuilder().configure().build();

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public void onInit() {
                // Both services are created again each time this callback runs, and each takes its
                // base URL from whatever host is current at that moment.
                service = new RetrofitClient()
                        .createService(CommunityApi.Service.class, CommunityApi.getPrefix(), gson);
                bannerService = new RetrofitClient()
                        .createService(CommunityApi.BannerService.class, CommunityApi.getBannerPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        // Scheme plus the host registered under the "conan" key; both prefixes are built on this
        // root.
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("conan");
    }

    public static String getPrefix() {
        // The trailing slash lets Retrofit resolve the relative paths below under this prefix; for
        // example, deleteFeed(42) targets the prefix plus "feeds/42".
        return getRootUrl() + "/conan-poetry-community/android/";
    }

    interface Service {
        @POST("feeds")
        Call<Void> postFeed(@Body Feed feed);

        @DELETE("feeds/{feedId}")
        Call<Void> deleteFeed(@Path("feedId") long feedId);

        /**
         * cursorTime and cursorId are sent together as one cursor, and limit is filled in by the
         * build methods.
         */
        @GET("feeds/selected")
        Call<List<Feed>> listSelectedFeed(@Query("cursorTime") long cursorTime, @Query("cursorId") long cursorId, @Query("limit") int limit);

        @GET("feeds/latest")
        Call<List<Feed>> listLatestFeed(@Query("cursorTime") long cursorTime, @Query("cursorId") long cursorId, @Query("limit") int limit);

        @GET("feeds/recitation-work/selected")
        Call<List<Feed>> listPoetrySelectedFeed(@Query("poetryId") int poetryId);


        @GET("feeds/{feedId}/comments")
        Call<CommentInfo> getFeedCommentInfo(@Path("feedId") long feedId, @Query("cursorTime") long cursorTime, @Query("cursorId") long cursorId, @Query("limit") int limit);

        @POST("comments")
        Call<Void> postComment(@Body Comment comment);

        @DELETE("comments/{commentId}")
        Call<Void> deleteComment(@Path("commentId") long commentId);


        @POST("feeds/{feedId}/like")
        Call<Void> postLike(@Path("feedId") long feedId);

        /**
         * Unlike uses DELETE on its own "unlike" path, while postLike and getLikeInfo share the
         * "like" path with different methods.
         */
        @DELETE("feeds/{feedId}/unlike")
        Call<Void> deleteLike(@Path("feedId") long feedId);

        @GET("feeds/{feedId}/like")
        Call<LikeInfo> getLikeInfo(@Path("feedId") long feedId, @Query("cursorTime") long cursorTime, @Query("cursorId") long cursorId, @Query("limit") int limit);


        @GET("users/{userId}/user-info")
        Call<UserInfo> getUserInfo(@Path("userId") int userId);

        /**
         * Takes two cursor pairs, one for time and id and one for report time and report id; all
         * four are passed through unchanged.
         */
        @GET("users/{userId}/feeds")
        Call<List<Feed>> listUserFeed(@Path("userId") int userId,
                                      @Query("cursorTime") long cursorTime,
                                      @Query("cursorId") long cursorId,
                                      @Query("cursorReportTime") long cursorReportTime,
                                      @Query("cursorReportId") long cursorReportId,
                                      @Query("limit") int limit);

        @GET("messages/notification")
        Call<MessageNotification> getMessageNotification();

        /**
         * readIncluded is sent as a query flag next to the cursor and limit.
         */
        @GET("messages")
        Call<List<Message>> listMessage(@Query("cursorTime") long cursorTime,
                                        @Query("cursorId") long cursorId,
                                        @Query("limit") int limit,
                                        @Query("readIncluded") boolean readIncluded);

    }

    public static IdentityApiCall<Void> buildPostFeedCall(Feed feed) {
        // Only builds and wraps the call; nothing is sent until the wrapper runs it.
        return new IdentityApiCall<>(service.postFeed(feed));
    }

    public static IdentityApiCall<Void> buildDeleteFeedCall(long feedId) {
        return new IdentityApiCall<>(service.deleteFeed(feedId));
    }

    public static IdentityApiCall<List<Feed>> buildListSelectedFeedCall(long cursorTime, long cursorId) {
        return new IdentityApiCall<>(service.listSelectedFeed(cursorTime, cursorId, LIMIT));
    }

    public static IdentityApiCall<List<Feed>> buildListLatestFeedCall(long cursorTime, long cursorId) {
        return new IdentityApiCall<>(service.listLatestFeed(cursorTime, cursorId, LIMIT));
    }

    public static IdentityApiCall<List<Feed>> buildListPoetrySelectedFeed(int poetryId) {
        return new IdentityApiCall<>(service.listPoetrySelectedFeed(poetryId));
    }

    /**
     * Comments are paged per feed with the same cursor pair and LIMIT as the feed lists.
     */
    public static IdentityApiCall<CommentInfo> buildGetFeedCommentInfo(long feedId, long cursorTime, long cursorId) {
        return new IdentityApiCall<>(service.getFeedCommentInfo(feedId, cursorTime, cursorId, LIMIT));
    }

    public static IdentityApiCall<Void> buildPostComment(Comment comment) {
        return new IdentityApiCall<>(service.postComment(comment));
    }

    public static IdentityApiCall<Void> buildDeleteComment(long commentId) {
        return new IdentityApiCall<>(service.deleteComment(commentId));
    }

    public static IdentityApiCall<Void> buildPostLike(long feedId) {
        return new IdentityApiCall<>(service.postLike(feedId));
    }

    public static IdentityApiCall<Void> buildDeleteLike(long feedId) {
        return new IdentityApiCall<>(service.deleteLike(feedId));
    }

    public static IdentityApiCall<LikeInfo> buildGetLikeInfo(long feedId, long cursorTime, long cursorId) {
        return new IdentityApiCall<>(service.getLikeInfo(feedId, cursorTime, cursorId, LIMIT));
    }

    public static IdentityApiCall<UserInfo> buildGetUserInfo(int userId) {
        return new IdentityApiCall<>(service.getUserInfo(userId));
    }

    public static IdentityApiCall<List<Feed>> buildListUserFeed(int userId,
                                                                long cursorTime,
                                                                long cursorId,
                                                                long cursorReportTime,
                                                                long cursorReportId) {
        // The two cursor pairs are forwarded in the same order that the Service method declares
        // them.
        return new IdentityApiCall<>(service.listUserFeed(userId, cursorTime, cursorId, cursorReportTime, cursorReportId, LIMIT));
    }

    public static IdentityApiCall<MessageNotification> buildGetMessageNotification() {
        return new IdentityApiCall<>(service.getMessageNotification());
    }

    public static IdentityApiCall<List<Message>> buildListMessage(long cursorTime, long cursorId, boolean readIncluded) {
        return new IdentityApiCall<>(service.listMessage(cursorTime, cursorId, LIMIT, readIncluded));
    }

    /**
     * Assigned in the same onInit as service and null before it runs, so buildListBannerCall has
     * the same precondition.
     */
    static CommunityApi.BannerService bannerService;

    public static String getBannerPrefix() {
        // Same root, different path; listBanner resolves to this prefix plus "banners".
        return getRootUrl() + "/conan-banner/android/";
    }

    public static IdentityApiCall<List<Banner>> buildListBannerCall() {
        return new IdentityApiCall<>(bannerService.listBanner());
    }

    interface BannerService {
        @GET("banners")
        Call<List<Banner>> listBanner();
    }
}
