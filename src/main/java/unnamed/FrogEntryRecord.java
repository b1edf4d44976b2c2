/*
 * One log entry: product, sequence number, url, network type, timestamp and free-form string
 * extensions. It is built from values or from stored JSON and turned into a Frog.Entry protobuf
 * for upload.
 */
package unnamed;

import com.vallenix.frog.v2.protobuf.Frog;
import com.vallenix.frog.v2.protobuf.Frog.Entry.EntryBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrogEntryRecord
{
    final Map<String, String> extensions = new HashMap<String, String>();
    final int productId;
    final long seqId;
    final String url;
    final int net;
    /**
     * timestamp is the only field that is not final.
     */
    long timestamp;

    public FrogEntryRecord(int productId, long seqId, String url, int net, long timestamp)
    {
        this.productId = productId;
        this.seqId = seqId;
        this.url = url;
        this.net = net;
        this.timestamp = timestamp;
    }

    /**
     * productId, timestamp, seqId, net and extensions are required and throw JSONException when
     * missing or mistyped; url is optional and becomes an empty string. Extension values are read
     * as strings, so a number keeps its text form.
     */
    public FrogEntryRecord(JSONObject json) throws JSONException
    {
        this.productId = json.getInt("productId");
        this.timestamp = json.getLong("timestamp");
        this.seqId = json.getLong("seqId");
        this.url = json.optString("url");
        this.net = json.getInt("net");
        JSONObject obj = json.getJSONObject("extensions");
        Iterator keys = obj.keys();
        while (keys.hasNext())
        {
            String key = (String) keys.next();
            this.extensions.put(key, obj.optString(key));
        }
    }

    public final Frog.Entry toProto()
    {
        EntryBuilder builder = Frog.Entry.newBuilder();
        builder.setProductId(this.productId);
        builder.setTimestamp(this.timestamp);
        builder.setSeqId(this.seqId);
        builder.setUrl(this.url);
        builder.setNet(this.net);
        // Each extension becomes one KeyValue; HashMap iteration leaves their order unspecified.
        for (Map.Entry<String, String> entry : this.extensions.entrySet())
        {
            Frog.KeyValue kv = Frog.KeyValue.newBuilder()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            builder.addKeyValues(kv);
        }

        return builder.build();
    }
}
