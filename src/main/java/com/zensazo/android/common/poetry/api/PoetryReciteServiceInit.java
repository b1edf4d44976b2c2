/*
 * Init callback for PoetryReciteApi's host set. onInit builds reportService and statService with
 * two separate RetrofitClient instances, each bound to its own prefix, so report paths and
 * statistics paths resolve under different base paths.
 */
package com.zensazo.android.common.poetry.api;

import unnamed.HostSetsInitCallback;
import unnamed.RetrofitClient;

final class PoetryReciteServiceInit
    implements HostSetsInitCallback
{

    @Override
    public final void onInit()
    {
        PoetryReciteApi.reportService = (new RetrofitClient()).createService(ReciteReportService.class, PoetryReciteApi.getReportPrefix());
        PoetryReciteApi.statService = (new RetrofitClient()).createService(ReciteStatService.class, PoetryReciteApi.getStatPrefix());
    }

    PoetryReciteServiceInit()
    {
    }
}
