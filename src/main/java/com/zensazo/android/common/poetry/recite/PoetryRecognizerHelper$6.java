package com.zensazo.android.common.poetry.recite;

import java.util.HashSet;

import unnamed.PoetryRecognizerManager;

/**
 * Holds two configuration names that are also keys in PoetryRecognizerHelper$3.
 */
public class PoetryRecognizerHelper$6 extends HashSet<String> {
    final PoetryRecognizerManager this$0;

    public PoetryRecognizerHelper$6(PoetryRecognizerManager this$0) {
        this.this$0 = this$0;
        add("online.conf");
        add("ivector_extractor.conf");
    }
}
