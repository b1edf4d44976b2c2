package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;

import unnamed.RawIds;

/**
 * Maps each configuration file name to a raw resource id. Two of these names are also listed in
 * TextConfNames. A repeated key replaces the earlier id.
 */
public class ConfFileIds extends HashMap<String, Integer> {
    public ConfFileIds() {
        put("online.conf", Integer.valueOf(RawIds.online));
        put("ivector_extractor.conf", Integer.valueOf(RawIds.ivector_extractor));
        put("online_cmvn.conf", Integer.valueOf(RawIds.online_cmvn));
        put("fbank.conf", Integer.valueOf(RawIds.fbank));
        put("splice.conf", Integer.valueOf(RawIds.splice));
    }
}
