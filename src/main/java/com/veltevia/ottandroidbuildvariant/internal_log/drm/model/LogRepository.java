/*
 * Declares an empty model class with no fields or methods.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm.model;

public class LogRepository {
    
}
