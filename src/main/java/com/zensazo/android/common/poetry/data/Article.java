/*
 * Poetry article data, marked @Parcel and parcelled through Article$$Parcelable. It holds lists of
 * content lines and their pinyin, comments and translations, plus plain getters. getAuthor looks
 * up the Author in PoetryRepository by authorId on every call.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;

import unnamed.PoetryRepository;
import unnamed.PoetryHelper;

@Parcel
public class Article extends BaseData
{
    public static final int TYPE_WENYANWEN = 4;
    public static final int TYPE_ZAJU = 5;
    private int authorId;
    private List<Comment> comments;
    protected List<String> content;
    protected List<String> contentPinyin;
    protected int id;
    private String imageUrl;
    protected String title;
    protected String titlePinyin;
    private List<Translation> translations;
    private int type;

    public Article()
    {
    }

    public int getId()
    {
        return id;
    }

    public int getType()
    {
        return type;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public String getTitlePinyin()
    {
        return titlePinyin;
    }

    public void setTitlePinyin(String s)
    {
        titlePinyin = s;
    }

    // Joins content lines until the text ends with a sentence-ending character.
    public String getDigestContent()
    {
        // Starting from "" means empty content returns "". Content must not be null, and the first
        // line must be non-empty, because charAt(length - 1) on an empty string throws. Lines are
        // joined with no separator between them.
        String s = "";
        for (int i = 0; i < content.size(); i++)
        {
            s = (new StringBuilder()).append(s).append((String)content.get(i)).toString();
            if (PoetryHelper.isEndPunct(s.charAt(s.length() - 1)))
            {
                break;
            }
        }
        return s;
    }

    public List<String> getContent()
    {
        return content;
    }

    public List<String> getContentPinyin()
    {
        return contentPinyin;
    }

    public void setContentPinyin(List<String> list)
    {
        contentPinyin = list;
    }

    public Author getAuthor()
    {
        // The repository is read on every call, with no caching in this class. The key is derived
        // from authorId.
        return PoetryRepository.getInstance().getJsonable(PoetryRepository.getAuthorStore(), PoetryRepository.getAuthorKey(authorId), Author.class);
    }

    public List<Translation> getTranslations()
    {
        return translations;
    }

    public List<Comment> getComments()
    {
        return comments;
    }

    /**
     * Only 4 (TYPE_WENYANWEN) and 5 (TYPE_ZAJU) return false. Any other value, 0 included, counts
     * as poetry.
     */
    public static boolean isPoetry(int i)
    {
        return i != 4 && i != 5;
    }
}
