/*
 * Splash-screen presenter that keeps all of the base presenter's behaviour and also holds the view
 * under its narrower splash type.
 */
package com.veltevia.ottandroidbuildvariant.splash.presenter;

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashContract;
import com.veltevia.ottandroidbuildvariant.splash.SplashContract;

public class SplashPresenterImpl extends BaseSplashPresenterImpl implements SplashContract.SplashPresenter {

    public SplashContract.View splashView;

    public SplashPresenterImpl(SplashContract.View view, PreferencesHelper preferencesHelper, BaseSplashContract.SplashInteractor interactor) {
        super(view, preferencesHelper, interactor);
        this.splashView = view;
        // Attaches the same view again, after the superclass constructor has already attached it.
        attachView(view);
    }
}
