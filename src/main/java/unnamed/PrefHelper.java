/*
 * Static helpers over PrefTable and IdPrefTable that store objects and lists as JSON strings; each
 * write opens its own transaction with edit and ends it with commit.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.json.IJsonable;

import java.util.List;

public abstract class PrefHelper {
    public static void putJsonable(PrefTable prefTable, String key, @NonNull IJsonable data) {
        putStringAndCommit(prefTable, key, data.writeJson());
    }

    public static <T extends IJsonable> T getJsonable(PrefTable prefTable, String key, Class<T> cls) {
        // A missing key is read as "" and passed to the parser; any exception there is logged and
        // null is returned.
        String str = prefTable.getString(key, "");
        try {
            return JsonUtils.fromJson(str, cls);
        } catch (Exception ex) {
            LogUtils.logException("PrefTableHelper", "", ex);
            return null;
        }
    }

    public static <T> void putList(PrefTable prefTable, String key, List<T> dataList, TypeToken<List<T>> typeToken) {
        putStringAndCommit(prefTable, key, JsonUtils.toJsonList(dataList, typeToken));
    }

    public static <T> List<T> getList(PrefTable prefTable, String key, TypeToken<List<T>> typeToken) {
        // Unlike getJsonable, this has no try block, so parse failures reach the caller.
        String str = prefTable.getString(key, "");
        return JsonUtils.fromJsonList(str, typeToken);
    }

    public static void putLongAndCommit(PrefTable prefTable, String key, long val) {
        prefTable.edit().putLong(key, val).commit();
    }

    /**
     * edit begins a transaction and commit ends it right after this single write.
     */
    public static void putStringAndCommit(PrefTable prefTable, String key, String val) {
        prefTable.edit().putString(key, val).commit();
    }

    public static void removeAndCommit(PrefTable prefTable, String key) {
        prefTable.edit().remove(key).commit();
    }

    public static <T extends IJsonable> T getJsonableById(IdPrefTable idPrefTable, int id, String key, Class<T> cls) {
        String str = getStringById(idPrefTable, id, key);
        try {
            return JsonUtils.fromJson(str, cls);
        } catch (Exception ex) {
            LogUtils.logException("PrefTableHelper", "", ex);
            return null;
        }
    }

    public static void putStringById(IdPrefTable idPrefTable, int id, String key, String val) {
        idPrefTable.edit(id).putString(key, val).commit();
    }

    /**
     * A missing value comes back as "" rather than null.
     */
    public static String getStringById(IdPrefTable idPrefTable, int id, String key) {
        String str = idPrefTable.getString(id, key);
        return str != null ? str : "";
    }
}
