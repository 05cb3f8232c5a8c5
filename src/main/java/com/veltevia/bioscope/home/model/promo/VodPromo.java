package com.veltevia.bioscope.home.model.promo;

/**
 * Promotion data of a video-on-demand row; no caller reads its fields.
 */
public class VodPromo {
}
