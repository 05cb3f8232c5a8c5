/*
 * Declares the Hilt entry point, installed in the activity component, that
 * Hilt_SubscriptionActivity.inject casts its generated component to in order to inject a
 * SubscriptionActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
