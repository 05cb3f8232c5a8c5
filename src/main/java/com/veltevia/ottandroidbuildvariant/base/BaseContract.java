/*
 * Holds base contract types; the nested BaseInteractor declares no methods and serves only as a
 * shared type.
 */
package com.veltevia.ottandroidbuildvariant.base;

public interface BaseContract {
    interface BaseInteractor {
    }
}
