/*
 * Holds device and user metadata attached to each log item, plus a mutable extensions map. It is
 * built either from explicit values or from the JSON that FrogItemImpl.toJson writes. equals
 * compares it field by field so HttpFrogUploader can group items sharing a header. toHeader
 * converts it to the protobuf Frog.Header sent on upload.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.frog.v2.protobuf.Frog;
import com.vallenix.frog.v2.protobuf.Frog.Header.HeaderBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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
        // Headers built from values always carry device 2; the JSON constructor reads whatever was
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
     * userId, device, the three screen values and extensions are required, and getLong, getInt,
     * getDouble or getJSONObject throw JSONException when they are missing. String fields use
     * optString, which gives "" when a key is absent. Because JSONObject.put drops null values, a
     * null field written by toJson comes back as "".
     */
    public FrogHeader(JSONObject jSONObject) throws JSONException {
        userId = jSONObject.getLong("userId");
        device = jSONObject.getInt("device");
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
            extensions.put(key, extensionsJson.optString(key));
        }
    }

    /**
     * Compares every field except imei; extensions are compared by content.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrogHeader)) {
            return false;
        }
        FrogHeader obj2 = (FrogHeader) obj;
        if (userId != obj2.userId || !TextUtils.equals(appVersion, obj2.appVersion) || device != obj2.device || !TextUtils.equals(deviceId, obj2.deviceId) || !TextUtils.equals(osVersion, obj2.osVersion)) {
            return false;
        }
        if (!TextUtils.equals(model, obj2.model)) {
            return false;
        }
        // Doubles are compared with ==, so a header with a NaN screen value is equal only to
        // itself, through the identity check above.
        if (TextUtils.equals(manufacturer, obj2.manufacturer) && TextUtils.equals(operator, obj2.operator) && TextUtils.equals(phoneNumber, obj2.phoneNumber) && screenSize == obj2.screenSize && screenWidth == obj2.screenWidth && screenHeight == obj2.screenHeight) {
            // both headers must hold the same extension keys and values
            if (extensions.size() != obj2.extensions.size()) {
                return false;
            }
            // With sizes equal, checking each key of this map against the other is enough.
            // containsKey tells a missing key from one mapped to null.
            for (String key : extensions.keySet()) {
                if (!obj2.extensions.containsKey(key) || !TextUtils.equals(extensions.get(key), obj2.extensions.get(key))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final Frog.Header toHeader() {
        HeaderBuilder newNessage = Frog.Header.newBuilder()
                .setUserId(userId)
                .setDevice(device)
                .setDeviceId(deviceId)
                .setOsVersion(osVersion)
                .setAppVersion(appVersion)
                .setModel(model)
                .setManufacturer(manufacturer)
                .setOperator(operator)
                .setPhoneNumber(phoneNumber)
                .setScreenSize(screenSize)
                .setScreenWidth(screenWidth)
                .setScreenHeight(screenHeight)
                .setImei(imei);
        // Extensions are appended in the HashMap's iteration order.
        for (Map.Entry<String, String> entry : extensions.entrySet()) {
            Frog.KeyValue build = Frog.KeyValue.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).build();
            newNessage.addExtension(build);
        }
        return newNessage.build();
    }
}
