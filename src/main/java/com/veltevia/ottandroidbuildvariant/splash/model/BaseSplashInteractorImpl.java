/*
 * Supplies the splash interactor by taking DefaultTokenInteractor's token handling unchanged and
 * adding no members of its own.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import com.veltevia.ottandroidbuildvariant.login.model.DefaultTokenInteractor;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashContract;

public class BaseSplashInteractorImpl extends DefaultTokenInteractor implements BaseSplashContract.SplashInteractor {

    public BaseSplashInteractorImpl() {
    }

}
