/*
 * Base data object that serializes itself to JSON through two helpers and counts as valid unless a
 * subclass overrides isValid.
 */
package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;

import unnamed.GsonProvider;
import unnamed.JsonUtils;

public class BaseData implements IJsonable {

    @Override
    public String writeJson() {
        return JsonUtils.toJson(this);
    }

    public String printJson() {
        return GsonProvider.getGson().toJson(this);
    }

    public boolean isValid() {
        return true;
    }
}
