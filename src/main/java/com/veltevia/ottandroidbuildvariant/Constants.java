/*
 * Exposes the members of BaseConstants under this package's Constants name, adding none.
 */
package com.veltevia.ottandroidbuildvariant;

import com.veltevia.ottandroidbuildvariant.base.BaseConstants;

public interface Constants extends BaseConstants {
}
