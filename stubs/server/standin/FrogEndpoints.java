/*
 * The stats endpoint of the backend stand-in (frog analytics): POST /statV2 on the stats hosts over plain http.
 * Each body is a gzip of one protobuf PostData (HttpFrogUploader); it is unzipped and parsed with the app's own
 * classes, and what it carried is kept.
 */
package standin;

import com.vallenix.frog.v2.protobuf.Frog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class FrogEndpoints {
    /** Every PostData received, in order. */
    public final List<Frog.PostData> posts = new CopyOnWriteArrayList<>();

    public FrogEndpoints(StandInServer server) {
        for (String host : new String[] {"stats-dev.example", "stats.example"}) {
            server.route("POST", host, "/statV2", this::stat);
        }
    }

    private Response stat(Request request) throws Exception {
        boolean gzip = "gzip".equalsIgnoreCase(request.header("Content-Encoding"));
        posts.add(Frog.PostData.parseFrom(gzip
                ? new GZIPInputStream(new ByteArrayInputStream(request.body)) : new ByteArrayInputStream(request.body)));
        return Response.status(200);
    }

    /** Every entry received, in order. */
    public List<Frog.Entry> entries() {
        List<Frog.Entry> entries = new ArrayList<>();
        for (Frog.PostData post : posts) {
            entries.addAll(post.getEntriesList());
        }
        return entries;
    }
}
