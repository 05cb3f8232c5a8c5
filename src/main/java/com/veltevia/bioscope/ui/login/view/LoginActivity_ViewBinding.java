/*
 * Wires the login screen's views into LoginActivity fields and sends their clicks to its handler
 * methods. The constructor looks up each view in the source hierarchy and stores it on the target.
 * For each clickable view it also keeps its own reference, so that unbind can detach the listener
 * later. The btnGpOtpLogin view is optional and is wired only when the layout contains it. The
 * constructor runs once, and unbind may run only once after it.
 */
package com.veltevia.bioscope.ui.login.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and then uses that null to
     * reject a second call.
     */
    private LoginActivity target;
    /**
     * Views that received a click listener in the constructor, kept so unbind can clear those
     * listeners. Four of them also back a target field; the other four exist only here.
     */
    private View facebookBtnView;
    private View phoneLoginView;
    private View homeView;
    private View loginOrSignupView;
    private View termsOfUseView;
    private View privacyPolicyView;
    private View goBackHomeView;
    private View gpOtpLoginView;


    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The string passed to findRequiredView describes the field and method bound to this id,
        // for the error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.facebookBtn, "field 'facebookBtn' and method 'onClickFacebookLoginBtn'");
        target.facebookBtn = Utils.c(view, R.id.facebookBtn, "field 'facebookBtn'", LinearLayout.class);
        this.facebookBtnView = view;
        // The listener captures the final target parameter, not this.target. Clearing this.target
        // in unbind therefore does not stop it; only the setOnClickListener(null) calls there do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFacebookLoginBtn();
            }
        });
        target.btnWithMobile = Utils.b(source, R.id.btnWithMobile, "field 'btnWithMobile'", LinearLayout.class);
        target.tvFaceBook = Utils.b(source, R.id.tvFaceBook, "field 'tvFaceBook'", TextViewRobotoRegular.class);
        target.tvOR = Utils.b(source, R.id.tvOR, "field 'tvOR'", TextViewRobotoRegular.class);
        view = Utils.findRequiredView(source, R.id.tvMobileLogin, "field 'tvMobileLogin' and method 'onClickPhoneLoginBtn'");
        target.tvMobileLogin = Utils.c(view, R.id.tvMobileLogin, "field 'tvMobileLogin'", TextViewRobotoRegular.class);
        this.phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhoneLoginBtn();
            }
        });
        target.tvNoSubscriptionFee = Utils.b(source, R.id.tvNoSubscriptionFee, "field 'tvNoSubscriptionFee'", TextViewRobotoRegular.class);
        view = Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'goToHome'");
        target.tvHome = Utils.c(view, R.id.tvHome, "field 'tvHome'", TextViewRobotoRegular.class);
        this.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToHome();
            }
        });
        target.tvText = Utils.b(source, R.id.text, "field 'tvText'", TextView.class);
        target.textViewQuestion = Utils.b(source, R.id.text_view_first_part, "field 'textViewQuestion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_login_or_sign_up_button, "field 'btnLoginOrSignup' and method 'swipeBetweenLoginAndSignup'");
        target.btnLoginOrSignup = Utils.c(view, R.id.text_view_login_or_sign_up_button, "field 'btnLoginOrSignup'", TextView.class);
        this.loginOrSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swipeBetweenLoginAndSignup();
            }
        });
        // Click-only binding with no target field, so this view reference lives only in the
        // binding.
        view = Utils.findRequiredView(source, R.id.tvTermsOfUse, "method 'onClickTermsOfUse'");
        this.termsOfUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTermsOfUse();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClickPrivacyPolicy'");
        this.privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacyPolicy();
            }
        });
        // A second route to goToHome beside tvHome, and a separate listener that unbind must also
        // clear.
        view = Utils.findRequiredView(source, R.id.tvGoBackHome, "method 'goToHome'");
        this.goBackHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToHome();
            }
        });

        // optional view, present only in some layouts
        view = source.findViewById(R.id.btnGpOtpLogin);
        // findViewById returns null when the current layout lacks this id. Unlike the required
        // lookups, absence is not an error here, and gpOtpLoginView simply stays null.
        if (view != null) {
            this.gpOtpLoginView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickGpOtpLogin();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            // Fails fast on a repeat call instead of dereferencing view fields that were already
            // set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null first, so the guard above catches any later call even if the steps below
        // throw.
        this.target = null;
        target.facebookBtn = null;
        target.btnWithMobile = null;
        target.tvFaceBook = null;
        target.tvOR = null;
        target.tvMobileLogin = null;
        target.tvNoSubscriptionFee = null;
        target.tvHome = null;
        target.tvText = null;
        target.textViewQuestion = null;
        target.btnLoginOrSignup = null;
        // Each listener holds the captured activity, so removing it from the view breaks the
        // view's path back to the activity.
        this.facebookBtnView.setOnClickListener(null);
        this.facebookBtnView = null;
        this.phoneLoginView.setOnClickListener(null);
        this.phoneLoginView = null;
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.loginOrSignupView.setOnClickListener(null);
        this.loginOrSignupView = null;
        this.termsOfUseView.setOnClickListener(null);
        this.termsOfUseView = null;
        this.privacyPolicyView.setOnClickListener(null);
        this.privacyPolicyView = null;
        this.goBackHomeView.setOnClickListener(null);
        this.goBackHomeView = null;

        // Null-checked because the optional view may never have been found in the constructor.
        View view = gpOtpLoginView;
        if (view != null) {
            view.setOnClickListener(null);
            this.gpOtpLoginView = null;
        }
    }
}
