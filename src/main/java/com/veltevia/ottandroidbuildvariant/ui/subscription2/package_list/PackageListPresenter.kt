/*
 * Presenter for the package list screen; it loads packages from SubsRepo and sends every result to
 * the nullable view, so with a null view the calls run but show nothing. selectPackage and
 * loadCouponPackages first resolve a bongo id to content through ContentRepo. They then end in one
 * of two fetches: TVOD for that content, or regular with the SUBSCRIPTION filter. loadPackages
 * looks up a coupon, and applyCoupon redeems one against a package. Each repo callback hides the
 * progress indicator before showing data or a message.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageListRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo

class PackageListPresenter(
        val packageListView: SubscriptionContract.PackageListView?,
        private val repo: SubsRepo,
        private val userRepo: UserRepo,
        private val contentRepo: ContentRepo,
        helper: PreferencesHelper?) : BasePresenterImpl<SubscriptionContract.PackageListView>(helper), SubscriptionContract.PackagesListPresenter {

    /**
     * Asks for ACTIVE packages tied to contentUuid. It differs from fetchRegularPackageList only
     * in passing null where that one passes SUBSCRIPTION, and in needing a non-null uuid.
     */
    fun fetchTvodPackageList(contentUuid: String) {
        packageListView?.showProgressIndicator()
        repo.getPackages("ACTIVE",
                null,
                null,
                contentUuid,
                0,
                20,
                null,
                object : NRCallback<PackageListRsp?> {

                    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                        // Every callback calls hideProgressIndicator first, on failure as well as
                        // success, so the view leaves its loading state whatever the result.
                        packageListView?.hideProgressIndicator()
                        packageListView?.showPackageError("Something Wrong. Check your internet connection")
                    }
                    override fun onSuccess(data: PackageListRsp?, callInfo: CallInfo?) {
                        packageListView?.hideProgressIndicator()
                        // A null response body passes null items to showPackages rather than an
                        // error.
                        packageListView?.showPackages(data?.items)
                    }
                })
    }

    /**
     * contentUuid may be null; selectPackage and loadCouponPackages pass null whenever the content
     * can't be resolved.
     */
    fun fetchRegularPackageList(contentUuid: String?) {
        packageListView?.showProgressIndicator()
        repo.getPackages("ACTIVE",
                "SUBSCRIPTION",
                null,
                contentUuid,
                0,
                20,
                null,
                object : NRCallback<PackageListRsp?> {
                    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                        packageListView?.hideProgressIndicator()
                         packageListView?.showPackageError("Something Wrong. Check your internet connection")
                    }

                    override fun onSuccess(data: PackageListRsp?, callInfo: CallInfo?) {
                        packageListView?.hideProgressIndicator()
                        packageListView?.showPackages(data?.items)
                    }
                })
    }


    /**
     * Failure, a null body, or a null or empty package list all end as "Invalid Coupon". Only a
     * coupon with at least one package reaches showCoupon. The indicator is hidden on each outcome
     * but is not shown here.
     */
    override fun loadPackages(coupon: String) {
        repo.getCouponInfo(coupon, object : NRCallback<CouponRsp?> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                packageListView?.hideProgressIndicator()
                packageListView?.showPackageMessage("Invalid Coupon")
            }

            override fun onSuccess(data: CouponRsp?, callInfo: CallInfo?) {
                packageListView?.hideProgressIndicator()
                if (data == null) {
                    packageListView?.showPackageMessage("Invalid Coupon")
                    return
                }
                if (data.packages == null || data.packages!!.isEmpty()) {
                    packageListView?.showPackageMessage("Invalid Coupon")
                    return
                }
                packageListView?.showCoupon(data)
            }
        })
    }

    override fun applyCoupon(packageId: String, transactionId: String, coupon: String) {
        packageListView?.showProgressIndicator()
        // copy fills CouponRedeemRqb's constructor properties by position, so the four values must
        // stay in the order that class declares them. The user id comes from BaseSingleton at call
        // time.
        val rqb: CouponRedeemRqb = CouponRedeemRqb().copy(packageId, transactionId, BaseSingleton.getCurrentUserId(), coupon)
        repo.redeemCoupon(rqb, object : NRCallback<Subscription?> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                packageListView?.hideProgressIndicator()
                // On failure the exception message is shown and may be null. A success with no
                // body shows the server message from callInfo instead.
                packageListView?.showPackageMessage(th.message)
            }

            override fun onSuccess(data: Subscription?, callInfo: CallInfo?) {
                packageListView?.hideProgressIndicator()
                if (data == null) {
                    packageListView?.showPackageMessage(callInfo?.msg)
                    return
                }
                packageListView?.showSubscription(data)
            }
        })
    }

    /**
     * A null id, or a failed lookup, falls back to the regular list with no content filter. The
     * TVOD list is used only for content marked isTvod that has an id. For example, isTvod false
     * with id "abc" calls fetchRegularPackageList("abc").
     */
    override fun selectPackage(bongoId: String?) {
        packageListView?.showProgressIndicator()
        if (bongoId == null) {
            fetchRegularPackageList(null)
            return
        }
        contentRepo.getContentByBongoId(bongoId, object : NRCallback<ContentItem> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                fetchRegularPackageList(null)
            }

            override fun onSuccess(data: ContentItem?, callInfo: CallInfo?) {
                if (data?.isTvod == true && data.id != null) {
                    fetchTvodPackageList(data.id!!)
                    return
                }
                fetchRegularPackageList(data?.id)
            }
        })
    }

    /**
     * Unlike selectPackage, any resolved content with an id goes to the TVOD list whatever its
     * isTvod flag. Only a failed lookup or a missing id falls back to the regular list.
     */
    override fun loadCouponPackages(bongoId: String?) {
        packageListView?.showProgressIndicator()
        if (bongoId == null) {
            fetchRegularPackageList(null)
            return
        }
        contentRepo.getContentByBongoId(bongoId, object : NRCallback<ContentItem> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                fetchRegularPackageList(null)
            }

            override fun onSuccess(data: ContentItem?, callInfo: CallInfo?) {
                val contentId: String? = data?.id
                if (contentId == null) {
                    fetchRegularPackageList(null)
                    return
                }
                fetchTvodPackageList(contentId)
            }
        })
    }

    companion object
}
