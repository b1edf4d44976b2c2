/*
 * Resolves which host set a client should use: getCurrentHost looks up the entry keyed by
 * config.tag and otherwise falls back to the subclass's getDefaultHost. The init method only runs
 * the callback that the owner assigns beforehand.
 */
package com.zensazo.android.common.network.host;

import java.util.HashMap;
import java.util.Map;

import unnamed.HostSet;
import unnamed.HostSetsGroup;
import unnamed.HostSetsInitCallback;

public abstract class HostSets {
    public HostSetsGroup config;
    public Map<String, HostSet> hosts;
    public HostSetsInitCallback initCallback;

    public HostSets() {
        this.hosts = new HashMap();
    }

    public final void init() {
        if (this.initCallback != null) {
            this.initCallback.onInit();
        }
    }

    public abstract HostSet getDefaultHost();

    public final HostSet getCurrentHost() {
        // config must be set before this call; a tag with no entry, including a null tag, gives
        // the default.
        String str = this.config.tag;
        if (this.hosts.containsKey(str)) {
            return this.hosts.get(str);
        }
        return getDefaultHost();
    }

    public enum Type {
        /**
         * UDF carries a null name, so getName() returns null for it.
         */
        DEV("dev"), TST("test"), PRE("pre"), OL("online"), UDF(null);
    
        private final String name;

        private Type(String str) {
            this.name = str;
        }

        public final String getName() {
            return this.name;
        }
    }
}
