/*
 * Keeps a process-wide cache of PackageItem objects keyed by id, and offers lookups and filters
 * over package lists. fetchStorePackItems loads packages through a new SubsRepoImpl and replaces
 * the whole cache with them. For a logged-in user it then chains into fetchInvoicePackItems, which
 * adds the user's invoice packages on top. The find functions read only that cache, so they return
 * null until a fetch has succeeded. The filter and expiry helpers work on their arguments and do
 * not touch the cache.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.utils

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageListRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import timber.log.Timber
import java.time.LocalDate

object PackUtils {
    /**
     * Shared by every caller: fetch callbacks write it and the find functions read it, and a later
     * put with the same id replaces the earlier item.
     */
    val packageMap: HashMap<String, PackageItem> = HashMap()

    @JvmStatic
    fun fetchInvoicePackItems() {
        // Logged-out users skip the request, so the cache then holds only store packages.
        if (!CommonUtilsOld.isLoggedIn(MainApplication.getInstance()))
            return

        val repo = SubsRepoImpl()
        repo.getInvoicePackages(object : NRCallback<List<PackageItem>?> {
            override fun onSuccess(data: List<PackageItem>?, callInfo: CallInfo?) {
                Timber.d("fetchStoreInvoicePackItems: getInvoicePackages: onSuccess() called with: data = $data, callInfo = $callInfo")
                data ?: return
                addPackages(data)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                Timber.d("fetchStoreInvoicePackItems: getInvoicePackages: onFailure() called with: th = $th, callInfo = $callInfo")
            }
        })
    }

    @JvmStatic
    fun fetchStorePackItems() {
        val repo = SubsRepoImpl()
        repo.getPackages(
            null, null, null,
            null, 0, 500,
            "all",
            object : NRCallback<PackageListRsp> {
                override fun onSuccess(data: PackageListRsp?, callInfo: CallInfo?) {
                    Timber.d("fetchStorePackItems: getPackages: onSuccess() called with: data = $data, callInfo = $callInfo")
                    data ?: return
                    // The cache is cleared and refilled before invoice packages are merged, so
                    // invoice items override store items with the same id; a failed or null
                    // response leaves the old cache as it was.
                    replacePackages(data.items)
                    if (!CommonUtilsOld.isLoggedIn(MainApplication.getInstance())) return
                    fetchInvoicePackItems()
                }

                override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                    Timber.d("fetchStorePackItems: getPackages: onFailure() called with: th = $th, callInfo = $callInfo")
                }
            })
    }

    @JvmStatic
    fun findPackageById(id: String?): PackageItem? {
        // Null or empty ids return null without a map lookup.
        if (id.isNullOrEmpty()) return null
        return packageMap[id]
    }

    @JvmStatic
    fun findPackageNameById(id: String?): String? {
        // The package's readableId serves as its name here.
        return findPackageById(id)?.readableId
    }

    @JvmStatic
    fun findPackageDescriptionById(id: String?): String? {
        // The package's name field serves as the description.
        return findPackageById(id)?.name
    }

    fun addPackages(packageList: List<PackageItem>?) {
        // The size is read before the puts only for the log line; ids already present are
        // overwritten and do not raise the count.
        val size = packageMap.size
        packageList?.forEach {
            packageMap[it.id] = it
        }
        Timber.d("addMorePackagesToMap: before: $size, current: ${packageMap.size}")
        logPackageMap()
    }

    fun replacePackages(packageList: List<PackageItem>?) {
        packageMap.clear()
        packageList?.forEach {
            packageMap[it.id] = it
        }
        logPackageMap()
    }

    fun filterSubscriptionPackages(packageList: List<PackageItem>?): List<PackageItem>? {
        // Null or empty input gives null, while a non-empty list with no matches gives an empty
        // list.
        if (packageList.isNullOrEmpty()) return null
        val list = ArrayList<PackageItem>()
        packageList?.forEach { if (it.isSubscriptionPackage()) list.add(it) }
        return list
    }

    fun filterPayPerViewPackages(packageList: List<PackageItem>?): List<PackageItem>? {
        if (packageList.isNullOrEmpty()) return null
        val list = ArrayList<PackageItem>()
        packageList?.forEach { if (it.isPayPerViewPackage()) list.add(it) }
        return list
    }

    fun calculateExpiryDate(packageItem: PackageItem?): LocalDate? {
        if (packageItem == null) return null

        // Expiry counts from today's local date, not from a purchase date; plusMonths clamps to
        // the month length, so MONTHLY taken on the 31st ends on the last day of a shorter next
        // month.
        val today = LocalDate.now()
        // DAY_BASED adds numberOfDays, so 0 gives today; the when compares exactly, so a lowercase
        // or unlisted period gives null.
        val expiry: LocalDate?
        when (packageItem.billingPeriod) {
            "DAILY" -> expiry = today.plusDays(1)
            "WEEKLY" -> expiry = today.plusWeeks(1)
            "MONTHLY" -> expiry = today.plusMonths(1)
            "QUARTERLY" -> expiry = today.plusMonths(3)
            "BI_ANNUALLY" -> expiry = today.plusMonths(6)
            "ANNUALLY" -> expiry = today.plusYears(1)
            "DAY_BASED" -> expiry = today.plusDays(packageItem.numberOfDays.toLong())
            else -> expiry = null
        }
        return expiry
    }

    fun findFirstPayPerViewPackage(packages: List<PackageItem>?): PackageItem? {
        if (packages.isNullOrEmpty()) return null
        packages?.forEach { if (it.isPayPerViewPackage()) return it }
        return null
    }

    /**
     * The type check ignores case, so "subscription" also qualifies.
     */
    fun PackageItem.isSubscriptionPackage(): Boolean {
        if (packageType.equals("SUBSCRIPTION", ignoreCase = true)) {
            return true
        }
        return false
    }

    fun PackageItem.isPayPerViewPackage(): Boolean {
        if (packageType.equals("PAY_PER_VIEW", ignoreCase = true)) {
            return true
        }
        return false
    }

    fun logPackageMap() {
        var text = ""
        for (key in packageMap.keys) {
            text += "\n" + getPackageName(packageMap[key])
        }
        Timber.d("printPackMap: ${packageMap.size}")
    }

    fun getPackageName(packageItem: PackageItem?): String? {
        if (packageItem == null) return null
        return packageItem.readableId
    }
}
