/*
 * Wires LoginActivity's views and click handlers: most fields are assigned by id, while five
 * clickable views are also kept here and given debounced listeners that call back into the
 * activity. unbind nulls all 30 activity fields, then removes those five listeners and drops the
 * saved views, so the view tree no longer reaches the activity through this object. As with the
 * other bindings, unbind can succeed only once.
 */
package com.veltevia.bioscope.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synnapps.carouselview.CarouselView;
import com.telenor.connect.ui.ConnectLoginButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LoginActivity_ViewBinding implements Unbinder
{
    private LoginActivity target;

    /**
     * These five saved views let unbind remove the listeners set in the constructor, since the
     * activity's own fields are already null by then.
     */
    private View ivBackView;
    private View btFacebookLoginView;
    private View btMobileLoginView;
    private View llPrimeClickHereView;
    private View cvWatchWithPrimeView;

    /**
     * target is final so the anonymous listeners below can call its handler methods.
     */
    @UiThread
    public LoginActivity_ViewBinding (final LoginActivity target, View source)
    {
        this.target = target;

        target.svRoot = Utils.b(source, R.id.sv_root, "field 'svRoot'", NestedScrollView.class);
        target.gpOtpLoginFragmentContainer = Utils.b(source, R.id.gpOtpLoginFragmentContainer, "field 'gpOtpLoginFragmentContainer'", RelativeLayout.class);
        // Reused for each clickable view: found as a plain View, cast into the typed activity
        // field, saved here, then given its listener.
        View view;
        // The description names both the field and the handler, so an exception for a missing id
        // points at both.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickBackButton'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores a click that follows another before clicks are
        // re-enabled on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View v)
            {
                // Only this handler receives the clicked view; the other four below take no
                // argument.
                target.onClickBackButton(v);
            }
        });
        target.ivPrimeContentThumbnail = Utils.b(source, R.id.ivPrimeContentThumbnail, "field 'ivPrimeContentThumbnail'", ImageView.class);
        // The field rlPremiumTag reads the id dataPackGpPremiumTag, the same id the live content
        // tiles use for their premium tag.
        target.rlPremiumTag = Utils.b(source, R.id.dataPackGpPremiumTag, "field 'rlPremiumTag'", RelativeLayout.class);
        target.tvTitleVideo = Utils.b(source, R.id.tvTitleVideo, "field 'tvTitleVideo'", TextView.class);
        // The two description cards use field names unlike their ids, cvStaticDescriptionContainer
        // and cvPrimeDescriptionContainer.
        target.cvStaticVideoDescription = Utils.b(source, R.id.cvStaticDescriptionContainer, "field 'cvStaticVideoDescription'", CardView.class);
        target.cvPrimeVideoDescription = Utils.b(source, R.id.cvPrimeDescriptionContainer, "field 'cvPrimeVideoDescription'", CardView.class);
        target.llExpandableIcon = Utils.b(source, R.id.llExpandableIcon, "field 'llExpandableIcon'", LinearLayout.class);
        target.ivExpand = Utils.b(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
        target.tvDescription = Utils.b(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // Both button containers are likewise bound under ids unlike their field names,
        // llLoginButtons and rlPrimeButtons.
        target.loginButtonsContainer = Utils.b(source, R.id.llLoginButtons, "field 'loginButtonsContainer'", LinearLayout.class);
        target.primeButtonsContainer = Utils.b(source, R.id.rlPrimeButtons, "field 'primeButtonsContainer'", RelativeLayout.class);
        target.tvLoginPrompt = Utils.b(source, R.id.tvLoginPrompt, "field 'tvLoginPrompt'", TextView.class);
        target.tvContentDisclaimer = Utils.b(source, R.id.tvContentDisclaimer, "field 'tvContentDisclaimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btFacebookLogin, "field 'btFacebookLogin'");
        target.btFacebookLogin = Utils.castView(view, R.id.btFacebookLogin, "field 'btFacebookLogin'", LinearLayout.class);
        btFacebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View v)
            {
                // Calls onClickFacebookLoginBtn with no argument whenever the debounce lets a
                // click through.
                target.onClickFacebookLoginBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btMobileLogin, "field 'btMobileLogin' and method 'onClickPhoneLoginBtn'");
        target.btMobileLogin = Utils.castView(view, R.id.btMobileLogin, "field 'btMobileLogin'", LinearLayout.class);
        btMobileLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.onClickPhoneLoginBtn();
            }
        });
        // The Connect login button and its root layout are separate fields, with no listener
        // attached here.
        target.btConnectLogin = Utils.b(source, R.id.btConnectLogin, "field 'btConnectLogin'", ConnectLoginButton.class);
        target.btConnectLoginRoot = Utils.b(source, R.id.btConnectLoginRoot, "field 'btConnectLoginRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llPrimeClickHere, "field 'llPrimeClickHere' and method 'onClickPrimeClickHereLl'");
        target.llPrimeClickHere = Utils.castView(view, R.id.llPrimeClickHere, "field 'llPrimeClickHere'", LinearLayout.class);
        llPrimeClickHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.onClickPrimeClickHereLl();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvWatchWithPrime, "field 'cvWatchWithPrime' and method 'onClickWatchWithPrimeCv'");
        target.cvWatchWithPrime = Utils.castView(view, R.id.cvWatchWithPrime, "field 'cvWatchWithPrime'", CardView.class);
        cvWatchWithPrimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.onClickWatchWithPrimeCv();
            }
        });
        target.tvLowestPrice = Utils.b(source, R.id.tvLowestPrice, "field 'tvLowestPrice'", TextView.class);
        target.llWhyGetBioscope = Utils.b(source, R.id.llWhyGetBioscope, "field 'llWhyGetBioscope'", LinearLayout.class);
        target.llWhyGetPrime = Utils.b(source, R.id.llWhyGetPrime, "field 'llWhyGetPrime'", LinearLayout.class);
        target.layoutFaq = Utils.b(source, R.id.layoutFaq, "field 'layoutFaq'", LinearLayout.class);
        target.rvFaq = Utils.b(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
        // The field bongoPlayerView holds the ExoPlayer PlayerView found under id playerView.
        target.bongoPlayerView = Utils.b(source, R.id.playerView, "field 'bongoPlayerView'", PlayerView.class);
        target.tagFlow = Utils.b(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
        target.carouselWhyGetBioscope = Utils.b(source, R.id.carouselWhyGetBioscope, "field 'carouselWhyGetBioscope'", CarouselView.class);
        target.carouselWhyGetPrime = Utils.b(source, R.id.carouselWhyGetPrime, "field 'carouselWhyGetPrime'", CarouselView.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        // The local copy and early null make a repeated unbind throw instead of touching the
        // activity again.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The 30 activity fields are cleared first; the five saved views below still hold their
        // listeners, and each listener holds the activity, until their own lines run.
        target.svRoot = null;
        target.gpOtpLoginFragmentContainer = null;
        target.ivBack = null;
        target.ivPrimeContentThumbnail = null;
        target.rlPremiumTag = null;
        target.tvTitleVideo = null;
        target.cvStaticVideoDescription = null;
        target.cvPrimeVideoDescription = null;
        target.llExpandableIcon = null;
        target.ivExpand = null;
        target.tvDescription = null;
        target.loginButtonsContainer = null;
        target.primeButtonsContainer = null;
        target.tvLoginPrompt = null;
        target.tvContentDisclaimer = null;
        target.btFacebookLogin = null;
        target.btMobileLogin = null;
        target.btConnectLogin = null;
        target.btConnectLoginRoot = null;
        target.llPrimeClickHere = null;
        target.cvWatchWithPrime = null;
        target.tvLowestPrice = null;
        target.llWhyGetBioscope = null;
        target.llWhyGetPrime = null;
        target.layoutFaq = null;
        target.rvFaq = null;
        target.bongoPlayerView = null;
        target.tagFlow = null;
        target.carouselWhyGetBioscope = null;
        target.carouselWhyGetPrime = null;

        // Each saved view is non-null here, because the constructor can only complete after a
        // required lookup has set all five.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btFacebookLoginView.setOnClickListener(null);
        btFacebookLoginView = null;
        btMobileLoginView.setOnClickListener(null);
        btMobileLoginView = null;
        llPrimeClickHereView.setOnClickListener(null);
        llPrimeClickHereView = null;
        cvWatchWithPrimeView.setOnClickListener(null);
        // After this last step the object holds no view and no activity, so nothing bound through
        // it stays reachable.
        cvWatchWithPrimeView = null;
    }
}
