package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;
import java.util.Map;

import unnamed.PoetryRecognizerManager;

/**
 * A two-level table: each directory name keys its own map of file name to raw resource id.
 */
public class PoetryRecognizerHelper$5 extends HashMap<String, Map<String, Integer>> {
    final PoetryRecognizerManager this$0;
    final String val$iVectorExtractorDir;
    final Map val$iVectorExtractorConfigs;
    final String val$modelDir;
    final Map val$files;
    final String val$confDir;
    final Map val$configs;

    public PoetryRecognizerHelper$5(PoetryRecognizerManager this$0, String modelDir, Map files, String confDir, Map configs, String iVectorExtractorDir, Map iVectorExtractorConfigs) {
        this.this$0 = this$0;
        this.val$modelDir = modelDir;
        this.val$files = files;
        this.val$confDir = confDir;
        this.val$configs = configs;
        this.val$iVectorExtractorDir = iVectorExtractorDir;
        this.val$iVectorExtractorConfigs = iVectorExtractorConfigs;
        // If two of the directory strings are equal, the later put wins and that directory's
        // earlier file map is lost. A null directory becomes the single null key.
        put(this.val$modelDir, this.val$files);
        put(this.val$confDir, this.val$configs);
        put(this.val$iVectorExtractorDir, this.val$iVectorExtractorConfigs);
    }
}
