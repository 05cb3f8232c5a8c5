/*
 * Narrows the base splash contract to the splash screen's own view and presenter types, adding no
 * methods.
 */
package com.veltevia.ottandroidbuildvariant.splash;

public interface SplashContract {

    interface View extends BaseSplashContract.View{

    }

    interface SplashPresenter extends BaseSplashContract.BaseSplashPresenter {

    }
}
