/*
 * Init callback for PoetryApi's host set. It creates PoetryApi.service from a new RetrofitClient
 * bound to PoetryApi.getPrefix, so the prefix follows the host that is current when onInit runs.
 */
package com.zensazo.android.common.poetry.api;

import unnamed.HostSetsInitCallback;
import unnamed.RetrofitClient;

final class PoetryServiceInit
    implements HostSetsInitCallback
{

    @Override
    public final void onInit()
    {
        PoetryApi.service = (new RetrofitClient()).createService(PoetryService.class, PoetryApi.getPrefix());
    }

    PoetryServiceInit()
    {
    }
}
