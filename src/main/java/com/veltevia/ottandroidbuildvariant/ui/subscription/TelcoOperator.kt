/*
 * Enumerates the mobile operators known to subscription code, including several GP variants.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class TelcoOperator {
  GP, GP_DATAPACK, GP_DOB, SKITTO, ROBI, AIRTEL, TELETALK, BANGLALINK, ZAIN, MOBILY, STC, DIGI, DHIRAAGU, OMANTEL
}
