/*
 * Feature toggle whose only fields are the inherited enabled and premium flags.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

class DataSaver() : FeatureItem()
