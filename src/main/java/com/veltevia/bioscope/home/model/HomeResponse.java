package com.veltevia.bioscope.home.model;

/**
 * A home page answer (HomeApi); no caller reads its fields.
 */
public class HomeResponse {
}
