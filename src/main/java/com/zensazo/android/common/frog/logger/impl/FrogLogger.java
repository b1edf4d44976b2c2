/*
 * Collects key-value extras and attaches them to a log item that a factory creates for a given
 * page, then hands the item back to the factory to send. Fixed extras from the constructor go on
 * every item, while extras added through extra() go only on the next item.
 */
package com.zensazo.android.common.frog.logger.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.FrogItem;
import unnamed.FrogItemExtras;
import unnamed.FrogItemFactory;

public class FrogLogger implements Serializable, FrogItemExtras {

    // constants
    private final FrogItemFactory frogConnector;

    //data
    private final Map<String, Object> extras;
    /**
     * Created lazily by the first extra call and set to null again after each log.
     */
    private Map<String, Object> shotExtras;

    public FrogLogger(FrogItemFactory frogConnector, Map<String, Object> extras) {
        this.extras = extras;
        this.frogConnector = frogConnector;
    }

    /**
     * Creates the item, copies the extras onto it, then logs it; returning this lets further
     * extras be chained after logging.
     */
    public FrogItemExtras log(String page) {
        FrogItem frogItem = frogConnector.createFrogItem(page);
        consumeExtras(frogItem);
        frogConnector.logFrogItem(frogItem);
        return this;
    }

    @Override
    public FrogItemExtras extra(String key, Object value) {
        // Calls with a null key or value leave the extras unchanged.
        if (key == null || value == null) {
            return this;
        }

        if (shotExtras == null) {
            shotExtras = new HashMap<>();
        }
        shotExtras.put(key, value);
        return this;
    }


    /**
     * Fixed extras are written first and one-shot ones after, with every value turned into text by
     * String.valueOf.
     */
    private void consumeExtras(FrogItem frogItem) {
        if (extras != null) {
            Set<Map.Entry<String, Object>> es = extras.entrySet();
            for (Map.Entry<String, Object> entry : es) {
                frogItem.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        if (shotExtras != null) {
            Set<Map.Entry<String, Object>> es = shotExtras.entrySet();
            for (Map.Entry<String, Object> entry : es) {
                frogItem.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }

            // one time, consume extras variable
            shotExtras = null;
        }

    }


}
