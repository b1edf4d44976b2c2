/*
 * Share-info request: the caller supplies the URL and parameters, and JsonUtils maps the response
 * JSON straight onto a ShareInfo object. getApiName reports "GetShareInfoApi".
 */
package unnamed;

import com.vallenix.android.common.exception.DecodeResponseException;
import com.google.gson.JsonObject;
import com.zensazo.android.common.share.data.ShareInfo;

public final class ShareInfoApi extends BaseApi<ShareInfoParams, ShareInfo> implements ApiInterface {
    @Override
    protected final Object decodeResponse(JsonObject jsonObject) throws DecodeResponseException {
        return JsonUtils.fromJson(jsonObject, ShareInfo.class);
    }

    public ShareInfoApi(String str, ShareInfoParams shareInfoParams) {
        super(str, shareInfoParams);
    }

	@Override
    protected final String getApiName() {
        return "GetShareInfoApi";
    }
}
