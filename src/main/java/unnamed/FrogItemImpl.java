/*
 * Pairs a FrogHeader with a FrogEntryRecord and converts them to and from JSON text.
 * BufferedFrogLogger stores that text, and HttpFrogUploader parses it back. toJson writes the
 * header under keys matching those FrogHeader's JSON constructor reads, and the entry's fields
 * under "entry".
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrogItemImpl implements FrogItem {
    public final FrogHeader header;
    public final FrogEntryRecord entry;

    public FrogItemImpl(FrogHeader header, FrogEntryRecord logEntry) {
        this.header = header;
        entry = logEntry;
    }

    public FrogItemImpl(JSONObject jSONObject) throws JSONException {
        header = new FrogHeader(jSONObject.getJSONObject("header"));
        entry = new FrogEntryRecord(jSONObject.getJSONObject("entry"));
    }

    @Override
    public final FrogItem putExtra(String key, String value) {
        // Empty keys and null values are dropped silently; the item is returned either way for
        // chaining.
        if (!TextUtils.isEmpty(key) && value != null) {
            entry.extensions.put(key, value);
        }
        return this;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        FrogHeader frogHeader = this.header;
        JSONObject headerJson = new JSONObject();
        headerJson.put("userId", frogHeader.userId);
        headerJson.put("device", frogHeader.device);
        headerJson.put("deviceId", frogHeader.deviceId);
        headerJson.put("osVersion", frogHeader.osVersion);
        headerJson.put("appVersion", frogHeader.appVersion);
        headerJson.put("model", frogHeader.model);
        headerJson.put("manufacturer", frogHeader.manufacturer);
        headerJson.put("operator", frogHeader.operator);
        headerJson.put("phoneNumber", frogHeader.phoneNumber);
        headerJson.put("screenSize", frogHeader.screenSize);
        headerJson.put("screenWidth", frogHeader.screenWidth);
        headerJson.put("screenHeight", frogHeader.screenHeight);
        headerJson.put("imei", frogHeader.imei);
        // The JSONObject is built from the extensions map as it stands when toJson runs.
        headerJson.put("extensions", new JSONObject(frogHeader.extensions));
        jSONObject.put("header", new JSONObject(headerJson.toString()));
        FrogEntryRecord logEntry = this.entry;
        // A timestamp of -1 means unset. The first toJson stores the current time in the entry, so
        // later serializations of the same item repeat that time.
        if (logEntry.timestamp == -1L) {
            logEntry.timestamp = System.currentTimeMillis();
        }
        JSONObject entryJson = new JSONObject();
        entryJson.put("productId", logEntry.productId);
        entryJson.put("timestamp", logEntry.timestamp);
        entryJson.put("seqId", logEntry.seqId);
        entryJson.put("url", logEntry.url);
        entryJson.put("net", logEntry.net);
        entryJson.put("extensions", new JSONObject(logEntry.extensions));
        jSONObject.put("entry", new JSONObject(entryJson.toString()));
        return jSONObject.toString();
    }
}
