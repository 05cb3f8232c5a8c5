/*
 * Marker interface that adds nothing beyond the login modal's Listener callbacks.
 */
package com.veltevia.ottandroidbuildvariant.base

import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal

interface ModalLogin : LoginModal.Listener {
}
