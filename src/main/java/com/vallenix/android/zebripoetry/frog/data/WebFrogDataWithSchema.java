/*
 * Extends the web record by also storing the schema string under the "schema" key.
 */
package com.vallenix.android.zebripoetry.frog.data;

public class WebFrogDataWithSchema extends WebFrogData {

    public WebFrogDataWithSchema(String webUrl, String schema, String... structure) {
        super(webUrl, structure);
        extra("schema", schema);

    }
}
