/*
 * Defines the home screen's MVP contract: callback interfaces for taps and for page, widget and
 * coming-soon loads, the view type built from them, and the presenter that loads data. The
 * presenter methods return nothing and report results through the listener passed to each call.
 */
package com.veltevia.ottandroidbuildvariant.home;

import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.mirevio.view.model.pages.PageRsp;
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.home.view.PageAdapter;

import java.util.List;

public interface HomeContract {

    //region Lister
    interface OnCategoryClickListener extends OnCategorySeeAllClickListener {
        OnContentClickListener getContentClickListener();
        void onCategoryClick(ContentItem contentItem, String sCategoryId);
    }
    interface OnCategorySeeAllClickListener {
        void onSeeAllClick(Widget category);
    }
    /**
     * One listener covers all three load outcomes, so the same callback can receive a whole page,
     * a single widget and errors.
     */
    interface PageCategoryDataListener {
        void onPageLoaded(PageRsp pageRsp);
        /**
         * wId names the widget that this partial response belongs to.
         */
        void onWidgetLoaded(String wId, PartialWidgetRes wRes);
        void onCategoryError(String message);
    }

    /**
     * Extends the data callbacks with setters that give the fragment its title, adapter and
     * presenter.
     */
    interface CategoryFragmentListener extends PageCategoryDataListener {
        void onCategoryTitle(String title);
        void setAdapter(PageAdapter adapter);
        void setPresenter(Presenter presenter);
    }

    interface OnComingSoonPageListener {
        void onComingSoonFailed();
        void onComingSoonLoaded(List<String> comingSoonScheduleResList);
    }
    interface OnContentClickListener {
        void onContentClick(ContentItem contentItem, String sCategoryId);
    }
    //endregion


    //region View
    interface HomeView extends BaseView, OnCategoryClickListener {
    }
    //endregion

    //region Presenter
    interface Presenter extends BasePresenter {

        /**
         * loadCategoryPage looks a page up by slug code, while loadCategory loads one widget by
         * its id. Both report to the same PageCategoryDataListener.
         */
        void loadCategoryPage(String slugCode, PageCategoryDataListener callback);
        void loadCategory(String sWidgetId, PageCategoryDataListener callback);
        /**
         * Reports either a list of schedule strings or a failure with no details.
         */
        void loadComingSoon(OnComingSoonPageListener callback);
    }
    //endregion
}
