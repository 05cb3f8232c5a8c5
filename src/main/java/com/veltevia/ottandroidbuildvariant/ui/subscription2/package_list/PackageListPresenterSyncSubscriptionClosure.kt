/*
 * Callback for a subscription sync request whose handlers are empty. Neither outcome updates a
 * view or any state, and the response is dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SyncSubsRsp

class PackageListPresenterSyncSubscriptionClosure : NRCallback<SyncSubsRsp?> {
    // The sync result is not used.
    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
    }

    override fun onSuccess(data: SyncSubsRsp?, callInfo: CallInfo?) {
    }
}
