/*
 * Builds Retrofit calls that list poetry articles and authors, each wrapped in IdentityApiCall.
 * Loading the class builds a host set, attaches PoetryServiceInit as its init callback and adds it
 * to HostManager's host sets. PoetryServiceInit assigns service from getPrefix, and both builders
 * dereference service, so service must be assigned before either builder runs.
 */
package com.zensazo.android.common.poetry.api;

import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;

import java.util.List;

import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;

public abstract class PoetryApi implements BaseApi
{
    private static HostSets hostSets;
    static PoetryService service;

    static
    {
        hostSets = new EnvironmentHostSetsBuilder().configure().build();
        hostSets.initCallback = new PoetryServiceInit();
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl()
    {
        // The root is rebuilt on every call from the current host's "conan" entry, so a change of
        // host shows up in later prefixes.
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("conan");
    }

    public static String getPrefix()
    {
        // The prefix ends in a slash and is the value PoetryServiceInit hands to createService.
        return (new StringBuilder()).append(getRootUrl()).append("/conan-poetry/android/").toString();
    }

    public static IdentityApiCall<List<Article>> buildListArticleCall()
    {
        return new IdentityApiCall<>(service.listArticle());
    }

    public static IdentityApiCall<List<Author>> buildListAuthorCall()
    {
        return new IdentityApiCall<>(service.listAuthor());
    }
}
