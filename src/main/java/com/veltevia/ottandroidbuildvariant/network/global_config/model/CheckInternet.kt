package com.veltevia.ottandroidbuildvariant.network.global_config.model

/**
 * Internet check feature settings
 */
class CheckInternet : FeatureItem()
