/*
 * Presenter for the feature dialog that only passes the preferences helper to BasePresenterImpl;
 * it adds no behaviour of its own and keeps the view in a private field.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.feature

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract

class FeaturePresenter(
  private val view: SubscriptionContract.FeatureView, helper: PreferencesHelper
) : BasePresenterImpl<SubscriptionContract.FeatureView>(helper), SubscriptionContract.FeaturePresenter {

  companion object
}
