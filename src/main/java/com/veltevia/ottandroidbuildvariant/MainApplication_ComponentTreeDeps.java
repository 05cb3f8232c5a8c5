/*
 * Empty marker class carrying the ComponentTreeDeps annotation for the application's component
 * tree.
 */
package com.veltevia.ottandroidbuildvariant;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class MainApplication_ComponentTreeDeps {
}
