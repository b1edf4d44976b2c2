/*
 * Writes an Article into an Android Parcel and reads it back, handing comments and translations to
 * Comment$$Parcelable and Translation$$Parcelable with the same identity set and map. Each record
 * starts with the object's identity hash code. An object already in the set is written as that
 * code alone, and read returns whatever the map holds for it, so shared instances come back
 * shared. After the code comes a -1 null marker or a 1, then the fields in one fixed order that
 * read must mirror exactly.
 */
package com.zensazo.android.common.poetry.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.ArticleParcelableCreator;

public class Article$$Parcelable
    implements Parcelable, ParcelWrapper<Article>
{

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final ArticleParcelableCreator CREATOR = new ArticleParcelableCreator();
    /**
     * The wrapped instance, null included. getParcel returns it and writeToParcel serialises it.
     */
    private Article article$$0;

    public Article$$Parcelable(Article article1)
    {
        article$$0 = article1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a fresh identity set, so back-references only reach within
        // this one parcel write.
        write(article$$0, parcel, i, new HashSet<Integer>());
    }

    public static void write(Article article1, Parcel parcel, int i, Set<Integer> set)
    {
        // identityHashCode(null) is 0. The first null is written as 0 then -1, and any later null
        // in the same write as 0 alone.
        int j = System.identityHashCode(article1);
        parcel.writeInt(j);
        // An object already in the set gets only its code; the reader resolves it from its map.
        if (!set.contains(Integer.valueOf(j)))
        {
            set.add(Integer.valueOf(j));
            if (article1 == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                // A list is written as its size followed by its elements, or as -1 for null. An
                // empty list writes 0 and reads back as an empty list, not null. For example,
                // ["a","b"] writes 2, "a", "b".
                if (article1.contentPinyin == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(article1.contentPinyin.size());
                    String s;
                    // The loop body only fetches the next element and the update clause writes it,
                    // so each string is written once, in list order.
                    for (Iterator iterator1 = article1.contentPinyin.iterator(); iterator1.hasNext(); parcel.writeString(s))
                    {
                        s = (String)iterator1.next();
                    }

                }
                // The private fields comments, translations, imageUrl, type and authorId are read
                // by name through InjectionUtil. The protected fields are read directly, since
                // this class is in the same package.
                if ((List)InjectionUtil.getField(List.class, Article.class, article1, "comments") == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(((List)InjectionUtil.getField(List.class, Article.class, article1, "comments")).size());
                    // Nested writes share this set and the flags, so a comment already written
                    // anywhere in this parcel becomes a back-reference.
                    for (Iterator iterator2 = ((List)InjectionUtil.getField(List.class, Article.class, article1, "comments")).iterator(); iterator2.hasNext(); Comment$$Parcelable.write((Comment)iterator2.next(), parcel, i, set)) { }
                }
                if ((List)InjectionUtil.getField(List.class, Article.class, article1, "translations") == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(((List)InjectionUtil.getField(List.class, Article.class, article1, "translations")).size());
                    for (Iterator iterator3 = ((List)InjectionUtil.getField(List.class, Article.class, article1, "translations")).iterator(); iterator3.hasNext(); Translation$$Parcelable.write((Translation)iterator3.next(), parcel, i, set)) { }
                }
                // From here the order imageUrl, titlePinyin, id, type, title, authorId, content
                // must match read exactly; swapping any two would shift every later value.
                parcel.writeString((String)InjectionUtil.getField(String.class, Article.class, article1, "imageUrl"));
                parcel.writeString(article1.titlePinyin);
                parcel.writeInt(article1.id);
                parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, Article.class, article1, "type")).intValue());
                parcel.writeString(article1.title);
                parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, Article.class, article1, "authorId")).intValue());
                if (article1.content == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(article1.content.size());
                    String s1;
                    for (Iterator iterator = article1.content.iterator(); iterator.hasNext(); parcel.writeString(s1))
                    {
                        s1 = (String)iterator.next();
                    }

                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Article getParcel()
    {
        return article$$0;
    }

    public static Article read(Parcel parcel, Map<Integer, Object> map)
    {
        // The identity code written first is the map key for this record.
        int j = parcel.readInt();
        Article article1;
        if (map.containsKey(Integer.valueOf(j)))
        {
            article1 = (Article)map.get(Integer.valueOf(j));
            // Key 0 stands for null and may legitimately hold null. A null under any other key
            // means that record is still being built, so reading stops with an exception.
            if (article1 == null && j != 0)
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else
        {
            // -1 is the marker written for a null Article. The key is recorded so that later
            // back-references to it read as null.
            if (parcel.readInt() == -1)
            {
                Integer integer = Integer.valueOf(j);
                Article article2 = null;
                map.put(integer, article2);
                article1 = article2;
            } else
            {
                Integer integer1 = Integer.valueOf(j);
                Article article3 = null;
                map.put(integer1, article3);
                Article article4 = new Article();
                // The new instance goes into the map before its fields are read, so nested records
                // that refer back by the same code get this instance.
                map.put(Integer.valueOf(j), article4);
                int i = parcel.readInt();
                // A negative count restores null; a count of 0 gives an empty list.
                if (i < 0)
                {
                    article4.contentPinyin = null;
                } else
                {
                    List<String> pinyinList = new ArrayList<>(i);
                    for (int k = 0; k < i; k++)
                    {
                        pinyinList.add(parcel.readString());
                    }

                    article4.contentPinyin = pinyinList;
                }
                int l = parcel.readInt();
                List<Comment> commentList;
                if (l >= 0)
                {
                    commentList = new ArrayList<>(l);
                    for (int j2 = 0; j2 < l; j2++)
                    {
                        commentList.add(Comment$$Parcelable.read(parcel, map));
                    }

                } else
                {
                    commentList = null;
                }
                InjectionUtil.setField(Article.class, article4, "comments", commentList);
                int l1 = parcel.readInt();
                List<Translation> translationList;
                if (l1 >= 0)
                {
                    translationList = new ArrayList<>(l1);
                    for (int i2 = 0; i2 < l1; i2++)
                    {
                        translationList.add(Translation$$Parcelable.read(parcel, map));
                    }

                } else
                {
                    translationList = null;
                }
                InjectionUtil.setField(Article.class, article4, "translations", translationList);
                // The ints written for type and authorId are boxed here because InjectionUtil sets
                // those private fields by name.
                InjectionUtil.setField(Article.class, article4, "imageUrl", parcel.readString());
                article4.titlePinyin = parcel.readString();
                article4.id = parcel.readInt();
                InjectionUtil.setField(Article.class, article4, "type", Integer.valueOf(parcel.readInt()));
                article4.title = parcel.readString();
                InjectionUtil.setField(Article.class, article4, "authorId", Integer.valueOf(parcel.readInt()));
                int k1 = parcel.readInt();
                if (k1 < 0)
                {
                    article4.content = null;
                } else
                {
                    List<String> contentList = new ArrayList<>(k1);
                    for (int j1 = 0; j1 < k1; j1++)
                    {
                        contentList.add(parcel.readString());
                    }

                    article4.content = contentList;
                }
                article1 = article4;
            }
        }
        return article1;
    }
}
