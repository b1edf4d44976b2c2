package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface UploadCallback<T1 extends ToggleState, T2 extends Entity> {
    void onFailure(ClientException clientException, ServiceException serviceException);

    void onSuccess();
}
