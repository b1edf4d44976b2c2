/*
 * Maps three directory names to the maps passed in for them, each of string keys to integers. If
 * two directory names are equal, the later put overwrites the earlier map.
 */
package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;
import java.util.Map;

public class RecognizerFileTable extends HashMap<String, Map<String, Integer>> {
    public RecognizerFileTable(String modelDir, Map files, String confDir, Map configs, String iVectorExtractorDir, Map iVectorExtractorConfigs) {
        put(modelDir, files);
        put(confDir, configs);
        put(iVectorExtractorDir, iVectorExtractorConfigs);
    }
}
