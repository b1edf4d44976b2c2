/*
 * Uploads a batch of stored key and JSON pairs by parsing each value back into a FrogItemImpl and
 * grouping entries whose headers are equal. Each group goes out as one gzip-compressed protobuf
 * PostData in an HTTP POST to the configured URL. The returned set holds the keys of every group
 * whose request finished without an IOException; BufferedFrogLogger deletes those and keeps the
 * rest for later. Values that fail to parse join no group, so their keys are never returned.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.frog.v2.protobuf.Frog;
import com.vallenix.frog.v2.protobuf.Frog.PostData.PostDataBuilder;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpFrogUploader implements FrogUploader {
    private final String url;

    public HttpFrogUploader(String url) {
        this.url = url;
    }

    /**
     * Returns null for malformed JSON or missing required fields, and upload skips such items.
     */
    private static FrogItemImpl parseItem(String itemJson) {
        FrogItemImpl item = null;
        try {
            item = new FrogItemImpl(new JSONObject(itemJson));
        } catch (JSONException e) {
        }
        return item;
    }

    @Override
    public final Collection<String> upload(List<Pair<String, String>> list) {
        // FrogHeader has no hashCode, so equal headers are found by walking the keys
        Map<FrogHeader, Pair<Set<String>, List<FrogEntryRecord>>> hashMap = new HashMap<>();
        for (Pair<String, String> pair : list) {
            FrogItemImpl item = parseItem(pair.second);
            if (item != null) {
                boolean merged = false;
                // Linear scan over existing groups. For items A, B and C where A and C have equal
                // headers, this gives two groups: keys {A, C} and {B}.
                for (FrogHeader frogHeader : hashMap.keySet()) {
                    if (frogHeader.equals(item.header)) {
                        Pair<Set<String>, List<FrogEntryRecord>> pair2 = hashMap.get(frogHeader);
                        pair2.second.add(item.entry);
                        pair2.first.add(pair.first);
                        merged = true;
                        break;
                    }
                }
                if (!merged) {
                    Set<String> hashSet = new HashSet<>();
                    List<FrogEntryRecord> linkedList = new LinkedList<>();
                    hashSet.add(pair.first);
                    linkedList.add(item.entry);
                    Pair<Set<String>, List<FrogEntryRecord>> pair3 = new Pair<>(hashSet, linkedList);
                    hashMap.put(item.header, pair3);
                }
            }
        }
        Set<String> hashSet2 = new HashSet<>();
        for (Map.Entry<FrogHeader, Pair<Set<String>, List<FrogEntryRecord>>> entry : hashMap.entrySet()) {
            PostDataBuilder newNessage = Frog.PostData.newBuilder();
            // The group is sent under the header of its first item.
            Frog.Header header = entry.getKey().toHeader();
            newNessage.setHead(header);
            for (FrogEntryRecord entry2 : entry.getValue().second) {
                newNessage.addEntries(entry2.toProto());
            }
            GeneratedMessage build = newNessage.build();
            HttpURLConnection httpURLConnection = null;
            try {
                byte[] toByteArray = build.toByteArray();
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setRequestProperty("Content-Type", "application/x-google-protobuf;desc=\"http://app.logservice.example/android/102/release/frog.desc\";messageType=\"com.vallenix.frog.v2.protobuf.PostData\"; delimited=false");
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                // The connection is opened before the body is written to its output stream.
                httpURLConnection.connect();
                // Closing the gzip stream writes the gzip trailer before the response is read.
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(httpURLConnection.getOutputStream())) {
                    gZIPOutputStream.write(toByteArray);
                    gZIPOutputStream.flush();
                }
                // Reading the response code waits for the server's reply. The status itself is not
                // checked: reaching the next line is what marks the group's keys delivered.
                httpURLConnection.getResponseCode();
                // Keys of a group whose request threw IOException are left out, so they stay
                // stored. Other exceptions leave upload entirely and are swallowed by
                // BufferedFrogLogger.flush.
                hashSet2.addAll(entry.getValue().first);
            } catch (IOException ignored) {
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        return hashSet2;
    }
}
