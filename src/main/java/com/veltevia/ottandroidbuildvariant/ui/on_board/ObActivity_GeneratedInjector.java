/*
 * Entry point installed in the activity component. The activity's component is cast to this
 * interface to inject an ObActivity's fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ObActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ObActivity_GeneratedInjector {
    void injectObActivity(ObActivity obActivity);
}
