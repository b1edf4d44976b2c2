/*
 * Reads and writes poetry data kept as JSON strings in prefs tables. Articles and authors are
 * saved as whole lists, and each store is cleared first. Recite reports are saved one at a time
 * into the common table. A single shared instance serves the per-article reads, and getRowId
 * returns the storage user id from the module config.
 */
package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;
import com.zensazo.android.common.poetry.data.Report;

import java.util.ArrayList;
import java.util.List;

public class PoetryRepository extends BooleanPrefsWriter {
    /**
     * volatile makes the instance built inside the lock visible to threads that read it outside
     * the lock in getInstance.
     */
    private static volatile PoetryRepository instance;

    // 注意:当前单例不防止序列化/反序列化，或者反射攻击。
    private PoetryRepository() {
        super();
    }

    public static PoetryRepository getInstance() {
        if (instance == null) {
            synchronized (PoetryRepository.class) {
                if (instance == null)
                    instance = new PoetryRepository();
            }
        }
        return instance;
    }

    private static String getArticleKey(int articleId) {
        // Article 42 is stored under poetry_article_42; saveArticles writes with the same key.
        return "poetry_article_" + articleId;
    }

    public final Article getArticle(int articleId) {
        Article article = this.getJsonable(getArticleStore(), getArticleKey(articleId), Article.class);
        // Articles read here get pinyin annotation; getAllArticles parses the stored JSON without
        // it.
        PinyinHelper.annotate(article);
        if (article == null) {
            LogUtils.logMessage(this, "getArticle(), articleId: " + articleId);
        }

        return article;
    }

    public final List<Article> getArticles(List<Integer> ids) {
        List<Article> articles = new ArrayList<Article>();
        // Keeps the order of ids; a missing article adds null, and a repeated id adds the article
        // again.
        for (Integer id : ids) {
            articles.add(this.getArticle(id));
        }
        return articles;
    }

    public static List<Article> getAllArticles() {
        List<Article> articles = new ArrayList<Article>();
        List<KeyValue> kvs = getArticleStore().getAll();
        for (KeyValue kv : kvs) {
            articles.add(JsonUtils.fromJson(kv.value, Article.class));
        }
        return articles;
    }

    public static void saveArticles(List<Article> articles) {
        SharedPreferences.Editor editor = getArticleStore().edit();
        // Clearing first makes the saved list replace all stored articles; commit writes
        // synchronously.
        editor.clear();
        for (Article article : articles) {
            editor.putString(getArticleKey(article.getId()), article.writeJson());
        }
        editor.commit();
    }


    public static String getAuthorKey(int authorId) {
        return "article_author_" + authorId;
    }

    public static void saveAuthors(List<Author> authors) {
        SharedPreferences.Editor editor = getAuthorStore().edit();
        // As with articles, any author left out of the new list is removed.
        editor.clear();
        for (Author author : authors) {
            editor.putString(getAuthorKey(author.getId()), author.writeJson());
        }
        editor.commit();
    }

    public static void saveReport(@NonNull Report report){
        // Only the key recite_report_ plus the report id is overwritten; other reports stay.
        putJsonable(getReportStore(), "recite_report_" + report.getId(), report);
    }

    public static PrefTable getReportStore(){
        return PoetryDatabase.getInstance().getPrefTable(PoetryDatabase.commonTable.tableName);
    }

    public static PrefTable getArticleStore() {
        return PoetryDatabase.getInstance().getPrefTable(PoetryDatabase.articleTable.tableName);
    }

    public static PrefTable getAuthorStore() {
        return PoetryDatabase.getInstance().getPrefTable(PoetryDatabase.authorTable.tableName);
    }

    @Override
    public final int getRowId() {
        return ModuleManager.getInstance().config.getStorageUserId();
    }
}
