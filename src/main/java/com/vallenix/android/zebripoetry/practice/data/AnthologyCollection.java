package com.vallenix.android.zebripoetry.practice.data;

import java.util.List;

/**
 * A named group of anthologies (promotion type 2). The home card shows its name and a grid of the
 * anthologies.
 */
public class AnthologyCollection extends HomePromotion {
    private String name;
    private List<Anthology> anthologies;

    public String getName() {
        return name;
    }

    public List<Anthology> getAnthologies() {
        return anthologies;
    }
}
