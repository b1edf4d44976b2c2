package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;

import unnamed.PoetryRecognizerManager;
import unnamed.RawIds;

/**
 * Maps each configuration file name to a raw resource id. Two of these names are also listed in
 * PoetryRecognizerHelper$6. A repeated key replaces the earlier id.
 */
public class PoetryRecognizerHelper$3 extends HashMap<String, Integer> {
    final PoetryRecognizerManager this$0;

    public PoetryRecognizerHelper$3(PoetryRecognizerManager this$0) {
        this.this$0 = this$0;
        put("online.conf", Integer.valueOf(RawIds.online));
        put("ivector_extractor.conf", Integer.valueOf(RawIds.ivector_extractor));
        put("online_cmvn.conf", Integer.valueOf(RawIds.online_cmvn));
        put("fbank.conf", Integer.valueOf(RawIds.fbank));
        put("splice.conf", Integer.valueOf(RawIds.splice));
    }
}
