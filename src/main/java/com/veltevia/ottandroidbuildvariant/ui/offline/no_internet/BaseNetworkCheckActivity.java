package com.veltevia.ottandroidbuildvariant.ui.offline.no_internet;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

/**
 * Base of the offline screen (Hilt_NoInternetActivity); it adds nothing to BaseActivity that its
 * screen calls.
 */
public abstract class BaseNetworkCheckActivity extends BaseActivity {
}
