package com.veltevia.bioscope.home.model.promo;

/**
 * Promotion data of a live TV row; no caller reads its fields.
 */
public class LiveTvPromo {
}
