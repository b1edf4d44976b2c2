/*
 * Builds calls for recitation reports, recited-poetry lists, share info, report merging and recite
 * statistics, and also builds avatar image URLs. Class loading registers a host set whose init
 * callback, PoetryReciteServiceInit, creates reportService and statService from getReportPrefix
 * and getStatPrefix. The builders dereference those fields, so both must be set before any builder
 * runs. Both prefixes share one root taken from the current host.
 */
package com.zensazo.android.common.poetry.api;

import android.support.annotation.NonNull;

import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;
import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.poetry.data.ShareInfo;

import java.util.List;
import java.util.Map;

import unnamed.AppState;
import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.StringUtils;
import unnamed.ThemeDrawableRes;

public class PoetryReciteApi implements BaseApi
{
    private static HostSets hostSets;
    static ReciteReportService reportService;
    static ReciteStatService statService;

    static
    {
        hostSets = new EnvironmentHostSetsBuilder().configure().build();
        hostSets.initCallback = new PoetryReciteServiceInit();
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl()
    {
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("conan");
    }

    public static String getReportPrefix()
    {
        return (new StringBuilder()).append(getRootUrl()).append("/conan-poetry-report/android/").toString();
    }

    public static IdentityApiCall<Report> buildUploadReportCall(@NonNull Report report)
    {
        return new IdentityApiCall<>(reportService.uploadReport(report));
    }

    /**
     * The int argument fills the reportId path segment. buildDeleteReportCall and
     * buildGetShareInfoCall use it the same way, buildListRecitedPoetry sends it as userId, and
     * buildMergeReportCall sends it as the fromUserId query value.
     */
    public static IdentityApiCall<Report> buildGetReportCall(int i)
    {
        return new IdentityApiCall<>(reportService.getReport(i));
    }

    public static IdentityApiCall<Void> buildDeleteReportCall(int i)
    {
        return new IdentityApiCall<>(reportService.deleteReport(i));
    }

    public static IdentityApiCall<List<Integer>> buildListRecitedPoetry(int i)
    {
        return new IdentityApiCall<>(reportService.listRecitedPoetry(i));
    }

    public static IdentityApiCall<ShareInfo> buildGetShareInfoCall(int i)
    {
        return new IdentityApiCall<>(reportService.getShareInfo(i));
    }

    public static IdentityApiCall<Void> buildMergeReportCall(int i)
    {
        return new IdentityApiCall<>(reportService.mergeReport(i));
    }

    public static String getStatPrefix()
    {
        return (new StringBuilder()).append(getRootUrl()).append("/conan-poetry-stat/android/").toString();
    }

    /**
     * The id list is joined with "," into the single poetryIds query value. The reply maps integer
     * keys to integer values.
     */
    public static IdentityApiCall<Map<Integer, Integer>> buildGetReciteStatCall(List<Integer> list)
    {
        return new IdentityApiCall<>(statService.getReciteStat(StringUtils.join(list, ",")));
    }

    public static String getAvatarUrl(String s)
    {
        // The image is requested at the intrinsic width of the default-avatar drawable from the
        // current app resources. The final true is passed to ApeGalleryApi as it stands.
        return ApeGalleryApi.getPublicImageUrl(s, AppState.getAppResources().getDrawable(ThemeDrawableRes.ape_icon_default_avatar).getIntrinsicWidth(), true);
    }
}
