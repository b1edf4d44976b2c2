package unnamed;

import android.text.TextUtils;

import com.vallenix.frog.v2.protobuf.Frog$Header;
import com.vallenix.frog.v2.protobuf.Frog$KeyValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device and user fields sent with every log entry. Entries whose headers are equal share one
 * upload request.
 */
public final class FrogHeader {
    final long userId;
    final int device;
    final String deviceId;
    final String osVersion;
    final String appVersion;
    final String model;
    final String manufacturer;
    final String operator;
    final String phoneNumber;
    final double screenSize;
    final double screenWidth;
    final double screenHeight;
    final String imei;
    public final Map<String, String> extensions = new HashMap<>();

    public FrogHeader(long userId, String deviceId, String osVersion, String appVersion, String model, String manufacturer, String operator, String phoneNumber, double screenSize, double screenWidth, double screenHeight, String imei) {
        this.userId = userId;
        // This constructor always sets device to 2. The JSON constructor takes whatever value was
        // stored.
        device = 2;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.model = model;
        this.manufacturer = manufacturer;
        this.operator = operator;
        this.phoneNumber = phoneNumber;
        this.screenSize = screenSize;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.imei = imei;
    }

    /**
     * Reads the layout written by FrogItemImpl.toJson. userId, device, the three screen values and
     * "extensions" are required and throw JSONException when absent. The string fields fall back
     * to an empty string.
     */
    public FrogHeader(JSONObject jSONObject) throws JSONException {
        userId = jSONObject.getLong("userId");
        device = jSONObject.getInt("device");
        // toJson drops null strings, because JSONObject.put with a null value removes the key. So
        // a null field reads back here as an empty string, and toHeader no longer throws on it.
        deviceId = jSONObject.optString("deviceId");
        osVersion = jSONObject.optString("osVersion");
        appVersion = jSONObject.optString("appVersion");
        model = jSONObject.optString("model");
        manufacturer = jSONObject.optString("manufacturer");
        operator = jSONObject.optString("operator");
        phoneNumber = jSONObject.optString("phoneNumber");
        screenSize = jSONObject.getDouble("screenSize");
        screenWidth = jSONObject.getDouble("screenWidth");
        screenHeight = jSONObject.getDouble("screenHeight");
        imei = jSONObject.optString("imei");
        JSONObject extensionsJson = jSONObject.getJSONObject("extensions");
        Iterator<String> keys = extensionsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every extension value is read back as a string.
            extensions.put(key, extensionsJson.optString(key));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrogHeader)) {
            return false;
        }
        FrogHeader obj2 = (FrogHeader) obj;
        // TextUtils.equals treats two nulls as equal.
        if (userId != obj2.userId || !TextUtils.equals(appVersion, obj2.appVersion) || device != obj2.device || !TextUtils.equals(deviceId, obj2.deviceId) || !TextUtils.equals(osVersion, obj2.osVersion)) {
            return false;
        }
        if (!TextUtils.equals(model, obj2.model)) {
            return false;
        }
        // The screen values are compared with ==, so a NaN never matches, and 0.0 matches -0.0.
        if (TextUtils.equals(manufacturer, obj2.manufacturer) && TextUtils.equals(operator, obj2.operator) && TextUtils.equals(phoneNumber, obj2.phoneNumber) && screenSize == obj2.screenSize && screenWidth == obj2.screenWidth && screenHeight == obj2.screenHeight) {
            // only this header's extension keys are compared
            for (String key : extensions.keySet()) {
                if (!TextUtils.equals(extensions.get(key), obj2.extensions.get(key))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the protobuf header. A null string field throws NullPointerException, the same as the
     * generated setters would.
     */
    public final Frog$Header toHeader() {
        HeaderBuilder newNessage = Frog$Header.newBuilder()
                .setUserId(userId)
                .setDevice(device);
        // string fields are written straight into the builder, with the generated setters' null checks
        if (deviceId == null) {
            throw new NullPointerException();
        }
        // The bit marks the field as set. Without it the field stays unset in the built message.
        newNessage.bitField |= 4;
        newNessage.deviceId = deviceId;
        newNessage.onChanged();
        if (osVersion == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 8;
        newNessage.osVersion = osVersion;
        newNessage.onChanged();
        if (appVersion == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x10;
        newNessage.appVersion = appVersion;
        newNessage.onChanged();
        if (model == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x20;
        newNessage.model = model;
        newNessage.onChanged();
        if (manufacturer == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x40;
        newNessage.manufacturer = manufacturer;
        newNessage.onChanged();
        if (operator == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x80;
        newNessage.operator = operator;
        newNessage.onChanged();
        if (phoneNumber == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x100;
        newNessage.phoneNumber = phoneNumber;
        newNessage.onChanged();
        newNessage = newNessage
                .setScreenSize(screenSize)
                .setScreenWidth(screenWidth)
                .setScreenHeight(screenHeight);
        if (imei == null) {
            throw new NullPointerException();
        }
        newNessage.bitField |= 0x1000;
        newNessage.imei = imei;
        newNessage.onChanged();
        // Each extension becomes one KeyValue, in the map's iteration order.
        for (Map.Entry<String, String> entry : extensions.entrySet()) {
            Frog$KeyValue build = Frog$KeyValue.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build();
            // The list is used when no nested builder exists. Otherwise the value goes through the
            // builder.
            if (newNessage.keyValuesBuilder == null) {
                if (build == null) {
                    throw new NullPointerException();
                }
                newNessage.ensureKeyValuesMutable();
                newNessage.keyValues.add(build);
                newNessage.onChanged();
            } else {
                newNessage.keyValuesBuilder.addMessage(build);
            }
        }
        return newNessage.build();
    }
}
