/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_AccountMergeFragment casts its component to for injection.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects the fragment's members.
 */
@OriginatingElement(
    topLevelClass = AccountMergeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountMergeFragment_GeneratedInjector {
  /**
   * Injects the fields of the given AccountMergeFragment; called once per instance behind the base
   * class's injected flag.
   */
  void injectAccountMergeFragment(AccountMergeFragment accountMergeFragment);
}
