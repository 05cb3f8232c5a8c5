/*
 * A context wrapper created with a null base context and no behaviour of its own.
 */
package com.veltevia.ottandroidbuildvariant.login;

import android.content.ContextWrapper;

public class AppSignatureHelper extends ContextWrapper {

  protected AppSignatureHelper() {
    super(null);
  }

}
