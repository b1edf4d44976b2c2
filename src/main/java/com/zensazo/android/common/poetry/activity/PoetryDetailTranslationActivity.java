/*
 * Hosts an article's translation in a single fragment. The article arrives as an extra and reaches
 * any ArticleDetailBaseFragment through the ArticleProvider that bindFragment sets. A touch
 * listener turns popup handling off when the finger lifts and on while it moves. The popup handler
 * pool for this activity is released when the activity is destroyed.
 */
package com.zensazo.android.common.poetry.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.ArticleDetailBaseFragment;
import unnamed.ArticleProvider;
import unnamed.ShareLogger;
import unnamed.LayoutIds;
import unnamed.PopupHandlerUtils;

@EActivity
public class PoetryDetailTranslationActivity extends PoetryBaseActivity{

    @ViewById(resName="title_bar")
    BackBar titleBar;
    @ViewById(resName="container_single_fragment")
    ViewGroup container;
    
    @Extra
    Article article;
    
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event unconsumed, so the container's normal touch
            // handling still runs after the flag changes.
            switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                PopupHandlerUtils.setEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE:
                PopupHandlerUtils.setEnabled(true);
                break;
            default:
                break;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        UbbPopupHandlerPool.release(this);
        super.onDestroy();
    }

    @Override
    public final void onFragmentReady(Fragment fragment, Bundle container) {
        super.onFragmentReady(fragment, container);
        // Fragments of other types get no provider. For an ArticleDetailBaseFragment, bindFragment
        // may run both here and from the subclass, each time installing a fresh provider that
        // reads the same field.
        if (fragment instanceof ArticleDetailBaseFragment) {
            bindFragment((ArticleDetailBaseFragment) fragment);
        }
    }

    final void bindFragment(ArticleDetailBaseFragment fragment) {
        fragment.setProvider(new ArticleProvider() {
            @Override
            public Article getArticle() {
                return PoetryDetailTranslationActivity.this.article;
            }

            @Override
            public String getContentText() {
                return "translationPage";
            }
        });
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_detail_translation;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        ShareLogger.getInstance().logClick(getPageName(), "closeButton");
    }

    @Override
    public final String getPageName() {
        return "translationPage";
    }
}
