package com.zensazo.android.common.nps.api;

import com.zensazo.android.common.data.BaseData;

import unnamed.DeviceUtils2;
import unnamed.ProviderHolder;

class NpsApi$NpsData extends BaseData {
    private String category;
    private int productId;
    private int projectId;
    private int score;
    private String version;

    /**
     * Project, product, category and version come from the app. Only the score comes from the
     * caller, and the whole object becomes the request body.
     */
    NpsApi$NpsData(int score2) {
        this.projectId = ProviderHolder.getInstance().provider.getProjectId();
        this.productId = ProviderHolder.getInstance().provider.getProductId();
        this.category = ProviderHolder.getInstance().provider.getCategory();
        this.version = DeviceUtils2.getVersionName();
        this.score = score2;
    }
}
