/*
 * The poetry endpoints of the backend stand-in: the poem and author lists, the poem of the day, the home promotions,
 * recitation reports (the recite counts and recited lists are computed from them) and the share info of a report.
 * (The OSS STS token and the storage hosts where recordings are uploaded are CommunityEndpoints'.) The poems: 1-3
 * are also in the app's seed (res/raw/default_poetry), 4 is only in the seed, 5 only here, so a sync is seen to
 * replace the seed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public final class PoetryEndpoints {
    static final String CONAN = "backend.staging.example";
    public final List<JsonObject> poems = new ArrayList<>();
    public final List<JsonObject> authors = new ArrayList<>();
    public final List<JsonObject> promotions = new ArrayList<>();
    /** Reports by id, in the order they were posted; guarded by this object (synchronized). */
    public final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    private int nextReportId = 1;
    private final StandInServer server;

    public PoetryEndpoints(StandInServer server) {
        this.server = server;
        author(1, "李白", "李白（701—762），字太白，号青莲居士，唐代诗人，后人称为“诗仙”。");
        author(2, "孟浩然", "孟浩然（689—740），襄州襄阳人，唐代山水田园诗人。");
        author(3, "王之涣", "王之涣（688—742），字季凌，唐代诗人，以边塞诗著称。");
        author(5, "柳宗元", "柳宗元（773—819），字子厚，唐代文学家，“唐宋八大家”之一。");
        JsonObject poem = poem(1, "静夜思", "jìng yè sī", 1, "床前明月光，疑是地上霜。|举头望明月，低头思故乡。",
                "chuáng qián míng yuè guāng yí shì dì shàng shuāng|jǔ tóu wàng míng yuè dī tóu sī gù xiāng");
        notes(poem, new String[] {"明亮的月光洒在床前，好像地上铺了一层白霜。", "抬起头来望着天上的明月，又低下头来思念远方的故乡。"},
                "疑", "好像，似乎。", "举头", "抬头。", "故乡", "家乡。");
        poem = poem(2, "春晓", "chūn xiǎo", 2, "春眠不觉晓，处处闻啼鸟。|夜来风雨声，花落知多少。",
                "chūn mián bù jué xiǎo chù chù wén tí niǎo|yè lái fēng yǔ shēng huā luò zhī duō shǎo");
        notes(poem, new String[] {"春夜睡得香甜，不知不觉天已亮了，醒来只听到到处是鸟儿的啼叫。", "想起昨夜&ldquo;风雨&rdquo;交加的声音&mdash;&mdash;不知道打落了多少花朵&middot;&hellip;"},
                "觉晓", "天亮了，醒来。", "啼", "鸟叫。");
        poem(3, "登鹳雀楼", "dēng guàn què lóu", 3, "白日依山尽，黄河入海流。|欲穷千里目，更上一层楼。",
                "bái rì yī shān jìn huáng hé rù hǎi liú|yù qióng qiān lǐ mù gèng shàng yì céng lóu");
        poem(5, "江雪", "jiāng xuě", 5, "千山鸟飞绝，万径人踪灭。|孤舟蓑笠翁，独钓寒江雪。",
                "qiān shān niǎo fēi jué wàn jìng rén zōng miè|gū zhōu suō lì wēng dú diào hán jiāng xuě");

        JsonObject collection = new JsonObject();
        collection.addProperty("type", 2);
        collection.addProperty("name", "唐诗");
        JsonArray anthologies = new JsonArray();
        anthologies.add(anthology(1, "五言绝句", 1, 2, 3, 5));
        anthologies.add(anthology(2, "思乡", 1));
        collection.add("anthologies", anthologies);
        promotions.add(collection);
        promotions.add(anthology(3, "山水", 3, 5));

        // two listeners of the past, so that the counts start from something
        addReport(9001, 1, 100);
        addReport(9001, 2, 90);
        addReport(9002, 1, 85);

        String poetry = "/conan-poetry/android/";
        server.route("GET", CONAN, poetry + "poetry", r -> Response.json(poems));
        server.route("GET", CONAN, poetry + "authors", r -> Response.json(authors));
        server.route("GET", CONAN, poetry + "daily-poetry/today", r -> Response.json(dailyPoetry()));
        server.route("GET", CONAN, poetry + "homepage/promotions", r -> Response.json(promotions));
        server.route("GET", CONAN, "/conan-poetry-stat/android/poetry-recite-stat", this::reciteStat);
        String report = "/conan-poetry-report/android/";
        server.route("POST", CONAN, report + "reports", this::postReport);
        server.route("GET", CONAN, report + "reports/(\\d+)", r -> found(report(Integer.parseInt(r.group(1)))));
        server.route("DELETE", CONAN, report + "reports/(\\d+)",
                r -> deleteReport(Integer.parseInt(r.group(1))) ? Response.status(200) : Response.status(404));
        server.route("POST", CONAN, report + "reports/merge", r -> {
            StartEndpoints start = server.endpoints(StartEndpoints.class);
            String from = r.query.get("fromUserId");
            if (from == null || start == null || start.currentUserId() < 0) {
                return Response.status(400);
            }
            merge(Integer.parseInt(from), start.currentUserId());
            return Response.status(200);
        });
        server.route("GET", CONAN, report + "users/(\\d+)/recited-poetries",
                r -> Response.json(recitedPoetries(Integer.parseInt(r.group(1)))));
        server.route("GET", CONAN, report + "share-info/reports/(\\d+)", this::shareInfo);
    }

    /** Adds a report of that user as if it had been posted; returns it. */
    public synchronized JsonObject addReport(int userId, int poetryId, double score) {
        JsonObject report = new JsonObject();
        report.addProperty("poetryId", poetryId);
        report.addProperty("userId", userId);
        report.addProperty("score", score);
        report.addProperty("audioUrl", "https://" + CommunityEndpoints.AUDIO_HOST + "/" + userId + "/" + poetryId
                + ".aac");
        report.add("reportLabels", new JsonArray());
        return store(report);
    }

    public synchronized JsonObject report(int id) {
        return reports.get(id);
    }

    /** The reports of that user, in the order they were posted. */
    public synchronized List<JsonObject> reportsOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : reports.values()) {
            if (report.get("userId").getAsInt() == userId) {
                list.add(report);
            }
        }
        return list;
    }

    /** Gives the reports of one user to another (a trial user's reports after the login). */
    synchronized void merge(int fromUserId, int toUserId) {
        for (JsonObject report : reports.values()) {
            if (report.get("userId").getAsInt() == fromUserId) {
                report.addProperty("userId", toUserId);
            }
        }
    }

    synchronized boolean deleteReport(int id) {
        return reports.remove(id) != null;
    }

    /** The poem of the day: the server's date picks one of the poems it holds. */
    public JsonObject dailyPoetry() {
        int date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        JsonObject daily = new JsonObject();
        daily.addProperty("date", date);
        daily.addProperty("poetryId", poems.get(date % poems.size()).get("id").getAsInt());
        daily.addProperty("imageUrl", image("daily/" + date + ".png"));
        daily.addProperty("createdTime", System.currentTimeMillis());
        daily.addProperty("updatedTime", System.currentTimeMillis());
        return daily;
    }

    /** The number of users who have a report of that poem. */
    public synchronized int reciteCount(int poetryId) {
        Set<Integer> users = new HashSet<>();
        for (JsonObject report : reports.values()) {
            if (report.get("poetryId").getAsInt() == poetryId) {
                users.add(report.get("userId").getAsInt());
            }
        }
        return users.size();
    }

    synchronized Set<Integer> recitedPoetries(int userId) {
        Set<Integer> ids = new TreeSet<>();
        for (JsonObject report : reports.values()) {
            if (report.get("userId").getAsInt() == userId) {
                ids.add(report.get("poetryId").getAsInt());
            }
        }
        return ids;
    }

    private Response reciteStat(Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        String ids = request.query.get("poetryIds");
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            int count = reciteCount(Integer.parseInt(id.trim()));
            if (count > 0) {
                counts.put(id.trim(), count);
            }
        }
        return Response.json(counts);
    }

    private Response postReport(Request request) {
        JsonObject report = request.json().getAsJsonObject();
        if (!report.has("poetryId") || !report.has("userId")) {
            return Response.status(400);
        }
        return Response.json(store(report));
    }

    private synchronized JsonObject store(JsonObject report) {
        int id = nextReportId++;
        report.addProperty("id", id);
        report.addProperty("createdTime", System.currentTimeMillis());
        reports.put(id, report);
        return report;
    }

    private Response shareInfo(Request request) {
        JsonObject report = report(Integer.parseInt(request.group(1)));
        if (report == null) {
            return Response.status(404);
        }
        JsonObject info = new JsonObject();
        info.addProperty("jumpUrl", "https://" + CONAN + "/conan-poetry-report/web/reports/" + request.group(1));
        info.addProperty("thumbUrl", image("poetry/" + report.get("poetryId").getAsInt() + ".png"));
        return Response.json(info);
    }

    /** The address of a plain image (one solid colour that the key picks) that the image storage now holds. */
    private String image(String key) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x808080 | key.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.endpoints(CommunityEndpoints.class).putObject(CommunityEndpoints.IMAGE_HOST, key, png.toByteArray());
        return "https://" + CommunityEndpoints.IMAGE_HOST + "/" + key;
    }

    private static Response found(JsonElement element) {
        return element == null ? Response.status(404) : Response.json(element);
    }

    private void author(int id, String name, String introduction) {
        JsonObject author = new JsonObject();
        author.addProperty("id", id);
        author.addProperty("name", name);
        author.addProperty("dynasty", "唐");
        author.addProperty("introduction", introduction);
        authors.add(author);
    }

    /** lines and pinyin: one item a line, "|" between lines; the pinyin has one syllable a character. */
    private JsonObject poem(int id, String title, String titlePinyin, int authorId, String lines, String pinyin) {
        JsonObject poem = new JsonObject();
        poem.addProperty("id", id);
        poem.addProperty("type", 1);
        poem.addProperty("title", title);
        poem.addProperty("titlePinyin", titlePinyin);
        poem.add("content", array(lines.split("\\|")));
        poem.add("contentPinyin", array(pinyin.split("\\|")));
        poem.addProperty("authorId", authorId);
        poems.add(poem);
        return poem;
    }

    /** One translation a line (over that line's offsets), and word/note pairs as comments. */
    private static void notes(JsonObject poem, String[] translations, String... comments) {
        StringBuilder text = new StringBuilder();
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonElement line : poem.getAsJsonArray("content")) {
            int start = text.length();
            text.append(line.getAsString());
            items.add(range(start, text.length(), translations[i++]));
        }
        poem.add("translations", items);
        items = new JsonArray();
        for (int j = 0; j < comments.length; j += 2) {
            int start = text.indexOf(comments[j]);
            items.add(range(start, start + comments[j].length(), comments[j] + "：" + comments[j + 1]));
        }
        poem.add("comments", items);
    }

    private static JsonObject range(int start, int end, String content) {
        JsonObject range = new JsonObject();
        range.addProperty("startIndex", start);
        range.addProperty("endIndex", end);
        range.addProperty("content", content);
        return range;
    }

    private JsonObject anthology(int id, String name, int... poetryIds) {
        JsonObject anthology = new JsonObject();
        anthology.addProperty("type", 1);
        anthology.addProperty("id", id);
        anthology.addProperty("version", 1);
        anthology.addProperty("name", name);
        anthology.addProperty("imageUrl", image("anthology/" + id + ".png"));
        JsonArray ids = new JsonArray();
        for (int poetryId : poetryIds) {
            ids.add(poetryId);
        }
        anthology.add("poetryIds", ids);
        anthology.addProperty("createdTime", 0L);
        return anthology;
    }

    private static JsonArray array(String[] items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }
}
