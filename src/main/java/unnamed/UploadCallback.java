/*
 * Upload outcome callback; failure carries the OSS SDK's client and service exceptions, and
 * neither method uses the type parameters.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSResult;

public interface UploadCallback<T1 extends ToggleState, T2 extends OSSResult> {
    void onFailure(ClientException clientException, ServiceException serviceException);

    void onSuccess();
}
