/*
 * Maps four ivector file names to raw resource ids, filled in the constructor so a resource can be
 * looked up by its file name.
 */
package com.zensazo.android.common.poetry.recite;

import java.util.HashMap;

import unnamed.RawIds;

public class IvectorFileIds extends HashMap<String, Integer> {
    public IvectorFileIds() {
        put("final_dubm.dubm", Integer.valueOf(RawIds.final_dubm));
        put("final_ie.ie", Integer.valueOf(RawIds.final_ie));
        put("final_mat.mat", Integer.valueOf(RawIds.final_mat));
        put("global_cmvn.stats", Integer.valueOf(RawIds.global_cmvn));
    }
}
