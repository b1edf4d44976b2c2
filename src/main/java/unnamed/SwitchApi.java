/*
 * Fetches the switch configuration as raw JSON and saves it to one of two stores. When
 * isLocalSwitch is true it goes to the no-login switch, otherwise to ConfigManager under the fixed
 * type -1. getResult reads from the same store the result is saved to, and subclasses override
 * isLocalSwitch to pick the store.
 */
package unnamed;

import com.vallenix.android.common.exception.DecodeResponseException;
import com.google.gson.JsonObject;

public class SwitchApi extends BaseApi<Void, JsonObject> implements ResultHandler {
    private int type;

    public SwitchApi() {
        super(ApeEnvironment.getSwitchUrl(-1), (Void) null);
        this.type = -1;
    }

    @Override
    public Object getResult() {
        return buildSwitchJson();
    }

    @Override
    protected final Object decodeResponse(JsonObject jsonObject) throws DecodeResponseException {
        return jsonObject;
    }

    @Override
    public final void handleResult(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        if (isLocalSwitch()) {
            NoLoginConfig.setNoLoginSwitch(jsonObject);
        } else {
            ConfigManager.saveConfig(jsonObject, this.type);
        }
    }

    public JsonObject buildSwitchJson() {
        return isLocalSwitch() ? NoLoginConfig.getNoLoginSwitch() : ConfigManager.getConfig(this.type);
    }

    public boolean isLocalSwitch() {
        return false;
    }

	@Override
    protected final String getApiName() {
        return "GetSwitchApi";
    }
}
