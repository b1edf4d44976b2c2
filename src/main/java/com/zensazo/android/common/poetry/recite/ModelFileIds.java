/*
 * Maps four model file names to raw resource ids, filled in the constructor so a resource can be
 * looked up by its file name.
 */
package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;

import unnamed.RawIds;

public class ModelFileIds extends HashMap<String, Integer> {
    public ModelFileIds() {
        put("kaldi.mdl", Integer.valueOf(RawIds.kaldi));
        put("hclg.fst", Integer.valueOf(RawIds.hclg));
        put("words.txt", Integer.valueOf(RawIds.words));
        put("pinyin2phone.dict", Integer.valueOf(RawIds.pinyin2phone));
    }
}
