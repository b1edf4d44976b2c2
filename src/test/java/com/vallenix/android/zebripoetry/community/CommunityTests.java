package com.vallenix.android.zebripoetry.community;


import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;

import java.util.ArrayList;
import java.util.List;

/** What the community tests share: works to post to the stand-in, and reading the works a list shows. */
public final class CommunityTests {

    /** A painting work's body in the app's Feed JSON form. */
    public static JsonObject paintingWork(int poetryId, String description) {
        JsonObject work = new JsonObject();
        work.addProperty("type", 2);
        work.addProperty("imageUrl", "https://image-storage-test.example/painting.jpg");
        JsonObject body = new JsonObject();
        body.add("work", work);
        body.addProperty("poetryId", poetryId);
        body.addProperty("description", description);
        return body;
    }

    /** Taps through the guide's pages: the image of the last one closes it. */
    public static void finishGuide(com.vallenix.android.zebripoetry.community.activity.CommunityGuideActivity guide) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(com.vallenix.android.zpoetry.R.id.pager);
        pager.setCurrentItem(2, false);
        unnamed.AppTestSupport.idle();
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == 2) {
                f.getView().findViewById(com.vallenix.android.zpoetry.R.id.image).performClick();
            }
        }
        unnamed.AppTestSupport.idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist as views. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The work rows the list's adapter holds now, as the descriptions they show (header rows left out). */
    public static List<String> descriptions(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            CommunityWorkAdapterItem item = find(row, CommunityWorkAdapterItem.class);
            if (item != null) {
                texts.add(((TextView) item.findViewById(com.vallenix.android.zpoetry.R.id.desc)).getText().toString());
            }
        }
        return texts;
    }

    /** The first view of that class in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
