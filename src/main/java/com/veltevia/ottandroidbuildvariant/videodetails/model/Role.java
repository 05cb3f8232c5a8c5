package com.veltevia.ottandroidbuildvariant.videodetails.model;

/**
 * The "role" object of a {@link Staring} entry. No caller reads its fields, so Gson fills none.
 */
public class Role {
}
