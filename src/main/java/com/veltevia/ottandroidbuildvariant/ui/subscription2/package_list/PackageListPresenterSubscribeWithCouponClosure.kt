/*
 * Coupon lookup callback that redeems the coupon at once rather than only showing it. It rejects a
 * failed lookup, a null body, an empty package list or a coupon that isCouponApplicable refuses,
 * each with "Invalid Coupon". Otherwise it takes the first package, stores it as
 * SubscriptionActivity's selection and calls presenter.applyCoupon. presenter is lateinit and must
 * be set before either callback runs, or reading it throws.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isCouponApplicable
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

class PackageListPresenterSubscribeWithCouponClosure : NRCallback<CouponRsp?> {
    // Presenter that receives the view updates and redeems the coupon.
    lateinit var presenter: PackageListPresenter
    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        presenter.packageListView?.hideProgressIndicator()
        presenter.packageListView?.showPackageMessage("Invalid Coupon")
    }

    override fun onSuccess(data: CouponRsp?, callInfo: CallInfo?) {
        presenter.packageListView?.hideProgressIndicator()
        if (data == null) {
            presenter.packageListView?.showPackageMessage("Invalid Coupon")
            return
        }
        if (data.getPackages() == null || data.getPackages()!!.isEmpty()) {
            presenter.packageListView?.showPackageMessage("Invalid Coupon")
            return
        }
        if (!isCouponApplicable(data)) {
            presenter.packageListView?.showPackageMessage("Invalid Coupon")
            return
        }
        // Only the first package is used; any further packages on the coupon are ignored.
        val packageId: String = data.getPackages()!![0].getId()
        SubscriptionActivity.setSelectedPackage(PackUtils.findPackageById(packageId))
        // A new uuid is generated for each redemption and sent as its transaction id.
        presenter.applyCoupon(packageId, SubsUtils.generateUuid(),
                data.getCouponCode())
    }
}
