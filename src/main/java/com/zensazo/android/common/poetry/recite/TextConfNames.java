package com.zensazo.android.common.poetry.recite;

import java.util.HashSet;

/**
 * Holds two configuration names that are also keys in ConfFileIds.
 */
public class TextConfNames extends HashSet<String> {
    public TextConfNames() {
        add("online.conf");
        add("ivector_extractor.conf");
    }
}
