/*
 * Runs the login screen, which plays a promo or content video above the login options and routes
 * the user onward once the presenter reports a login. onCreate binds the views, reads the launch
 * extras, builds the player, and then chains three presenter requests: content, then FAQ, then (in
 * data-pack or non-local mode) the lowest package. Only at the end of that chain is the video
 * loaded and, for local-region users, the Gp OTP fragment shown. The fields wasPlaying,
 * playbackPosition, isResumed and the static isActivityVisible are shared by the lifecycle
 * callbacks, the network listener and the retry dialog, so together they decide whether playback
 * resumes. A Handler loop saves the watch position every ten seconds, and navigateToActivity
 * decides the next screen from the flags read out of the launch intent.
 */
package com.veltevia.bioscope.login.view;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.AppConstants;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.base.OpenedFrom;
import com.veltevia.bioscope.base.Visibility;
import com.veltevia.bioscope.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.home.model.HomeModelState;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.login.LoginContract;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.login.model.content.ContentInfo;
import com.veltevia.bioscope.login.model.faq.FaqItem;
import com.veltevia.bioscope.login.presenter.LoginPresenterImpl;
import com.veltevia.bioscope.login.view.adapter.FaqAdapter;
import com.veltevia.bioscope.persistent_data.AppDb;
import com.veltevia.bioscope.persistent_data.DatabaseHolder;
import com.veltevia.bioscope.persistent_data.entity.VideoProgress;
import com.veltevia.bioscope.subscription.model.LowestPackage;
import com.veltevia.bioscope.subscription.view.SkittoDialogFragment;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.subscription.view.SubscriptionDialogHost;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NonGpUserDialog;
import com.veltevia.bioscope.utils.SubscriptionRetryDialog;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.telenor.connect.ConnectSdk;
import com.telenor.connect.id.IdToken;
import com.telenor.connect.ui.ConnectLoginButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the presenter's view, as the host for the OTP fragment's retry callback and the promo
 * end sheet, and as the listener for the subscription dialog, the connectivity receiver and the
 * retry dialog. All of these callbacks land on the main thread and share the fields below.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView,
        GpOtpLoginFragment.OnRetryListener, PromoVideoEndSheet.Listener, SubscriptionDialogHost.Listener, NetworkStateReceiver.NetworkStateListener, SubscriptionRetryDialog.Listener {

    /**
     * Static, so every instance of this screen shares it. onNetworkConnected sets it true and
     * onNetworkDisconnected and onDestroy set it false. onResume reads it and only calls play()
     * when it is true, so a recent disconnect stops auto-play on return.
     */
    public static boolean isActivityVisible;
    AppPreferences presenter;
    @BindView(R.id.carouselWhyGetBioscope)
    CarouselView carouselWhyGetBioscope;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLoginPrompt)
    TextView tvLoginPrompt;
    @BindView(R.id.btFacebookLogin)
    LinearLayout btFacebookLogin;
    @BindView(R.id.btMobileLogin)
    LinearLayout btMobileLogin;
    @BindView(R.id.faq)
    LinearLayout layoutFaq;
    @BindView(R.id.svRoot)
    NestedScrollView svRoot;
    @BindView(R.id.bongoPlayerView)
    PlayerView bongoPlayerView;
    @BindView(R.id.btConnectLogin)
    ConnectLoginButton btConnectLogin;
    @BindView(R.id.btConnectLoginRoot)
    LinearLayout btConnectLoginRoot;
    @BindView(R.id.loginPageBottomButtons)
    LinearLayout loginButtonsContainer;
    @BindView(R.id.ivPrimeContentThumbnail)
    ImageView ivPrimeContentThumbnail;
    @BindView(R.id.rvFAQ)
    RecyclerView rvFaq;
    @BindView(R.id.rlPremiumTag)
    RelativeLayout rlPremiumTag;
    @BindView(R.id.tvTitleVideo)
    TextView tvTitleVideo;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.llPrimeClickHere)
    LinearLayout llPrimeClickHere;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.tvLowestPrice)
    TextView tvLowestPrice;
    @BindView(R.id.cvWatchWithPrime)
    CardView cvWatchWithPrime;
    @BindView(R.id.llWhyGetPrime)
    LinearLayout llWhyGetPrime;
    @BindView(R.id.llWhyGetBioscope)
    LinearLayout llWhyGetBioscope;
    @BindView(R.id.cvPrimeVideoDescription)
    CardView cvPrimeVideoDescription;
    @BindView(R.id.cvStaticVideoDescription)
    CardView cvStaticVideoDescription;
    @BindView(R.id.carouselWhyGetPrime)
    CarouselView carouselWhyGetPrime;
    @BindView(R.id.tvContentDisclaimer)
    TextView tvContentDisclaimer;
    @BindView(R.id.llExpandableIcon)
    LinearLayout llExpandableIcon;
    @BindView(R.id.primeButtonsContainer)
    RelativeLayout primeButtonsContainer;
    @BindView(R.id.gpOtpLoginFragmentContainer)
    RelativeLayout gpOtpLoginFragmentContainer;
    /**
     * Looked up with findViewById in readIntentExtras rather than bound. startFacebookLogin does
     * nothing if the layout has no such view.
     */
    LoginButton facebookLoginButton;
    /**
     * Created in readIntentExtras with this activity as its view. Every login, content, FAQ and
     * package request goes through it, and the results come back through the LoginView methods
     * below.
     */
    private LoginContract.LoginPresenter loginPresenter;
    private CallbackManager callbackManager;
    /**
     * bongoId and channelSlug identify the content or channel the user came from. videoType is
     * "content", "channel" or "episode". freeContentSelectorSlug is not read from the intent; it
     * is filled from the FAQ response.
     */
    private String bongoId, channelSlug, videoType, action, freeContentSelectorSlug;
    /**
     * Selects the data-pack flow, which uses the global/prime layout, loads the real content
     * stream and saves watch progress. The value can change after launch: onGpCheckFailed clears
     * it and onActivityResult with request code 12 sets it.
     */
    private boolean loginForDataPack;
    private boolean openedFromHome;
    private boolean descriptionExpanded = false;
    private boolean shouldFinishActivity;
    private boolean isGpNetwork;
    private boolean isLoginForRating;
    private boolean isLoginForDownloadVideo;
    private boolean isLoginForAddToMyList;
    private boolean isLoginForPlacardReminder;
    /**
     * Armed by the player's onResume state callback and consumed by onVideoEnded. The end sheet is
     * therefore shown at most once per arming.
     */
    private boolean promoVideoEnded = false;
    private boolean openedFromVideoDetails;
    private boolean openedFromChannelDetails;
    private float rating;
    /**
     * Only compared with R.id.llApplyCoupon in navigateToActivity, which turns it into a boolean
     * extra for HomeActivity.
     */
    private int clickedButtonId;
    private BongoPlayer bongoPlayer;
    /**
     * True between onResume and onPause (and false after onDestroy). The network and retry
     * handlers only pause the player and record its position while this is true.
     */
    private boolean isResumed = false;
    /**
     * Cleared by initPlayer, which runs in onCreate. This means the very first onResume already
     * sees false and calls into the player.
     */
    private boolean firstPlayerSetup = true;
    /**
     * Position in milliseconds, saved when playback is interrupted. onNetworkConnected seeks back
     * to it.
     */
    private long playbackPosition = 0;
    /**
     * Set in the content callback and passed to bongoPlayer.load at the end of the FAQ or
     * lowest-package step. It stays empty if the content request fails.
     */
    private String videoUrl = "";

    /**
     * Drawable resource ids shared by both carousels. They are filled once in setupWhyGetCarousels
     * before the page counts are set.
     */
    private final List<Integer> whyGetImages = new ArrayList<>();

    /**
     * Despite its name, this runnable persists the watch position to the app database every ten
     * seconds. It is rebuilt by startPlaybackTimer and removed from the handler on pause, on video
     * end and on destroy.
     */
    private Runnable analyticsRunnable;
    private NetworkStateReceiver networkStateReceiver;
    private final Handler handler = new Handler();
    /**
     * Shared by both carousels. It stretches each drawable to fill the page and loads it through
     * Glide, with the position indexing into whyGetImages.
     */
    private final ImageListener carouselImageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            if (whyGetImages.get(position) != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(LoginActivity.this).load(whyGetImages.get(position)).into(imageView);
            }
        }
    };
    /**
     * Lets other screens close this one by sending the "finish_login_activity" broadcast. It is
     * registered at the end of onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_login_activity")) {
                finish();
                Log.d("LoginActivity", "onReceive() called with: arg0 = [" + context + "], intent = [" + intent + "]");
            }
        }
    };
    private AppDb appDb;
    private FaqAdapter faqAdapter;
    private List<FaqItem> faqList;
    private SubscriptionRetryDialog retryDialog;

    /**
     * Besides reading extras, this initialises the database handle, the presenter, the FAQ list
     * and the Facebook callback manager, and registers the connectivity receiver. It must run
     * after ButterKnife.bind. Any extra that is missing keeps its default value: false, null or 0.
     */
    private void readIntentExtras() {
        appDb = DatabaseHolder.getInstance().getAppDb();

        loginPresenter = new LoginPresenterImpl(this);
        facebookLoginButton = findViewById(R.id.login_button);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                loginForDataPack = bundle.getBoolean("login_for_data_pack");
                bongoId = bundle.getString("BONGO_ID");
                channelSlug = bundle.getString("CHANNEL SLUG");
                shouldFinishActivity = bundle.getBoolean("should_finish_activity");
                isGpNetwork = bundle.getBoolean("is_gp_network");
                videoType = bundle.getString("video_type");
                clickedButtonId = bundle.getInt("clicked.button.id");
                action = bundle.getString("action");
                isLoginForRating = bundle.getBoolean("is_login_for_rating");
                rating = bundle.getFloat("rating");
                isLoginForDownloadVideo = bundle.getBoolean("is_login_for_download_video");
                isLoginForAddToMyList = bundle.getBoolean("is_login_for_add_to_my_list");
                isLoginForPlacardReminder = bundle.getBoolean("is_login_for_placard_reminder");
            }
        }

        // faqList is the same list instance the adapter holds, so loadFaqData can append to it and
        // call notifyDataSetChanged.
        faqList = new ArrayList<>();
        faqAdapter = new FaqAdapter(this, faqList);
        rvFaq.setHasFixedSize(true);
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        rvFaq.setAdapter(faqAdapter);

        callbackManager = CallbackManager.Factory.create();

        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Registered here and unregistered in onDestroy. Its callbacks are onNetworkConnected and
        // onNetworkDisconnected.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Only an exact enum-name match sets a flag. An absent or unknown value leaves all three
        // false, so navigateToActivity then does no routing of its own.
        try {
            String openedFrom = getIntent().getStringExtra("key_open_from");
            openedFromHome = OpenedFrom.HOME.name().equals(openedFrom);
            openedFromVideoDetails = OpenedFrom.VIDEO_DETAILS.name().equals(openedFrom);
            openedFromChannelDetails = OpenedFrom.CHANNEL_DETAILS.name().equals(openedFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current player position, converted to whole seconds, into an existing progress
     * record; for example, 95500 ms is stored as 95. It only runs in data-pack mode and only
     * updates an existing record. Creating a record is left to the playback timer.
     */
    private void saveWatchPosition() {
        if (bongoPlayer != null) {
            Log.d("snippetTest", "updateContentCurrentPosition() called with " + "contentId: " + bongoId + ", video position at " + (bongoPlayer.getCurrentPosition() / 1000));
            if (loginForDataPack) {
                VideoProgress videoData = appDb.videoDao().findById(bongoId);
                if (videoData != null) {
                    videoData.setPosition(bongoPlayer.getCurrentPosition() / 1000);
                    if (appDb != null) {
                        Log.d("snippetTest", "videoData.setPreviousVideoPosition() called with " + "contentId: " + bongoId + ", video position at " + (bongoPlayer.getCurrentPosition() / 1000));
                        appDb.videoDao().update(videoData);
                    }
                }
            }
        }
    }

    /**
     * Always passes login_for_data_pack=true to the subscription screen, together with the ids and
     * the free content selector slug. It closes this screen only when shouldFinishActivity is set.
     */
    private void openSubscription() {
        Intent subscriptionIntent = new Intent(this, SubscriptionActivity.class);
        subscriptionIntent.putExtra("is_gp_network", isGpNetwork);
        subscriptionIntent.putExtra("free_content_selector_slug", freeContentSelectorSlug);
        subscriptionIntent.putExtra("login_for_data_pack", true);
        subscriptionIntent.putExtra("BONGO_ID", bongoId);
        subscriptionIntent.putExtra("CHANNEL SLUG", channelSlug);
        subscriptionIntent.putExtra("video_type", videoType);
        startActivity(subscriptionIntent);
        if (shouldFinishActivity) {
            finish();
        }
    }

    /**
     * Pauses the player and stores the position only when the screen is resumed and the video was
     * playing. This way onNetworkConnected can later seek back to the same point before the retry
     * dialog is shown.
     */
    private void showSubscriptionRetry() {
        if (bongoPlayer != null) {
            wasPlaying = bongoPlayer.isPlaying();
            try {
                if (isResumed) {
                    if (wasPlaying) {
                        Log.e("network", "Player active");
                        playbackPosition = bongoPlayer.getCurrentPosition();
                        bongoPlayer.onPause();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        retryDialog = SubscriptionRetryDialog.newInstance();
        retryDialog.setListener(this);
        retryDialog.show(getSupportFragmentManager(), "subscription_retry");
    }

    /**
     * Unlike the network path, this pauses the player unconditionally. The fragment is added under
     * the tag and back-stack name "GpOtpLoginFragment", which navigateToActivity looks up and the
     * back handlers count. commitAllowingStateLoss lets it run from async callbacks even after the
     * activity state has been saved.
     */
    private void showGpOtpLogin() {
        if (bongoPlayer != null) {
            try {
                playbackPosition = bongoPlayer.getCurrentPosition();
                bongoPlayer.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        GpOtpLoginFragment gpOtpLoginFragment = new GpOtpLoginFragment();
        gpOtpLoginFragment.setLoginPresenter(loginPresenter);
        fragmentTransaction.replace(R.id.gpOtpLoginFragmentContainer, gpOtpLoginFragment, "GpOtpLoginFragment");
        fragmentTransaction.addToBackStack("GpOtpLoginFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Signing in dismisses the dialog and reopens the OTP fragment. Continuing opens the free
     * content selector when the FAQ response supplied a slug, and otherwise goes back home.
     */
    private void showNonGpUserDialog() {
        NonGpUserDialog dialog = NonGpUserDialog.newInstance();
        dialog.setListener(new NonGpUserDialog.Listener() {
            @Override
            public void onSignIn() {
                dialog.dismiss();
                showGpOtpLogin();
            }

            @Override
            public void onContinue() {
                if (freeContentSelectorSlug != null) {
                    Intent intent = new Intent(LoginActivity.this, ContentSelectorActivity.class);
                    intent.putExtra("CONTENT_SELECTOR_SLUG", freeContentSelectorSlug);
                    startActivity(intent);
                } else {
                    onGoBackHomeButtonClicked();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "NonGpUserDialog");
    }

    /**
     * Builds the phone number from AppConstants. A missing "+" is added to the prefix (for
     * example, "880" becomes "+880"), and the ISO code is upper-cased. The result is null if any
     * of the three values is null or if the constructor throws. startAccountKitLogin passes this
     * possibly null value to the presenter.
     */
    private PhoneNumber buildPhoneNumber() {
        String phoneNumPrefix = AppConstants.countryPrefix;
        String phoneNumber = AppConstants.phoneNumber;
        String countryIso = AppConstants.countryIso;
        PhoneNumber phoneNumObject = null;

        if (phoneNumPrefix != null && countryIso != null && phoneNumber != null) {
            if (!phoneNumPrefix.startsWith("+")) {
                phoneNumPrefix = "+" + phoneNumPrefix;
            }
            try {
                phoneNumObject = new PhoneNumber(phoneNumPrefix, phoneNumber, countryIso.toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("LoginActivity", "getPhoneNumObject: " + phoneNumObject);
        }
        return phoneNumObject;
    }

    /**
     * Requests the profile, openid, email and phone scopes. It adds ui_locales only when a locale
     * is stored, while acr_values is always sent.
     */
    private void setupConnectIdLogin() {
        btConnectLogin.setLoginScopeTokens("profile openid email phone");
        String locale = getAppPrefs().getLocale();
        Log.d("LoginActivity", "setupConnectId: locale: " + locale);
        Map<String, String> additionalParams = new HashMap<>();
        if (locale != null) {
            additionalParams.put("ui_locales", locale);
        }
        additionalParams.put("acr_values", "2");
        btConnectLogin.setExtraLoginParameters(additionalParams);
    }

    /**
     * Local-region users see only the mobile button. Everyone else sees Facebook and Connect ID,
     * and that path also wires the Connect click forwarding.
     */
    private void updateLoginButtons() {
        if (ViewUtils.isLocalRegion()) {
            btMobileLogin.setVisibility(View.VISIBLE);
            btFacebookLogin.setVisibility(View.GONE);
            setConnectLoginVisible(false);
        } else {
            btFacebookLogin.setVisibility(View.VISIBLE);
            btMobileLogin.setVisibility(View.GONE);
            setConnectLoginVisible(true);
        }
    }

    /**
     * Forwards taps on the outer row to the SDK's inner button, so the whole row starts the
     * Connect ID flow.
     */
    private void setupConnectLoginClick() {
        Button btConnectNativeLogin = btConnectLogin.findViewById(R.id.com_telenor_connect_login_button);
        btConnectLoginRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btConnectNativeLogin.performClick();
            }
        });
    }

    /**
     * Called only after the Connect result arrives with RESULT_OK. The token is logged only as
     * present or redacted, and the presenter then performs the Connect ID login.
     */
    private void onConnectIdAuthenticated() {
        Log.d("LoginActivity", "taskConnectIdAuthenticated: ");
        IdToken idToken = ConnectSdk.getIdToken();
        Log.d("LoginActivity", "taskConnectIdAuthenticated: idToken: " + idToken);
        String connectIdJwtToken = idToken.getSerializedSignedJwt();
        Log.d("LoginActivity", "taskConnectIdAuthenticated: connectIdJwtToken: " + (connectIdJwtToken != null ? "<redacted>" : null));
        loginPresenter.login(LoginContract.LoginType.TYPE_GP_CONNECT_ID);
    }

    /**
     * Must run before applyOrientation and before any load call, since those dereference
     * bongoPlayer. Setting wasPlaying to true at the end means the first onResume or reconnect
     * starts playback.
     */
    private void initPlayer() {
        firstPlayerSetup = false;

        // Seek step for fast forward and rewind
        if (bongoPlayerView != null) {
            // Rewind and fast-forward each move 10000 ms, which is ten seconds.
            bongoPlayerView.setFastForwardIncrementMs(10000);
            bongoPlayerView.setRewindIncrementMs(10000);
        }

        // Initializing player
        bongoPlayer = new BongoPlayerBuilder(bongoPlayerView)
                .setUserId(getAppPrefs().getUserId())
                .setUserAgent("B Player")
                .setAutoPlay(true)
                .isBioscope(true)
                .doubleTapSeekEnable(true)
                .volumeCtrlEnable(true)
                .build();

        // Video state listener
        bongoPlayer.setStateListener(new StateListener() {
            @Override
            public void onBuffering() {
                Log.d("LoginActivity", "onBuffering() called");
            }

            // Playback completion is handed to onVideoEnded, which stops the save loop and may
            // show the end sheet.
            @Override
            public void onEnded() {
                Log.d("LoginActivity", "onEnded() called");
                onVideoEnded();
            }

            @Override
            public void onFastForward() {
                Log.d("LoginActivity", "onFastForward() called");
            }

            @Override
            public void onIdle() {
                Log.d("LoginActivity", "onIdle() called");
            }

            @Override
            public void onPause() {
                Log.d("LoginActivity", "onPause() called");
            }


            @Override
            public void onProgress(long l) {

            }

            @Override
            public void onReady() {
                Log.d("LoginActivity", "onReady() called");
            }

            // Arms promoVideoEnded so that the next completion shows the end sheet.
            @Override
            public void onResume() {
                promoVideoEnded = true;
                Log.d("LoginActivity", "onResume() called");
            }

            @Override
            public void onRewind() {
                Log.d("LoginActivity", "onRewind() called");
            }

            @Override
            public void onStart() {
                Log.d("LoginActivity", "onStart() called");
            }
        });

        bongoPlayer.setOptionsListener(new OptionsListener() {
            @Override
            public void onClickExpandOption(boolean b) {

            }

            @Override
            public void onClickPip() {

            }

            @Override
            public void onClickPlayNext() {

            }

            @Override
            public boolean onClickSettingsOption() {
                return true;
            }
        });

        bongoPlayer.setErrorListener(new ErrorListener() {
            @Override
            public void onBplayerAdsError(String s, String s1, String s2) {

            }

            @Override
            public void onBplayerError(String s) {
                Log.d("LoginActivity", "onBplayerError() called with: s = [" + s + "]");
            }
        });

        wasPlaying = true;

        applyOrientation(getResources().getConfiguration());
    }

    /**
     * Launches this screen for a placard reminder. HOME is marked as the origin only when the
     * caller is HomeActivity, which is what makes navigateToActivity return there.
     */
    public static void wrapWithLocale(Context context) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof HomeActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.HOME.name());
        }
        launchIntent.putExtra("is_login_for_placard_reminder", true);
        context.startActivity(launchIntent);
    }

    /**
     * Used for button-driven logins. videoType is fixed to "content", and the button id is later
     * checked against the apply-coupon view.
     */
    public static void launchWithButton(Context context, int buttonId) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof HomeActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.HOME.name());
        }

        launchIntent.putExtra("clicked.button.id", buttonId);
        launchIntent.putExtra("video_type", "content");
        context.startActivity(launchIntent);
    }

    /**
     * Copies both ids from the caller's intent. Objects.requireNonNull throws if that intent has
     * no extras at all. No origin is set, so navigateToActivity does not route back.
     */
    public static void launchForDataPack(Context context, Intent intent, boolean loginForDataPack, String videoType) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        launchIntent.putExtra("CHANNEL SLUG", Objects.requireNonNull(intent.getExtras()).getString("CHANNEL SLUG"));
        launchIntent.putExtra("BONGO_ID", intent.getExtras().getString("BONGO_ID"));
        launchIntent.putExtra("login_for_data_pack", loginForDataPack);
        launchIntent.putExtra("video_type", videoType);
        context.startActivity(launchIntent);
    }

    /**
     * Same as launchForDataPack, but it also passes the finish, Gp network and Gp login flags
     * taken from the subscription flow.
     */
    public static void launchFromSubscription(Context context, Intent intent, boolean loginForDataPack, boolean finishActivity, boolean gpNetwork, boolean isLoggedInWithGp, String videoType) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        launchIntent.putExtra("CHANNEL SLUG", Objects.requireNonNull(intent.getExtras()).getString("CHANNEL SLUG"));
        launchIntent.putExtra("BONGO_ID", intent.getExtras().getString("BONGO_ID"));
        launchIntent.putExtra("login_for_data_pack", loginForDataPack);
        launchIntent.putExtra("should_finish_activity", finishActivity);
        launchIntent.putExtra("is_gp_network", gpNetwork);
        launchIntent.putExtra("is_logged_in_with_gp", isLoggedInWithGp);
        launchIntent.putExtra("video_type", videoType);
        context.startActivity(launchIntent);
    }

    /**
     * videoType must not be null. "content" stores the slug as BONGO_ID and "channel" stores it as
     * CHANNEL SLUG; any other type sends no id. The origin is VIDEO_DETAILS or CHANNEL_DETAILS
     * depending on the caller's class.
     */
    public static void launchForAddToList(Context context, String slug, String videoType) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof VideoDetailsActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.VIDEO_DETAILS.name());
        } else if (context instanceof LiveVideoActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.CHANNEL_DETAILS.name());
        }
        launchIntent.putExtra("video_type", videoType);
        if (videoType.equals("content")) {
            launchIntent.putExtra("BONGO_ID", slug);
        } else if (videoType.equals("channel")) {
            launchIntent.putExtra("CHANNEL SLUG", slug);
        }
        launchIntent.putExtra("is_login_for_add_to_my_list", true);
        context.startActivity(launchIntent);
    }

    /**
     * Same id rule as launchForAddToList. It also carries an action that navigateToActivity
     * forwards to HomeActivity when opened from home.
     */
    public static void launchWithAction(Context context, String action, String slug, String videoType) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof HomeActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.HOME.name());
        } else if (context instanceof VideoDetailsActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.VIDEO_DETAILS.name());
        }
        launchIntent.putExtra("action", action);
        if (videoType.equals("content")) {
            launchIntent.putExtra("BONGO_ID", slug);
        } else if (videoType.equals("channel")) {
            launchIntent.putExtra("CHANNEL SLUG", slug);
        }
        launchIntent.putExtra("video_type", videoType);
        context.startActivity(launchIntent);
    }

    /**
     * Same extras as the data-pack launch, but it starts with a slide-in and slide-out transition.
     */
    public static void launchWithAnimation(Context context, String channelSlug, String bongoId, boolean loginForDataPack, String videoType) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        launchIntent.putExtra("CHANNEL SLUG", channelSlug);
        launchIntent.putExtra("BONGO_ID", bongoId);
        launchIntent.putExtra("login_for_data_pack", loginForDataPack);
        launchIntent.putExtra("video_type", videoType);
        context.startActivity(launchIntent, ActivityOptions.makeCustomAnimation(context, R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right).toBundle());
    }

    /**
     * Only marks VIDEO_DETAILS as the origin when called from that screen. Otherwise the download
     * intent flag is read but no route back is taken.
     */
    public static void launchForDownload(Context context, String bongoId, boolean loginForDownload) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof VideoDetailsActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.VIDEO_DETAILS.name());
        }
        launchIntent.putExtra("video_type", "content");
        launchIntent.putExtra("BONGO_ID", bongoId);
        launchIntent.putExtra("is_login_for_download_video", loginForDownload);
        context.startActivity(launchIntent);
    }

    /**
     * previousRating travels through as a float and is handed back to VideoDetailsActivity after
     * login.
     */
    public static void launchForRating(Context context, String bongoId, boolean loginForRating, float previousRating) {
        Intent launchIntent = new Intent(context, LoginActivity.class);
        if (context instanceof VideoDetailsActivity) {
            launchIntent.putExtra("key_open_from", OpenedFrom.VIDEO_DETAILS.name());
        }
        launchIntent.putExtra("video_type", "content");
        launchIntent.putExtra("BONGO_ID", bongoId);
        launchIntent.putExtra("is_login_for_rating", loginForRating);
        launchIntent.putExtra("rating", previousRating);
        context.startActivity(launchIntent);
    }

    /**
     * In landscape the scroll content and the OTP container are hidden, leaving only the player.
     * Portrait restores both. The player is told about the change first.
     */
    private void applyOrientation(Configuration newConfig) {
        bongoPlayer.onOrientationChange(newConfig);
        svRoot.setVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        gpOtpLoginFragmentContainer.setVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
    }

    /**
     * Click forwarding is wired only when the button is shown.
     */
    private void setConnectLoginVisible(boolean visible) {
        if (visible) {
            btConnectLoginRoot.setVisibility(View.VISIBLE);
            setupConnectLoginClick();
        } else {
            btConnectLoginRoot.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty array leaves the tag layout's previous adapter in place. Each tag view uses
     * the light or dark layout according to the current theme.
     */
    private void showGenres(String[] genres) {
        if (genres != null && genres.length > 0) {
            tagFlow.setAdapter(new TagAdapter<String>(genres) {
                @Override
                public View getView(FlowLayout parent, int position, String genre) {
                    TextViewRobotoMedium tvTag = (TextViewRobotoMedium) LayoutInflater.from(getApplicationContext()).inflate(ThemeHelper.isLightTheme() ? R.layout.video_tag_single_item_light : R.layout.video_tag_single_item_dark, tagFlow, false);
                    tvTag.setText(genre);
                    return tvTag;
                }
            });
        }

        Log.d("LoginActivity", "setGenre() called with: " + "genres = [" + Arrays.toString(genres) + "]");
    }

    /**
     * Keeps array positions aligned with the genre list. A genre with a null name leaves a null
     * slot; for example, names A, null, C give ["A", null, "C"]. It returns null when the list is
     * null or empty.
     */
    private String[] getGenreNames(ContentInfo data) {
        if (data.getGenres() != null && data.getGenres().size() > 0) {
            String[] genres = new String[data.getGenres().size()];

            for (int i = 0; i < data.getGenres().size(); i++) {
                if (data.getGenres().get(i).getName() != null) {
                    genres[i] = data.getGenres().get(i).getName();
                }
            }
            return genres;
        }
        return null;
    }

    /**
     * A null code or the Facebook SDK failure code maps to the generic message. Any other code is
     * shown to the user as the message text itself.
     */
    private String getErrorMessage(String errorCode) {
        if (errorCode == null) {
            return getString(R.string.somthing_went_wrong);
        } else if ("fail_to_facebook_sdk_login".equals(errorCode)) {
            return getString(R.string.somthing_went_wrong);
        }
        return errorCode;
    }

    /**
     * Forces portrait, stops the periodic save and writes one last position before showing the end
     * sheet. The sheet receives the current visibility of the prime click-here row.
     */
    private void onVideoEnded() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        handler.removeCallbacks(analyticsRunnable);
        saveWatchPosition();

        if (promoVideoEnded) {
            promoVideoEnded = false;
            PromoVideoEndSheet promoVideoEndSheet = new PromoVideoEndSheet();
            promoVideoEndSheet.setPrimeVisibility(llPrimeClickHere.getVisibility());
            promoVideoEndSheet.show(getSupportFragmentManager(), "PromoVideoEndBottomSheet");
        }
    }

    /**
     * Data-pack mode or a non-local region gets the global/prime layout, while local-region users
     * get the plain login layout. Because this runs on every onResume, changes to loginForDataPack
     * take effect on return.
     */
    private void refreshLoginView() {
        if (loginForDataPack || !ViewUtils.isLocalRegion()) {
            showGlobalLayout();
        } else {
            showPrimeLoginLayout();
        }
    }

    /**
     * Starts the loading chain. Both outcomes of the content request continue to loadFaqData, and
     * each of its branches ends by dismissing the loading dialog, directly or through
     * loadLowestPackage.
     */
    private void loadVideoContent() {
        showLoading();
        loginPresenter.loadContent(bongoId, new LoginContract.ContentCallback() {
            @Override
            public void onError() {
                loadFaqData();
            }

            @Override
            public void onLoaded(ContentInfo data) {

                // Outside data-pack mode a fixed promo stream is played. Otherwise the content's
                // HLS URL is preferred, with the MPD URL used when HLS is empty.
                if (!loginForDataPack) {
                    videoUrl = "https://vod.bioscopelive.com/vod/vod/j/f/jfnoj6o2wGB/jfnoj6o2wGB.m3u8";
                } else if (!TextUtils.isEmpty(data.getStreams().getSource().getHlsUrl())) {
                    videoUrl = data.getStreams().getSource().getHlsUrl();
                    Log.d("LoginActivity", "videourlHLS: " + videoUrl);
                } else {
                    videoUrl = data.getStreams().getSource().getMpdUrl();
                    Log.d("LoginActivity", "videourlMPD: " + videoUrl);
                }

                // Setting the content card layout
                if (loginForDataPack) {
                    Log.d("LoginActivity", "Prime content");

                    // Paid content gets the detailed prime card, the genres and the periodic
                    // progress saving. Free content and non-data-pack logins fall back to the
                    // static card.
                    if (!data.isFree()) {
                        String imageUrl = "";
                        // The thumbnail path depends on videoType. Any type other than "content"
                        // or "episode" leaves imageUrl empty, so only the placeholder appears.
                        if (videoType.equals("content")) {
                            imageUrl = "https://cdn.bioscopelive.com/upload/content/landscape/hd/" + data.getImageId() + ".jpg";
                        } else if (videoType.equals("episode")) {
                            imageUrl = "https://cdn.bioscopelive.com/upload/episode/landscape/sd/" + data.getImageId() + ".jpg";
                        }

                        // The callback can arrive after the user has left, and Glide must not be
                        // started for a finishing activity.
                        if (!isFinishing()) {
                            Glide.with(LoginActivity.this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.banner_placeholder)
                                    .into(ivPrimeContentThumbnail);
                        }

                        if (data.isPremium()) {
                            rlPremiumTag.setVisibility(View.VISIBLE);
                        }
                        tvTitleVideo.setText(data.getTitle());
                        tvDescription.setText(Html.fromHtml("<b>" + getResources().getString(R.string.video_description) + "</b>" + getResources().getString(R.string.space) + data.getDescription()));
                        llExpandableIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles between the full description and two lines ending in an
                                // ellipsis, swapping the arrow icon each time.
                                if (!descriptionExpanded) {
                                    tvDescription.setMaxLines(Integer.MAX_VALUE);
                                    tvDescription.setEllipsize(null);
                                    ivExpand.setImageResource(R.drawable.collapse_button);
                                    descriptionExpanded = true;
                                } else {
                                    tvDescription.setMaxLines(2);
                                    tvDescription.setEllipsize(TextUtils.TruncateAt.END);
                                    ivExpand.setImageResource(R.drawable.expand_button);
                                    descriptionExpanded = false;
                                }
                            }
                        });
                        showGenres(getGenreNames(data));
                        cvStaticVideoDescription.setVisibility(View.GONE);
                        cvPrimeVideoDescription.setVisibility(View.VISIBLE);
                        startPlaybackTimer();
                    } else {
                        cvPrimeVideoDescription.setVisibility(View.GONE);
                        cvStaticVideoDescription.setVisibility(View.VISIBLE);
                    }

                } else {
                    cvPrimeVideoDescription.setVisibility(View.GONE);
                    cvStaticVideoDescription.setVisibility(View.VISIBLE);
                }

                loadFaqData();
            }
        });
    }

    // Stores the watch position every 10 seconds while the video plays
    private void startPlaybackTimer() {
        // Removing any pending run first keeps repeated calls, from onResume and from the content
        // callback, from starting two parallel loops.
        handler.removeCallbacks(analyticsRunnable);
        analyticsRunnable = new Runnable() {
            @Override
            public void run() {

                // Skips saving while the player is missing or paused, but still reschedules, so
                // the loop keeps ticking until it is removed.
                if (!(bongoPlayer == null || !bongoPlayer.isPlaying())) {
                    Log.d("snippetTest", "runAnalyticsRunner() called with video duration at " + (bongoPlayer.getCurrentPosition() / 1000));

                    // Updates the stored position when a record for bongoId exists, and otherwise
                    // inserts a new record. Positions are stored in seconds.
                    if (loginForDataPack) {
                        VideoProgress videoProgress = appDb.videoDao().findById(bongoId);

                        if (videoProgress != null) {
                            videoProgress.setPosition(bongoPlayer.getCurrentPosition() / 1000);
                            if (appDb != null) {
                                Log.d("snippetTest", "videoDao.update() called with " + "videoId: " + videoProgress.getVideoId() + ", video duration at " + (bongoPlayer.getCurrentPosition() / 1000));
                                appDb.videoDao().update(videoProgress);
                            }
                        } else {
                            VideoProgress videoData = new VideoProgress();
                            videoData.setVideoId(bongoId);
                            videoData.setPosition(bongoPlayer.getCurrentPosition() / 1000);

                            if (appDb != null) {
                                Log.d("snippetTest", "videoDao.insert() called with video duration at " + (bongoPlayer.getCurrentPosition() / 1000));
                                appDb.videoDao().insert(videoData);
                            }
                        }
                    }
                }

                // Reposts itself, so the loop runs every 10 seconds until removeCallbacks is
                // called.
                handler.postDelayed(this, 10 * 1000);
            }
        };

        handler.postDelayed(analyticsRunnable, 10 * 1000);
    }

    /**
     * Second step of the loading chain. On success the FAQ items are appended to the adapter's
     * list and the FAQ section is hidden when the list is empty. Both outcomes then either fetch
     * the lowest package (data-pack or non-local) or finish the chain here by loading the video
     * and opening the OTP login.
     */
    private void loadFaqData() {
        loginPresenter.loadFaq("json", new LoginContract.FaqCallback() {
            @Override
            public void onError() {
                if (loginForDataPack || !ViewUtils.isLocalRegion()) {
                    loadLowestPackage();
                } else {
                    onLoadingDismissed();
                    if (bongoPlayer != null) {
                        try {
                            Log.d("LoginActivity", "onFaqDataError: " + videoUrl);
                            bongoPlayer.load(videoUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (ViewUtils.isLocalRegion() && !loginForDataPack) {
                        showGpOtpLogin();
                    }
                }
            }

            @Override
            public void onLoaded(List<FaqItem> faqList, String freeContentSelectorSlug) {
                if (faqList != null && faqList.size() > 0) {
                    LoginActivity.this.faqList.addAll(faqList);
                    faqAdapter.notifyDataSetChanged();
                    layoutFaq.setVisibility(View.VISIBLE);
                } else {
                    layoutFaq.setVisibility(View.GONE);
                }

                // Stored for openSubscription and the non-Gp dialog's continue action. It may be
                // null.
                LoginActivity.this.freeContentSelectorSlug = freeContentSelectorSlug;

                if (loginForDataPack || !ViewUtils.isLocalRegion()) {
                    loadLowestPackage();
                } else {
                    onLoadingDismissed();
                    if (bongoPlayer != null) {
                        try {
                            Log.d("LoginActivity", "onFaqDataReceived: " + videoUrl);
                            bongoPlayer.load(videoUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (ViewUtils.isLocalRegion() && !loginForDataPack) {
                        showGpOtpLogin();
                    }
                }
            }
        });
    }

    /**
     * Last step of the chain. Whatever the outcome, it dismisses loading, loads videoUrl into the
     * player and, for local non-data-pack users, shows the OTP login.
     */
    private void loadLowestPackage() {
        loginPresenter.loadLowestPackage(AppConstants.lowestPackageId, new LoginContract.LowestPackageCallback() {
            @Override
            public void onError() {
                onLoadingDismissed();
                if (bongoPlayer != null) {
                    try {
                        Log.d("LoginActivity", "onLowestPackageError: " + videoUrl);
                        bongoPlayer.load(videoUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ViewUtils.isLocalRegion() && !loginForDataPack) {
                    showGpOtpLogin();
                }
            }

            @Override
            public void onLoaded(LowestPackage data) {
                if (data != null) {
                    // The "amount" placeholder in the string resource is replaced with the price,
                    // a space and the currency; for example, price 50 and currency C give "50 C"
                    // inside the sentence.
                    String formattedPrice = getResources().getString(R.string.prime_red_button_second_text_re).replace("amount", "" + data.getPrice() + getResources().getString(R.string.space) + data.getCurrency());
                    tvLowestPrice.setText(formattedPrice);
                    tvLowestPrice.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the price row's space in the layout.
                    tvLowestPrice.setVisibility(View.INVISIBLE);
                }

                onLoadingDismissed();
                if (bongoPlayer != null) {
                    try {
                        Log.d("LoginActivity", "onLowestPackageReceived: " + videoUrl);
                        bongoPlayer.load(videoUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ViewUtils.isLocalRegion() && !loginForDataPack) {
                    showGpOtpLogin();
                }
            }
        });
    }

    /**
     * Local regions get four slides and other regions get one. Both carousels share the same list
     * and listener, so the list must be filled before the page counts are set.
     */
    private void setupWhyGetCarousels() {
        // Setting image slider
        if (ViewUtils.isLocalRegion()) {
            whyGetImages.add(R.drawable.why_get_local_slider_img_1);
            whyGetImages.add(R.drawable.why_get_local_slider_img_2);
            whyGetImages.add(R.drawable.why_get_local_slider_img_3);
            whyGetImages.add(R.drawable.why_get_local_slider_img_4);
        } else {
            whyGetImages.add(R.drawable.why_get_global_slider_img_1);
        }

        carouselWhyGetBioscope.setPageCount(whyGetImages.size());
        carouselWhyGetBioscope.setImageListener(carouselImageListener);

        carouselWhyGetPrime.setPageCount(whyGetImages.size());
        carouselWhyGetPrime.setImageListener(carouselImageListener);
    }

    /**
     * Plain local login: the prime sections are hidden and only the mobile login button is
     * offered.
     */
    private void showPrimeLoginLayout() {
        primeButtonsContainer.setVisibility(View.GONE);
        llWhyGetPrime.setVisibility(View.GONE);
        loginButtonsContainer.setVisibility(View.VISIBLE);
        llWhyGetBioscope.setVisibility(View.VISIBLE);
        tvLoginPrompt.setText(getResources().getString(R.string.login_local_signup_prompt));
        btMobileLogin.setVisibility(View.VISIBLE);
        btFacebookLogin.setVisibility(View.GONE);
    }

    /**
     * Local users see the local disclaimer without login buttons, and Gp network users get an
     * async number check that shows or hides the prime click-here row. Non-local Gp users see the
     * global disclaimer. Non-local non-Gp users return early with Facebook login, so the prime
     * buttons stay hidden only in that case.
     */
    private void showGlobalLayout() {
        CharSequence contentDisclaimerText;
        llWhyGetBioscope.setVisibility(View.GONE);
        llWhyGetPrime.setVisibility(View.VISIBLE);

        if (ViewUtils.isLocalRegion()) {
            contentDisclaimerText = getResources().getText(R.string.exclusive_content_disclaimer_local);
            tvContentDisclaimer.setText(contentDisclaimerText);
            loginButtonsContainer.setVisibility(View.GONE);
            if (LoginHelper.isGpNetworkUser()) {
                checkGpNumber2(new Visibility.Listener() {
                    @Override
                    public void onShown() {
                        llPrimeClickHere.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onHidden() {
                        llPrimeClickHere.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            if (LoginHelper.isGpNetworkUser()) {
                contentDisclaimerText = getResources().getString(R.string.exclusive_content_disclaimer_global);
                tvContentDisclaimer.setText(contentDisclaimerText);
                loginButtonsContainer.setVisibility(View.GONE);
                llPrimeClickHere.setVisibility(View.GONE);
            } else {
                primeButtonsContainer.setVisibility(View.GONE);
                loginButtonsContainer.setVisibility(View.VISIBLE);
                btFacebookLogin.setVisibility(View.VISIBLE);
                btMobileLogin.setVisibility(View.GONE);
                tvLoginPrompt.setText(getResources().getString(R.string.login_global_signup_prompt));
                return;
            }
        }

        primeButtonsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the presenter after a successful login. It clears the cached session values,
     * resets the home fetch time and marks the user as logged in. Routing depends on the origin:
     * home gets a new HomeActivity and this screen finishes, while video or channel details
     * relaunch those screens without finishing here.
     */
    @Override
    public void navigateToActivity() {
        BioscopeApplication.userAgent = null;
        BioscopeApplication.sessionToken = null;

        HomeModelState.lastFetchTime = 0;

        LoginHelper.setLastLoginSource("not_set");

        if (openedFromHome) {
            Intent loggedInIntent = new Intent(this, HomeActivity.class);

            // The extra is a boolean, true only when the launching button was the apply-coupon
            // view.
            loggedInIntent.putExtra("clicked.button.id", clickedButtonId == R.id.llApplyCoupon);

            if (action != null) {
                loggedInIntent.putExtra("action", action);

                // Only an addToList action on a channel sends the channel slug; every other action
                // sends BONGO_ID.
                if (action.equals("addToList") && videoType.equals("channel")) {
                    loggedInIntent.putExtra("CHANNEL SLUG", channelSlug);
                } else {
                    loggedInIntent.putExtra("BONGO_ID", bongoId);
                }
            }
            if (isLoginForPlacardReminder) {
                loggedInIntent.putExtra("is_login_for_placard_reminder", true);
            }
            startActivity(loggedInIntent);
            finish();
        } else if (openedFromVideoDetails) {
            if (isLoginForDownloadVideo) {
                VideoDetailsActivity.launchForDownload(this, false, bongoId, true);
            } else if (isLoginForRating) {
                VideoDetailsActivity.launchByIdWithRating(this, false, bongoId, true, rating);
            } else if (isLoginForAddToMyList) {
                VideoDetailsActivity.launchForAddToList(this, false, bongoId, true);
            }
        } else if (openedFromChannelDetails) {
            if (isLoginForAddToMyList) {
                LiveVideoActivity.startChannelForLogin(this, false, channelSlug, "", true);
            }
        }
        ScreenTracker.clear();
        LoginHelper.setLoggedIn(true);

        // In data-pack mode the layout is simply refreshed. Otherwise, if the OTP fragment is
        // open, it is popped and the Gp number check decides between the subscription check and
        // the non-Gp dialog. The isFinishing guards cover results that arrive after the screen
        // closes.
        if (loginForDataPack) {
            refreshLoginView();
        } else {
            if (getSupportFragmentManager().findFragmentByTag("GpOtpLoginFragment") != null) {
                getSupportFragmentManager().popBackStack();

                checkGpNumber2(new Visibility.Listener() {
                    @Override
                    public void onShown() {
                        if (!isFinishing()) {
                            onRetryButtonClicked();
                        }
                    }

                    @Override
                    public void onHidden() {
                        if (!isFinishing()) {
                            showNonGpUserDialog();
                        }
                    }
                });
            }
        }

        Log.d("LoginActivity", "navigateToActivity() called");
    }

    /**
     * In data-pack mode a failed login also closes the screen after the toast.
     */
    @Override
    public void onLoginFailure(String errorCode) {
        onLoadingDismissed();
        ToastUtils.showToast(getErrorMessage(errorCode));
        if (loginForDataPack) {
            finish();
        }

        Log.d("LoginActivity", "onLoginFailure() called with: " + "errorCode = [" + errorCode + "]");
    }

    /**
     * Bioscope users go straight to the subscription screen. For others, the retry dialog is shown
     * only if none is already visible, which avoids stacking copies.
     */
    @Override
    public void onSubscriptionResult(boolean isBioscopeUser, boolean isNonGpDirectUser) {
        super.onSubscriptionResult(isBioscopeUser, isNonGpDirectUser);
        if (isBioscopeUser) {
            SubscriptionActivity.launch(this);
            finish();
        } else {
            if (retryDialog == null || !retryDialog.isVisible()) {
                showSubscriptionRetry();
            }
        }
    }

    /**
     * Reapplies the status bar styling after the loading dialog goes away.
     */
    @Override
    public void onLoadingDismissed() {
        super.dismissLoading();
        ViewUtils.applyStatusBar(this.getWindow(), this);
    }

    /**
     * The not-a-Gp-user error drops data-pack mode and switches to OTP login, so the next
     * refreshLoginView picks the layout from the region alone. Any other code is shown as an info
     * message.
     */
    @Override
    public void onGpCheckFailed(String errorCode) {
        onLoadingDismissed();
        if (AppConstants.errorNotGpUser.equals(errorCode)) {
            BioscopeApplication.isAnalyticsActive = true;
            loginForDataPack = false;
            showGpOtpLogin();
        } else {
            showInfo(errorCode);
        }
    }

    @Override
    public boolean isLoginForDataPack() {
        return loginForDataPack;
    }

    /**
     * Returns the application context, not the activity.
     */
    @Override
    public Context getViewContext() {
        return this.getApplicationContext();
    }

    public void showSkittoDialog() {
        SkittoDialogFragment.newInstance().show(getSupportFragmentManager(), "SkittoDialogFragment");
    }


    /**
     * With nothing on the back stack the screen just finishes. Otherwise it may reset the
     * analytics flag and finish, and the superclass back handling pops the top fragment.
     */
    @Override
    public void handleBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
            return;
        }

        if (!BioscopeApplication.isAnalyticsActive) {
            BioscopeApplication.isAnalyticsActive = true;
            finish();
        }
        super.onBackPressed();
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an existing HomeActivity to the front instead of stacking a
     * new one, and this screen then finishes.
     */
    @Override
    public void onGoBackHomeButtonClicked() {
        Log.d("LoginActivity", "onGoBackHomeButtonClicked() called");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onWatchWithPrime() {
        onClickWatchWithPrimeCv();
    }

    /**
     * Resumes only when the screen is in the foreground and the video was playing at the
     * disconnect. It prepares the player again and seeks to the saved millisecond position before
     * playing.
     */
    @Override
    public void onNetworkConnected() {
        isActivityVisible = true;
        Log.e("network", "connected");
        if (bongoPlayer != null) {
            if (isResumed) {
                if (wasPlaying) {
                    Log.e("network", "connected play");
                    Log.e("currentPosition", "currentPosition: " + playbackPosition);
                    try {
                        bongoPlayer.preparePlayback();
                        bongoPlayer.seek(playbackPosition);
                        bongoPlayer.onResume();
                        bongoPlayer.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("network", "connected end");
                }
            }
        }
    }

    /**
     * Results come back here from the Connect ID flow (43399), Facebook, the phone login (99) and
     * the subscription screen (12). The Connect branch returns early, so those results never reach
     * the Facebook callback manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LoginActivity", "onActivityResult: requestCode: " + requestCode);
        Log.d("LoginActivity", "onActivityResult: resultCode: " + resultCode);
        Log.d("LoginActivity", "onActivityResult: data: " + data);

        if (requestCode == 43399) {
            if (resultCode == RESULT_OK) {
                Log.d("LoginActivity", "onActivityResult: taskConnectIdAuthenticated success");
                onConnectIdAuthenticated();
            } else  {
                Log.d("LoginActivity", "onActivityResult: taskConnectIdAuthenticated failed");
            }
            return;
        }

        // Only successful results that carry data are forwarded to the Facebook callback manager.
        if (callbackManager != null && resultCode == RESULT_OK && data != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 99) {
            if (data != null) {

                Log.d("LoginActivity", "onActivityResult: here");
                if (data.getParcelableExtra("account_kit_log_in_result") != null) {
                    AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");

                    loginPresenter.handleAccountKitResult(loginResult);
                }
            }
        }

        // Coming back from subscription switches to data-pack mode, shows any message the screen
        // returned and reopens the OTP login.
        if (requestCode == 12) {
            loginForDataPack = true;
            if (data != null) {
                ToastUtils.showToast(data.getStringExtra("subs_activity_msg"));
            }
            showGpOtpLogin();
        }
    }

    /**
     * Saves the watch position before leaving. It also resets the analytics flag, finishing the
     * screen when the flag was off.
     */
    @Override
    public void onBackPressed() {
        saveWatchPosition();

        if (!BioscopeApplication.isAnalyticsActive) {
            BioscopeApplication.isAnalyticsActive = true;
            finish();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton(View v) {
        onBackPressed();
    }

    @OnClick(R.id.btFacebookLogin)
    @Optional
    public void onClickFacebookLoginBtn() {
        loginPresenter.login(LoginContract.LoginType.TYPE_FACEBOOK);
        Log.d("LoginActivity", "onClickFacebookLoginBtn() called");
    }

    /**
     * Scrolls to the top before opening the OTP fragment.
     */
    @OnClick(R.id.btMobileLogin)
    public void onClickPhoneLoginBtn() {
        Log.d("LoginActivity", "onClickPhoneLoginBtn: ");
        svRoot.smoothScrollTo(0, 0);
        showGpOtpLogin();
    }

    /**
     * Checks the subscription for bongoId when videoType is "content" (case-insensitive) and for
     * channelSlug otherwise, after saving the current position.
     */
    @OnClick(R.id.llPrimeClickHere)
    public void onClickPrimeClickHereLl() {
        saveWatchPosition();
        checkUserSubscription("content".equalsIgnoreCase(videoType) ? bongoId : channelSlug, videoType);
        Log.d("LoginActivity", "onClickOtpClickHereTv() called");
    }

    /**
     * Subscribed users get the Skitto dialog. Others are sent to subscription with
     * shouldFinishActivity forced on, so this screen closes.
     */
    @OnClick(R.id.cvWatchWithPrime)
    public void onClickWatchWithPrimeCv() {
        Log.d("LoginActivity", "onClickWatchWithPrimeIv() called");
        saveWatchPosition();
        if (LoginHelper.isSubscribed()) {
            showSkittoDialog();
        } else {
            shouldFinishActivity = true;
            openSubscription();
        }
    }

    /**
     * Rotations are handled here, not by recreating the activity, so the layout is adjusted
     * manually.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        applyOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The order matters: views are bound before readIntentExtras uses rvFaq, and the player is
     * built before loadVideoContent so its callbacks can load the stream. The finish receiver is
     * registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().init();
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        readIntentExtras();
        presenter = AppPreferences.getInstance();

        initPlayer();
        loadVideoContent();
        setupWhyGetCarousels();
        updateLoginButtons();
        setupConnectIdLogin();
        this.registerReceiver(finishReceiver, new IntentFilter("finish_login_activity"));
    }

    /**
     * Stops the save loop, releases the player and unregisters both receivers that onCreate and
     * readIntentExtras registered.
     */
    @Override
    protected void onDestroy() {
        isActivityVisible = false;
        handler.removeCallbacks(analyticsRunnable);

        if (bongoPlayer != null) {
            try {
                isResumed = false;
                bongoPlayer.onDestroy();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        unregisterReceiver(networkStateReceiver);
        this.unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * When the player reports fullscreen (value 1), the back key only switches back to portrait
     * instead of being passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (bongoPlayer.isFullScreen() == 1)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Records whether the video was playing so onResume can decide whether to restart it, pauses
     * the player and stops the save loop.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (bongoPlayer != null) {
            try {
                wasPlaying = bongoPlayer.isPlaying();
                bongoPlayer.onPause();
                isResumed = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        handler.removeCallbacks(analyticsRunnable);
        Log.d("LoginActivity", "onPause() called");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Written by onPause, onNetworkDisconnected, showSubscriptionRetry and initPlayer. Read by
     * onResume and onNetworkConnected to decide whether to call play().
     */
    private boolean wasPlaying;

    /**
     * The layout is refreshed first because loginForDataPack may have changed while the screen was
     * away. The save loop that onPause removed is then restarted, and the page views are tracked.
     */
    @Override
    protected void onResume() {
        refreshLoginView();
        isResumed = true;
        if (!firstPlayerSetup) {
            // The player is always resumed. play() is called only when the network is considered
            // up and the video was playing before the pause.
            if (isActivityVisible) {
                if (wasPlaying) {
                    bongoPlayer.onResume();
                    bongoPlayer.play();
                } else {
                    bongoPlayer.onResume();
                }
            } else {
                bongoPlayer.onResume();
            }
        }
        super.onResume();
        Log.d("LoginActivity", "onResume() called");
        startPlaybackTimer();
        ScreenTracker.trackScreen(this, "LoginActivity", "Login Screen");
        PageTracker.getInstance().trackPage("page_login", "page_login");
        AnalyticsTracker.getInstance().trackEvent("page_login", "page_login");
    }

    /**
     * Uses the same id choice as the prime click-here action: bongoId for content, channelSlug
     * otherwise.
     */
    @Override
    public void onRetryButtonClicked() {
        Log.d("LoginActivity", "onRetryButtonClicked() called");
        checkUserSubscription("content".equalsIgnoreCase(videoType) ? bongoId : channelSlug, videoType);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d("LoginActivity", "onStop() called");
        if (bongoPlayer != null) {
            bongoPlayer.onStop();
        }
    }

    /**
     * The end sheet's prime action reuses the click-here handler, including its position save.
     */
    @Override
    public void onPrimeClickHere() {
        onClickPrimeClickHereLl();
    }

    /**
     * Marks the network as down so onResume will not auto-play. It shows a toast and, if the
     * screen is resumed, saves the position and pauses the player.
     */
    @Override
    public void onNetworkDisconnected() {
        isActivityVisible = false;
        ToastUtils.showToast(LoginActivity.this.getString(R.string.msg_no_internet));
        if (bongoPlayer != null) {
            try {
                wasPlaying = bongoPlayer.isPlaying();
                if (isResumed) {
                    Log.e("network", "Player active");
                    playbackPosition = bongoPlayer.getCurrentPosition();
                    bongoPlayer.onPause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The phone number may be null when AppConstants lacks parts. Request code 99 matches the
     * branch in onActivityResult that passes the result to the presenter.
     */
    @Override
    public void startAccountKitLogin() {
        final PhoneNumber phoneNumObject = buildPhoneNumber();

        ScreenTracker.trackScreen(this, "LoginActivity", "Account Kit Login Screen");
        startActivityForResult(loginPresenter.buildAccountKitIntent(this, phoneNumObject), 99);

    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    /**
     * Registers the presenter's callback with the callback manager that onActivityResult feeds,
     * then clicks the hidden SDK button to start the flow.
     */
    @Override
    public void startFacebookLogin() {
        if (facebookLoginButton != null) {
            facebookLoginButton.setPermissions(Arrays.asList("email", "public_profile"));
            facebookLoginButton.registerCallback(callbackManager, loginPresenter.getFacebookCallback());
            facebookLoginButton.performClick();
            ScreenTracker.trackScreen(this, "LoginActivity", "Facebook Login Screen");
        }
    }

    /**
     * Handled exactly like handleBackPressed: the screen finishes when no fragment is stacked, and
     * otherwise the superclass pops the top fragment.
     */
    @Override
    public void notifyRetry() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
            return;
        }

        if (!BioscopeApplication.isAnalyticsActive) {
            BioscopeApplication.isAnalyticsActive = true;
            finish();
        }
        super.onBackPressed();
    }
}
