package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;

import unnamed.PoetryRecognizerManager;
import unnamed.RawIds;

/**
 * Maps each model file name to a raw resource id. Keys are whole file names, so putting a name
 * twice replaces the earlier id.
 */
public class PoetryRecognizerHelper$2 extends HashMap<String, Integer> {
    final PoetryRecognizerManager this$0;

    public PoetryRecognizerHelper$2(PoetryRecognizerManager this$0) {
        this.this$0 = this$0;
        put("kaldi.mdl", Integer.valueOf(RawIds.kaldi));
        put("hclg.fst", Integer.valueOf(RawIds.hclg));
        put("words.txt", Integer.valueOf(RawIds.words));
        put("pinyin2phone.dict", Integer.valueOf(RawIds.pinyin2phone));
    }
}
