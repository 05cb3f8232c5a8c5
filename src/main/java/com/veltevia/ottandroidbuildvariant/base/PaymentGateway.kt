/*
 * Fixed set of payment gateway identifiers; DEFAULT_GATEWAY is the first constant, with ordinal
 * zero.
 */
package com.veltevia.ottandroidbuildvariant.base

enum class PaymentGateway {
    DEFAULT_GATEWAY,
    BKASH,
    NAGAD,
    GP_POL,
    POL_DOB,

    STRIPE,
    SSLCOMMERZ,

    CCAVENUE,

    GOOGLE_PLAY,
    COUPON,

    GP,
    GP_DATAPACK,
    GP_DOB,
    ROBI,
    AIRTEL,
    TELETALK,
    BANGLALINK,
    ZAIN,
    MOBILY,
    STC,
    DIGI,
    DHIRAAGU,
    OMANTEL;
}
