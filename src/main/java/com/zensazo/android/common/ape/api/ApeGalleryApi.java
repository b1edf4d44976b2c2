/*
 * Builds gallery URLs and Retrofit calls that upload images and resources and fetch resources over
 * HTTPS. At class load a set of gallery hosts is registered with HostManager. Its init callback
 * creates the Retrofit service against getPrefix, so URLs and calls resolve against the currently
 * selected gallery host. URL getters compute the host on every call. The build methods go through
 * the static service instead, which is assigned only inside that callback, so the callback must
 * have run before any call is built.
 */
package com.zensazo.android.common.ape.api;

import com.zensazo.android.common.ape.data.ImageMeta;
import com.zensazo.android.common.ape.data.ResourceMeta;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;
import com.zensazo.android.common.network.util.MediaTypeUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.HostSetsInitCallback;
import unnamed.RetrofitClient;
import unnamed.UrlParams;

public class ApeGalleryApi implements BaseApi {

    /**
     * Assigned only in the init callback below, and stays null until that callback has run.
     */
    static Service service;

    private static HostSets hostSets = new HostSetsConfig()
            .setGalleryHosts()
            .toHostSets();

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                // Each onInit builds a new service from the current host, so the service base URL
                // follows the host chosen at that moment.
                service = new RetrofitClient(
                        RetrofitClient.buildClient()
                ).createService(
                        Service.class,
                        getPrefix()
                );
            }
        };
        // The callback is attached before registration, so it is already present when the set is
        // handed to HostManager.
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    public static String getRootUrl() {
        return SecureHttpClients.httpsScheme +
                hostSets.getCurrentHost().getHost("gallery");
    }

    public static String getPrefix() {
        // The trailing slash matters because Retrofit resolves the relative paths in Service, such
        // as "images", under this prefix, giving root + "/android/ape/images".
        return getRootUrl() + "/android/ape/";
    }

    //**********
    //  Images
    //**********
    public static String getPublicImagePrefix() {
        return getPrefix() + "images";
    }

    // [GET] public
    public static String getPublicImageUrl(String id) {
        // For id "abc" this yields root + "/android/ape/images/abc".
        return String.format("%s/%s", getPublicImagePrefix(),
                id);
    }

    public static String getPublicImageUrl(String id, int size, boolean crop) {
        // Square variant where width and height both take size, so size 200 asks for 200 by 200.
        return getPublicImageUrl(id, size, size, crop);
    }

    public static String getPublicImageUrl(String id, int width, int height, boolean crop) {
        return UrlParams.addSizeParams(getPublicImageUrl(id), width, height, crop);
    }

    // [POST] public
    public static IdentityApiCall<ImageMeta> buildUploadPublicImageCall(File imageFile) {
        // Sent as the multipart field "image", with the file's own name as the filename.
        RequestBody requestFile = RequestBody.create(MediaTypeUtils.UPLOAD_FILE, imageFile);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
        return new IdentityApiCall<ImageMeta>(
                service.uploadPublicImage(part));
    }

    public static IdentityApiCall<ImageMeta> buildUploadPublicImageCall(
            final InputStream stream) {
        // A stream has no file name, so the part uses "image" as both the field name and the
        // filename.
        MultipartBody.Part part =
                MultipartBody.Part.createFormData(
                        "image", "image", new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                return MediaTypeUtils.UPLOAD_FILE;
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                                // Copies the stream into the request in 4096-byte chunks until
                                // read returns -1; contentLength keeps the RequestBody default of
                                // -1, which means the length is unknown.
                                byte[] buffer = new byte[4096];
                                int read;
                                while ((read = stream.read(buffer)) != -1) {
                                    sink.write(buffer, 0, read);
                                }
                            }
                        });

        return new IdentityApiCall<ImageMeta>(
                service.uploadPublicImage(part));
    }

    //*************
    //  Resources
    //*************
    public static String getPublicResourcePrefix() {
        return getPrefix() + "resources";
    }

    // [GET] public
    public static String getPublicResourceUrl(String id) {
        // For id "r1" this is root + "/android/ape/resources/r1".
        return getPublicResourcePrefix() + "/" + id;
    }

    // [POST] public
    public static String uploadPublicResourceUrl() {
        // Uploads go to the resource prefix itself, which is the POST "resources" endpoint in
        // Service.
        return getPublicResourcePrefix();
    }

    public static IdentityApiCall<ResponseBody> buildGetPublicResourceCall(String resourceId) {
        return new IdentityApiCall<ResponseBody>(
                service.getPublicResource(resourceId));
    }

    public static IdentityApiCall<ResourceMeta> buildUploadPublicResourceCall(
            File resourceFile) {
        RequestBody requestFile = RequestBody.create(MediaTypeUtils.UPLOAD_FILE, resourceFile);
        // The field name here is "resource", not "image".
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("resource", resourceFile.getName(), requestFile);
        return new IdentityApiCall<ResourceMeta>(
                service.uploadPublicResource(part));
    }

    static interface Service {
        @Multipart
        @POST("images")
        Call<ImageMeta> uploadPublicImage(
                @Part MultipartBody.Part part
        );

        @Multipart
        @POST("resources")
        Call<ResourceMeta> uploadPublicResource(
                @Part MultipartBody.Part part
        );

        @Streaming
        @GET("resources/{resourceId}")
        Call<ResponseBody> getPublicResource(
                @Path("resourceId") String resourceId
        );
    }
}
