/*
 * Fetches home screen data through ContentRepo and hands the results to listeners from
 * HomeContract. Each load method calls one repository method with an NRCallback. It then reshapes
 * the response before passing it on: coming-soon items become a list of ids, and page widgets are
 * filtered. The view and repository come from the constructor and are kept for the presenter's
 * lifetime. Every load method silently does nothing when the repository is null.
 */
package com.veltevia.ottandroidbuildvariant.home.presenter;

import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.ComingSoonResponse;
import com.veltevia.mirevio.view.model.ComingSoonSourceItem;
import com.veltevia.mirevio.view.model.CsSource;
import com.veltevia.mirevio.view.model.pages.PageRsp;
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes;
import com.veltevia.mirevio.view.model.pages.Source;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.home.HomeContract;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;
import com.veltevia.ottandroidbuildvariant.ui.ads.AdsUtils;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenterImpl implements HomeContract.Presenter {

    public HomeContract.HomeView homeView;
    public ContentRepo contentRepo;

    /**
     * Attaches the view to the base presenter and also keeps it in homeView; the prefs go to the
     * base, so getPreferencesHelper works later.
     */
    public HomePresenter(HomeContract.HomeView view, ContentRepo contentRepo, PreferencesHelper prefs, NetworkCall networkCall) {
        super(prefs);
        super.attachView(view);
        this.homeView = view;
        this.contentRepo = contentRepo;
    }

    @Override
    public void loadComingSoon(final HomeContract.OnComingSoonPageListener listener) {

        // With no repository, neither listener method is called, so the caller gets no signal at
        // all.
        if (contentRepo == null) return;

        contentRepo.getHome(new NRCallback<ComingSoonResponse>() {
            @Override
            public void onFailure(Throwable error, CallInfo info) {
                error.printStackTrace();
                listener.onComingSoonFailed();
            }

            @Override
            public void onSuccess(ComingSoonResponse response, CallInfo info) {
                // A null response, a null item list and an empty item list are all reported as
                // failures.
                if (response == null || response.getItems() == null || response.getItems().isEmpty()) {
                    listener.onComingSoonFailed();
                    return;
                }

                List<String> data = new ArrayList<>();
                // Only the first item's source is read; any further items in the response are
                // ignored.
                CsSource source = response.getItems().get(0).getSource();
                // Starts empty so that a null source leads to the failure branch below, not a
                // NullPointerException.
                List<ComingSoonSourceItem> sourceData = new ArrayList<>();

                if (source != null)
                    sourceData = source.getData();


                // getData may return null or an empty list; both end in onComingSoonFailed.
                if (sourceData != null && !sourceData.isEmpty()) {

                    for (ComingSoonSourceItem item : sourceData) {
                        // Ids keep the source order and duplicates are kept; for example, items
                        // with ids a, b, a give [a, b, a].
                        data.add(item.getId());
                    }
                    listener.onComingSoonLoaded(data);

                } else {
                    listener.onComingSoonFailed();
                }
            }
        });


    }

    @Override
    public void loadCategory(String id, HomeContract.PageCategoryDataListener pageListener) {
        if (contentRepo != null) {
            contentRepo.getServiceContents(id, new NRCallback<PartialWidgetRes>() {
                @Override
                public void onFailure(Throwable error, CallInfo info) {
                    // On failure the listener first gets a null widget for this id, then the error
                    // message, so a waiting slot can be cleared before the error shows.
                    if (pageListener != null) {
                        pageListener.onWidgetLoaded(id, null);
                        pageListener.onCategoryError(error.getMessage());
                    }

                }

                @Override
                public void onSuccess(PartialWidgetRes partialWidgetRes, CallInfo info) {
                    if (pageListener != null) {
                        pageListener.onWidgetLoaded(id, partialWidgetRes);
                    }
                }
            });
        }
    }

    @Override
    public void loadCategoryPage(String id, final HomeContract.PageCategoryDataListener pageListener) {
        if (contentRepo != null) {
            // Copies the user id and profile id from preferences into the Config singleton before
            // the page request is issued.
            Config.INSTANCE.setUserId(getPreferencesHelper().getUserId());
            Config.INSTANCE.setProfileId(getPreferencesHelper().getBongoUserId());
            contentRepo.getPageContents(id, new NRCallback<PageRsp>() {
                @Override
                public void onFailure(Throwable error, CallInfo info) {
                    pageListener.onCategoryError(error.getMessage());
                    error.printStackTrace();
                }

                @Override
                public void onSuccess(PageRsp pageRsp, CallInfo info) {
                    // A null page or widget list returns without calling either listener method.
                    if (pageRsp == null || pageRsp.getWidgets() == null) return;

                    List<Widget> data = new ArrayList<>();
                    Source source;
                    for (Widget widget : pageRsp.getWidgets()) {
                        source = widget.getSource();
                        // An ad widget with no source is also dropped; for non-premium users its
                        // ad tag is swapped for the one AdsUtils derives from it, and the widget
                        // is kept.
                        if (widget.isAdWidget()) {
                            // ad widgets are dropped for premium users
                            if (source == null) {
                                continue;
                            } else if (!SubsUtils.isPremiumUser()) {
                                source.setAdTag(AdsUtils.INSTANCE.getAdTag(source.getAdTag()));
                            } else {
                                continue;
                            }
                        } else if (source != null && (source.getContents() == null || source.getContents().isEmpty()) && "COMPLETE".equalsIgnoreCase(source.getApiType())) {
                            continue;
                        }

                        data.add(widget);
                    }
                    // The filtered list replaces the widgets on the same PageRsp object, which is
                    // then handed to the listener.
                    pageRsp.setWidgets(data);
                    pageListener.onPageLoaded(pageRsp);
                }
            });

        }
    }
}
