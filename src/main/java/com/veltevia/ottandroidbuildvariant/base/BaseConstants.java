/*
 * Empty interface that declares no constants, so implementing it adds nothing.
 */
package com.veltevia.ottandroidbuildvariant.base;

public interface BaseConstants {
}
