/*
 * Shows a grid of anthologies handed over as a JSON string extra and opens a poetry list for the
 * tapped one. onCreate reads the title and the JSON list from the launching intent and closes the
 * screen when the list is empty. Otherwise it sets the title bar, wires the click listener and
 * fills the grid adapter with one name and image item per anthology. The click handler looks up
 * the same anthologies field by grid position, so the adapter items must stay in the same order as
 * that list.
 */
package com.vallenix.android.zebripoetry.practice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.vallenix.android.zpoetry.R;
import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.activity.PoetryListActivity_;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnthologyGridAdapter;
import unnamed.AnthologyImageItem;
import unnamed.BindView;
import unnamed.CollectionUtils;
import unnamed.JsonUtils;

public class PracticeAnthologyListActivity extends BaseActivity {
    private static final String simpleName =
            PracticeAnthologyListActivity.class.getSimpleName();
    /**
     * Callers put a JSON array of anthology objects under this key; onCreate parses it as a List
     * of Anthology through a Gson type token.
     */
    public static final String EXTRA_ANTHOLOGY_LIST = simpleName + ".anthology.list";

    @BindView(resId = R.id.title_bar)
    private BackBar titleBar;
    @BindView(resId = R.id.grid_view)
    private GridView gridView;

    private String title;
    /**
     * Filled once in onCreate; a grid position indexes straight into this list.
     */
    List<Anthology> anthologies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title uses a plain "title" key, not one built from the class name like the list
        // extra.
        title = getIntent().getStringExtra("title");
        anthologies = JsonUtils.fromJsonList(getIntent().getStringExtra(EXTRA_ANTHOLOGY_LIST),
                new TypeToken<List<Anthology>>() {});
        // With nothing to show, the activity finishes at once and none of the views below are set
        // up.
        if (CollectionUtils.isEmpty(anthologies)) {
            finish();
        } else {
            titleBar.setTitle(title);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The lookup has a null default, and a null result opens nothing.
                    Anthology anthology = CollectionUtils.getOrDefault(anthologies, position, null);
                    if(anthology != null) {
                        // Opens the poetry list titled with the anthology name and given that
                        // anthology's poetry ids.
                        PoetryListActivity_.builder(PracticeAnthologyListActivity.this)
                                .withTitle(anthology.getName())
                                .withArticleIds(anthology.getPoetryIds())
                                .start();
                    }
                }
            });

            // Items are built in list order, so grid item i matches anthologies.get(i) in the
            // click handler.
            List<AnthologyImageItem> anthologyImageItems = new ArrayList<>();
            for(Anthology anthology: anthologies) {
                anthologyImageItems.add(new AnthologyImageItem(anthology.getName(), anthology.getImageUrl()));
            }
            // The adapter is attached empty, then given its items, and notifyDataSetChanged makes
            // the grid redraw with them.
            AnthologyGridAdapter adapter = new AnthologyGridAdapter();
            gridView.setAdapter(adapter);
            adapter.setItems(anthologyImageItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.practice_activity_anthology_list;
    }

    @Override
    public final String getActivityName() {
        return "poetryPage";
    }
}
