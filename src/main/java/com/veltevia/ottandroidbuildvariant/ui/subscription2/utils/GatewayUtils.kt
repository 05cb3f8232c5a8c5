/*
 * Maps gateway and pay method names, given as plain strings, onto the app's GatewayItem,
 * PayMethod, PaymentGateway and TelcoGateway types. Every match is a case-insensitive string
 * comparison. Null or empty input yields null, false or an empty list instead of an error. The
 * helpers keep no state and can be called in any order.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.utils

import com.veltevia.ottandroidbuildvariant.base.PaymentGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription.TelcoOperator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.TelcoGateway
import timber.log.Timber

object GatewayUtils {
    fun findGatewayByName(
        gatewayName: String,
        gateways2: List<GatewayItem>?,
    ): GatewayItem? {
        Timber.d("getGatewayByName() called with: gatewayName = $gatewayName, gateways = $gateways2")
        // After this check the list is known to be non-empty; the first item whose gateway matches
        // wins, so later duplicates are never returned.
        if (gateways2.isNullOrEmpty()) return null
        gateways2?.forEach {
            if (it.gateway.equals(gatewayName, ignoreCase = true)) {
                return it
            }
        }
        return null
    }

    fun parsePayMethod(payMethod: String?): PayMethod? {
        if (payMethod == null) return null
        // Each named PayMethod is compared with its enum name, so "bkash" and "Bkash" both give
        // BKASH; a name matching here is never tested against the operators below.
        if (payMethod.equals(PayMethod.BKASH.name, ignoreCase = true)) return PayMethod.BKASH
        else if (payMethod.equals(PayMethod.NAGAD.name, ignoreCase = true)) return PayMethod.NAGAD
        else if (payMethod.equals(PayMethod.GP_POL.name, ignoreCase = true)) return PayMethod.GP_POL
        else if (payMethod.equals(PayMethod.POL_DOB.name, ignoreCase = true)) return PayMethod.POL_DOB
        else if (payMethod.equals(PayMethod.STRIPE.name, ignoreCase = true)) return PayMethod.STRIPE
        else if (payMethod.equals(PayMethod.SSLCOMMERZ.name, ignoreCase = true)) return PayMethod.SSLCOMMERZ
        else if (payMethod.equals(PayMethod.CCAVENUE.name, ignoreCase = true)) return PayMethod.CCAVENUE
        else if (payMethod.equals(PayMethod.GOOGLE_PLAY.name, ignoreCase = true)) return PayMethod.GOOGLE_PLAY
        // Any name equal to a TelcoOperator enum name maps to the single MOBILE_BALANCE method;
        // every other string gives null.
        TelcoOperator.values().forEach {
            if (payMethod.equals(it.name, ignoreCase = true)) return PayMethod.MOBILE_BALANCE
        }
        return null
    }

    fun toTelcoGateways(
        gateways: List<GatewayItem>?,
        operatorName: String?,
    ): List<TelcoGateway> {
        if (gateways.isNullOrEmpty()) return emptyList()

        val list = ArrayList<TelcoGateway>()
        gateways?.forEach {
            // The gateway name is matched to PaymentGateway ignoring case; a gateway whose name
            // is not in the enum is skipped.
            val paymentGateway = PaymentGateway.values().firstOrNull { pg ->
                pg.name.equals(it.gateway, ignoreCase = true)
            } ?: return@forEach
            // Each TelcoGateway is built with both flags false, and the output keeps the input
            // order apart from skipped items.
            list.add(TelcoGateway(it, paymentGateway, false, false))
        }
        return list
    }

    fun isGpGateway(gateway: String?): Boolean {
        if (gateway == null) return false
        return gateway.equals("GP", ignoreCase = true)
    }

    fun isMobileOperator(operatorName: String?): Boolean {
        if (operatorName == null) return false
        if (operatorName.isEmpty()) return false
        // Only these four names count; case is ignored, so "robi" returns true, but a name with
        // surrounding spaces does not.
        val operators = arrayOf("TELETALK", "ROBI", "AIRTEL", "GP")
        operators.forEach {
            if (it.equals(operatorName, ignoreCase = true)) return true
        }
        return false
    }
}
