/*
 * Callbacks a presenter uses to drive a screen: progress, errors, messages, keyboard, navigation
 * and menu updates. Extending both LoginModal listeners means every view also receives login modal
 * callbacks. Several outputs come in pairs, one taking a string resource id and one taking ready
 * text.
 */
package com.veltevia.ottandroidbuildvariant.base;

import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal;

public interface BaseView extends LoginModal.Listener, LoginModal.MergeListener {

    boolean isNetworkAvailable();
    void restartForTokenRefresh();

    void openSubscription();
    void onUpdateAvailable();

    void showError(ErrorType errorType, int stringId);
    void hideProgressIndicator();
    void showMessage(String message);
    void onApiError(String message);
    void onFailedUserDetect(String message);
    void showProgressIndicator();
    void onBackPressed2();
    void showErrorPage(int resId);

    void showEmptyState();

    void showErrorPage(String message);
    void onApiError(int resId);
    void hideKeyboard();
    void updateMenuConfig(Configarations configarations, Menus menus);

    void showMessage(int resId);
}
