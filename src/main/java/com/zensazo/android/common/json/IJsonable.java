package com.zensazo.android.common.json;

/**
 * A value that writes itself as JSON (and that JsonUtils can read back by class).
 */
public interface IJsonable {
    String writeJson();
}
