/*
 * Declares an empty public interface that holds no constants or methods.
 */
package com.veltevia.mirevio.view.core;

public interface DiscoverConstants {
}
