/*
 * Enumerates the payment channels a subscription can be paid through, coupons included.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

  enum class PayMethod {
    MOBILE_BALANCE, BKASH, NAGAD, GP_POL, POL_DOB, STRIPE, SSLCOMMERZ, CCAVENUE, GOOGLE_PLAY, COUPON
  }
