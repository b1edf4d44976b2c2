/*
 * Builds calls for a feedback service that lists, creates, reads and updates a user's feedback
 * topics, and uploads an image attachment. A static initializer registers a host set with the host
 * manager. When that set's init callback fires, it creates the two Retrofit services against URLs
 * built from the current "ape" host. Each build method wraps a Retrofit call in an
 * IdentityApiCall, and the topic calls take the user id from the feedback config at build time.
 * Both services stay null until onInit runs, so the build methods depend on the host set having
 * been initialized first.
 */
package com.zensazo.android.common.feedback.api;

import com.zensazo.android.common.feedback.data.Order;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.feedback.data.UserFeedbackTopic;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;
import com.zensazo.android.common.network.util.MediaTypeUtils;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import unnamed.FeedbackConfigHolder;
import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;

public abstract class FeedbackApi implements BaseApi {
    /**
     * Host set configured with the ape and gallery hosts; its current host supplies the root URL,
     * so the service URLs follow whichever host is current when onInit runs.
     */
    private static HostSets hostSets = new HostSetsConfig()
            .setApeHosts()
            .setGalleryHosts()
            .toHostSets();
    /**
     * Assigned only inside onInit; shared by every build method.
     */
    static Service service;
    static UploadImageService uploadImageService;

    static {
        // The callback is attached before the set is handed to the host manager, so it is in place
        // whenever the manager initializes the set.
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                // Topic endpoints resolve under the users/ prefix and the upload endpoint one
                // level up; with root R that gives R/ape-kf/android/users/ and R/ape-kf/android/.
                service = new RetrofitClient().createService(Service.class, getApeKfUserPrefix());
                uploadImageService = new RetrofitClient().createService(UploadImageService.class, getApeKfPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("ape");
    }

    static String getApeKfPrefix() {
        // The trailing slash lets Retrofit resolve relative paths such as attachments and
        // {userId}/feedbacks under this prefix.
        return getRootUrl() + "/ape-kf/android/";
    }

    static String getApeKfUserPrefix() {
        return getApeKfPrefix() + "users/";
    }

    public static IdentityApiCall<List<UserFeedbackTopic>> buildListFeedbackCall() {
        // The user id is read when the call is built, not when it is executed.
        return new IdentityApiCall<>(service.listFeedback(getUserId()));
    }

    public static IdentityApiCall<UserFeedbackTopic> buildCreateFeedbackCall(Order body) {
        return new IdentityApiCall<>(service.createFeedback(getUserId(), body));
    }

    public static IdentityApiCall<Order> buildGetFeedbackTopicDetailCall(long topicId) {
        return new IdentityApiCall<>(service.getFeedbackTopicDetail(getUserId(), topicId));
    }

    public static IdentityApiCall<Order> buildUpdateFeedbackCall(long topicId, UserFeedbackComment body) {
        return new IdentityApiCall<>(service.updateFeedback(getUserId(), topicId, body));
    }

    private static Integer getUserId() {
        return FeedbackConfigHolder.getInstance().config.getUserId();
    }

    public static IdentityApiCall<UserFeedbackComment.UserFeedbackCommentAttachment> buildUploadImageCall(File image) {
        // Sends the file as a multipart form part named attachment, keeping the file's own name as
        // the filename and the image media type as the content type.
        RequestBody requestFile =
                RequestBody.create(MediaTypeUtils.imageType, image);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("attachment", image.getName(), requestFile);
        return new IdentityApiCall<>(uploadImageService.uploadImage(body));
    }

    interface Service {
        @GET("{userId}/feedbacks")
        Call<List<UserFeedbackTopic>> listFeedback(@Path("userId") Integer userId);

        @POST("{userId}/feedbacks")
        Call<UserFeedbackTopic> createFeedback(@Path("userId") Integer userId, @Body Order order);

        @GET("{userId}/feedbacks/{topicId}")
        Call<Order> getFeedbackTopicDetail(@Path("userId") Integer userId, @Path("topicId") long topicId);

        @PUT("{userId}/feedbacks/{topicId}")
        Call<Order> updateFeedback(@Path("userId") Integer userId, @Path("topicId") long topicId, @Body UserFeedbackComment comment);
    }

    interface UploadImageService {
        @Multipart
        @POST("attachments")
        Call<UserFeedbackComment.UserFeedbackCommentAttachment> uploadImage(@Part MultipartBody.Part attachment);
    }
}
