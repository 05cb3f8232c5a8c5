package com.veltevia.bioscope.home.model;

/**
 * An item of a home row's slider list; no caller reads its fields.
 */
public class BannerItem {
}
