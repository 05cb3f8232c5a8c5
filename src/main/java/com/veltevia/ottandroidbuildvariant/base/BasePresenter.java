/*
 * Presenter contract for screens built on BaseView: a view is attached with attachView and
 * released with detachView, and between those calls it triggers loads, profile updates and version
 * checks. Content info and referral decryption report back through the listener passed with each
 * call rather than through the view.
 */
package com.veltevia.ottandroidbuildvariant.base;

import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRqb;
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRqb;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

/**
 * V bounds the view type, though attachView accepts any BaseView.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(BaseView view);
    void detachView();

    void refresh();
    void loadConfig();

    void fetchUserInfo(String userID);
    void reloadData();
    void checkVersion(VersionCheckRqb versionCheckRqb);

    void updateUserProfile(String userUuid, String name, String avatar);
    void fetchContentInfo(String contentId, ContentGenericInfoListner listener);

    void decryptFbInstallRef(FbInstallRefRqb fbInstallRefRqb, BaseActivity.FbRefDataDecryptListener fbRefDataDecryptListener);
}
