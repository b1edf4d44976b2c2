/*
 * Buffers log items by writing each one as JSON to the store under a time-plus-random key. An item
 * goes into the in-memory pending map only when the store insert throws. flush repeatedly builds a
 * batch from stored and pending records and hands it to the uploader. It then removes the keys the
 * uploader reports as sent from both the map and the store. The policy decides after each logged
 * item whether to flush and sets the batch size.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

final class BufferedFrogLogger implements FrogItemLogger {
    private final FrogStore store;
    private final FrogUploader uploader;
    private final UploadPolicy policy;
    private final Random random = new Random();
    final Map<String, String> pending = new HashMap<>();
    private final int maxPending = 1024;

    BufferedFrogLogger(FrogStore frogStore, FrogUploader frogUploader, UploadPolicy uploadPolicy) {
        store = frogStore;
        uploader = frogUploader;
        policy = uploadPolicy;
    }

    @Override
    public final void log(FrogItem frogItem) {
        try {
            String json = null;
            try {
                json = frogItem.toJson();
            } catch (JSONException unused) {
            }
            if (!TextUtils.isEmpty(json)) {
                // Keys look like "1000-42"; nextInt can be negative, giving "1000--42", and the
                // random part keeps two items logged in the same millisecond apart.
                String format = String.format(Locale.CHINA, "%d-%d", Long.valueOf(System.currentTimeMillis()), Integer.valueOf(random.nextInt()));
                if (!saveRecord(format, json)) {
                    Map<String, String> map = pending;
                    if (map != null) {
                        // When the map holds 1024 entries, up to 102 of the smallest keys in
                        // string order are dropped before the new one is added, leaving 922
                        // entries then 923.
                        if (map.size() >= maxPending) {
                            // keys start with the time, so the smallest ones are the oldest
                            ArrayList<String> arrayList = new ArrayList<>(map.keySet());
                            Collections.sort(arrayList);
                            int i = 0;
                            while (i < arrayList.size() && i < 102 && i < maxPending) {
                                map.remove(arrayList.get(i));
                                i++;
                            }
                        }
                    }
                    pending.put(format, json);
                }
                // The policy is asked after every item, and the flush runs on the calling thread,
                // which is the log thread when this logger is wrapped by AsyncFrogLogger.
                if (policy.shouldUpload(pending.size(), store.count())) {
                    flush();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void flush() {
        try {
            // The loop ends when no stored or pending records are left.
            for (List<Pair<String, String>> buildBatch = buildBatch(); !buildBatch.isEmpty(); buildBatch = buildBatch()) {
                Collection<String> upload = uploader.upload(buildBatch);
                if (!upload.isEmpty()) {
                    for (String remove : upload) {
                        pending.remove(remove);
                    }
                    store.delete(upload);
                }
                // The loop continues only when the whole batch was sent and it was at least a full
                // batch. With batch size 100, a batch of 100 fully sent loops again; 40 of 40
                // sent, or 95 of 100, stops.
                if (upload.size() != buildBatch.size() || upload.size() < policy.getBatchSize()) {
                    return;
                }
            }
        } catch (Exception unused) {
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the stored batch, limited to the policy's batch size, followed by every pending
     * entry whose key it lacks, so the result can be larger than the batch size.
     */
    private List<Pair<String, String>> buildBatch() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(pending);
        List<Pair<String, String>> readStoredBatch = readStoredBatch();
        for (Pair<String, String> pair : readStoredBatch) {
            hashMap.remove(pair.first);
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            readStoredBatch.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return readStoredBatch;
    }

    private List<Pair<String, String>> readStoredBatch() {
        List<Pair<String, String>> queryBatch;
        try {
            // A failing query yields an empty list, so the batch then holds pending entries only.
            queryBatch = store.queryBatch(policy.getBatchSize());
        } catch (Exception unused) {
            queryBatch = new LinkedList<>();
        }
        return queryBatch;
    }

    /**
     * Any exception from the store reports false so log falls back to the pending map.
     */
    private boolean saveRecord(String key, String json) {
        try {
            store.insert(key, json);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
