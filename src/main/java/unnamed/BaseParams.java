package unnamed;

import com.zensazo.android.common.data.BaseData;

/**
 * Base of the query parameters of a BaseApi.
 */
public class BaseParams extends BaseData {
}
