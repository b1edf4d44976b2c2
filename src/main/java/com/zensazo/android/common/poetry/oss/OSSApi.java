/*
 * Sets up per-environment hosts for the poetry storage service, and builds URLs, bucket names and
 * a token call from them. A static block fills the DEV, TST, PRE and OL host sets and builds them.
 * It then attaches a callback that creates the Retrofit OSSStsService against getPrefix(), and
 * registers the sets with HostManager. Every getter reads hostSets.getCurrentHost(), so results
 * follow whichever environment is current. buildGetOSSStsTokenCall uses service, which is assigned
 * only inside that init callback.
 */
package com.zensazo.android.common.poetry.oss;

import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.HostSetsInitCallback;
import unnamed.RetrofitClient;

public class OSSApi implements BaseApi {

    /**
     * Set only by the onInit callback in the static block, and read by buildGetOSSStsTokenCall.
     */
    static OSSStsService service;
    private static HostSets hostSets;

    static {
        // DEV and TST share the test hosts and buckets, while PRE and OL share the production
        // ones. Each key set here is read back by name below, so the names must match. Buckets and
        // storage hosts are plain values: rules with neither switching nor HttpDns.
        EnvironmentHostSetsBuilder dataBuilder = new EnvironmentHostSetsBuilder();
        dataBuilder.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostOneWay("ke", "api-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostOneWay("ke", "api-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostOneWay("ke", "api.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostOneWay("ke", "api.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostDisabled("poetry_audio_bucket", "conan-poetry-audio-test");
        dataBuilder.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostDisabled("poetry_audio_bucket", "conan-poetry-audio-test");
        dataBuilder.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostDisabled("poetry_audio_bucket", "conan-poetry-audio");
        dataBuilder.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostDisabled("poetry_audio_bucket", "conan-poetry-audio");
        dataBuilder.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostDisabled("poetry_audio", "audio-storage-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostDisabled("poetry_audio", "audio-storage-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostDisabled("poetry_audio", "audio-cdn.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostDisabled("poetry_audio", "audio-cdn.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostDisabled("poetry_image_bucket", "conan-poetry-image-test");
        dataBuilder.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostDisabled("poetry_image_bucket", "conan-poetry-image-test");
        dataBuilder.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostDisabled("poetry_image_bucket", "conan-poetry-image-online");
        dataBuilder.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostDisabled("poetry_image_bucket", "conan-poetry-image-online");
        dataBuilder.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostDisabled("poetry_image", "image-storage-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostDisabled("poetry_image", "image-storage-test.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostDisabled("poetry_image", "image-cdn.example");
        dataBuilder.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostDisabled("poetry_image", "image-cdn.example");
        // The host sets must be built before the callback is attached and the sets are registered,
        // since both use this instance.
        hostSets = dataBuilder.build();
        // The service's base URL is taken from getPrefix() when onInit runs, so it reflects the
        // environment that is current at that moment.
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public void onInit() {
                RetrofitClient client = new RetrofitClient();
                service = client.createService(
                        OSSStsService.class,  OSSApi.getPrefix()
                );
            }
        };
        // Class initialisation runs once, so these host sets are added to the shared HostManager a
        // single time.
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    /**
     * Gives the root without a trailing slash, and getPrefix appends the API path to it.
     */
    private static String getRootUrl() {
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("ke");
    }

    public static String getPoetryAudioBucket() {
        return hostSets.getCurrentHost().getHost("poetry_audio_bucket");
    }

    public static String getPoetryAudioUrl(String dir) {
        // With the OL set, getPoetryAudioUrl("a/b.mp3") gives httpsScheme +
        // "audio-cdn.example/a/b.mp3", because dir is appended after one "/".
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("poetry_audio") + "/" + dir;
    }

    public static String getPoetryImageBucket() {
        // With DEV or TST this returns "conan-poetry-image-test", and with PRE or OL it returns
        // "conan-poetry-image-online".
        return hostSets.getCurrentHost().getHost("poetry_image_bucket");
    }

    public static String getPoetryImageUrl(String dir) {
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("poetry_image") + "/" + dir;
    }

    public static String getPrefix() {
        // Ends in "/" so Retrofit resolves "sts" beneath it. With the OL set, this gives
        // httpsScheme + "api.example/vallenix-oss-server/api/sts".
        return getRootUrl() + "/vallenix-oss-server/api/";
    }

    /**
     * Wraps the Retrofit call for GET sts with bucket and key as query parameters; service must
     * already have been created by onInit.
     */
    public static IdentityApiCall<OSSStsToken> buildGetOSSStsTokenCall(String bucket, String key) {
        return new IdentityApiCall<OSSStsToken>(service.getOSSStsToken(bucket, key));
    }

}
