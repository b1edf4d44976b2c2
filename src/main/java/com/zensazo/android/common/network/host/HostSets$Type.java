package com.zensazo.android.common.network.host;

public enum HostSets$Type {
    /**
     * UDF has a null name, so getName() can return null.
     */
    DEV("dev"), TST("test"), PRE("pre"), OL("online"), UDF(null);
    
    private final String name;

    private HostSets$Type(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }
}
