package com.veltevia.bioscope.ui.videodetails.details_model;

import org.parceler.Parcel;

/**
 * The owner of a content in the details response; no caller reads its fields.
 */
@Parcel
public class ContentOwner_ {
}
