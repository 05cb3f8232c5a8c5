/*
 * Builds and drives a navigation drawer: setupDrawer finds the activity's DrawerLayout, attaches a
 * DrawerAdapter to its RecyclerView and installs a toggle that reports each open and close to
 * analytics. The adapter keeps a list of DrawerItemData in which caller-supplied menu rows are
 * inserted in front of one fixed account row that always stays last, and each row's type picks its
 * layout and holder. Taps on menu and image rows go through selectItem, which closes the drawer,
 * hands the item to the listener and moves the highlight; the account row's buttons close the
 * drawer and then call the matching OnDrawerItemClickListener method. Sign-in state enters through
 * setSignedIn, which updates the header views and rebinds the account row so its visibilities
 * match. The item listener must be set before rows are created, because the account row copies it
 * when its holder is made.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.OnHolderClickListener;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.DrawerControllerNoBindingThemeGenerator;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils;
import com.veltevia.ottandroidbuildvariant.utils.RemoteConfigUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class DrawerController {

    /**
     * Read once, when the class is first loaded; the methods below fetch the preferences helper
     * from BaseSingleton at each call instead.
     */
    public static PreferencesHelper prefsHelper = BaseSingleton.getPreferencesHelper();

    /**
     * Data for one drawer row; getMenuItemType doubles as the RecyclerView view type, so its value
     * picks the layout and holder in onCreateViewHolder (2 account, 3 header, 4 image, 1 or 5 menu
     * item).
     */
    public interface DrawerItemData {
        int getMenuItemType();

        String getTitle();

        String getResIcon();

        String getCategoryId();
    }

    /**
     * Called by the account row's handlers before they forward a tap, so the drawer starts closing
     * before the listener reacts.
     */
    public interface OnDrawerCloseListener {
        void onDrawerClose();
    }

    /**
     * Base holder for every drawer row; bindItem fills the row from its data, and setClickListener
     * optionally turns the whole row into one tap target.
     */
    public static abstract class DrawerHolder extends RecyclerView.ViewHolder {

        public DrawerHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindItem(DrawerItemData itemData);

        /**
         * With a null listener nothing is attached, so the row stays untappable.
         */
        public void setClickListener(final OnHolderClickListener clickListener, final int type) {
            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, so it follows items
                        // that moved after binding; RecyclerView reports -1 while the row is
                        // detached, and getItem turns that into null.
                        clickListener.onHolderClick(getAdapterPosition(), type);
                    }
                });
            }
        }
    }

    /**
     * Row that shows a logo image; bindItem does nothing, so the row looks the same whatever its
     * data.
     */
    public static class DrawerMenuHolderImage extends DrawerHolder {
        public ImageView logoImage;

        public DrawerMenuHolderImage(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.ivLogo);
        }

        @Override
        public void bindItem(DrawerItemData itemData) {
        }
    }

    /**
     * Row with a title and a left icon, used for the header type 3 and the menu types 1 and 5.
     */
    public static class DrawerMenuHolder extends DrawerHolder {
        public TextView titleView;

        public DrawerMenuHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
        }

        /**
         * Sets the title and then sets the left icon twice: right away to the drawable id
         * CommonUtilsOld.getDrawableId gives for the icon string, and later, once Glide has
         * decoded the same string as a bitmap, to that bitmap. Because the Glide callback runs
         * after this method returns, the bitmap replaces the resource icon whenever the load
         * succeeds; when it fails or is cleared, the resource icon stays.
         */
        @Override
        public void bindItem(DrawerItemData itemData) {
            titleView.setText(itemData.getTitle());

            Glide.with(itemView)
                    .asBitmap()
                    .load(itemData.getResIcon())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Replaces whatever icon the row already shows, including the one set
                            // below.
                            titleView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(resource), null, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

            titleView.setText(itemData.getTitle());
            int iconRes = CommonUtilsOld.getDrawableId(itemData.getResIcon());
            titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

            // Styled last so the theme covers the text and the icons just set.
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(titleView);


        }

    }

    /**
     * The single account row that holds the profile, settings, language, theme, sign-in and help
     * entries; the constructor styles every entry once, and bindClickListeners and the
     * show...State methods are applied afterwards.
     */
    public static class DrawerAcHolder extends DrawerHolder {

        public TextView myAccountView, languageSwitch, themeSwitch, languageLabel, themeLabel, signView, watchlistView, settingsView, rateView;
        public View signupView, logoutView, loginRegisterView, myAccountDivider, appSettingsDivider;
        public RelativeLayout languageLayout, themeLayout;
        public TextView favouriteView, loginRegisterTip;
        public TextView downloadView, subscribeView, helpView;
        /**
         * Set only by showLoggedInState and showLoggedOutState, and read by the sign, login,
         * signup and logout handlers to decide which listener method to call.
         */
        public boolean signedIn;

        public DrawerAcHolder(@NonNull View itemView) {
            super(itemView);
            myAccountView = itemView.findViewById(R.id.tvMyAccount);
            myAccountDivider = itemView.findViewById(R.id.dividerMyAccount);
            favouriteView = itemView.findViewById(R.id.tvMyFavourite);
            watchlistView = itemView.findViewById(R.id.tvMyWatchlist);
            settingsView = itemView.findViewById(R.id.tvSettings);
            languageLayout = itemView.findViewById(R.id.rlLanguage);
            themeLayout = itemView.findViewById(R.id.rlTheme);
            languageLabel = itemView.findViewById(R.id.tvLanguage);
            themeLabel = itemView.findViewById(R.id.tvTheme);
            languageSwitch = itemView.findViewById(R.id.tvLanguageSwitch);
            themeSwitch = itemView.findViewById(R.id.tvThemeSwitch);
            appSettingsDivider = itemView.findViewById(R.id.dividerAppSettings);
            signView = itemView.findViewById(R.id.tvSign);
            loginRegisterView = itemView.findViewById(R.id.viewLoginRegister);
            signupView = itemView.findViewById(R.id.viewSignup);
            logoutView = itemView.findViewById(R.id.viewLogout);
            loginRegisterTip = itemView.findViewById(R.id.tvLoginRegisterTip);
            subscribeView = itemView.findViewById(R.id.tvSubscribe);
            downloadView = itemView.findViewById(R.id.tvMyDownload);
            helpView = itemView.findViewById(R.id.tvHelp);
            rateView = itemView.findViewById(R.id.tvRate);

            // The subscription entry exists only while DynamicConfigUtils.subscriptionFlowEnabled
            // is true at the time the holder is built; the show...State methods check the flag
            // again on every bind.
            if (DynamicConfigUtils.subscriptionFlowEnabled) {
                subscribeView.setVisibility(View.VISIBLE);

                // The label comes from remote config as LiveData observed with the row's context
                // as lifecycle owner, so that context must be a LifecycleOwner such as an
                // AppCompatActivity or the cast fails; LiveData drops the observer when that owner
                // is destroyed, and a later change rewrites the label.
                RemoteConfigUtils.INSTANCE.getABTestingSubscriptionMenuText(subscribeView.getContext()).observe((LifecycleOwner) subscribeView.getContext(), new Observer<String>() {
                    @Override
                    public void onChanged(String menuText) {
                        subscribeView.setText(menuText);
                    }
                });

                subscribeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_subscribe, 0, 0, 0);
                DrawerControllerNoBindingThemeGenerator.applyTextTheme(subscribeView);
            } else {
                subscribeView.setVisibility(View.GONE);
            }

            myAccountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_my_account, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(myAccountView);

            favouriteView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_watchlist, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(favouriteView);

            watchlistView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_watchlist, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(watchlistView);

            downloadView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_2, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(downloadView);

            settingsView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_settings, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(settingsView);

            languageLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_language, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(languageLabel);

            // The switch shows the language the user can move to: with "bn" selected it reads
            // English, with "en" it reads Bangla, and with any other value it keeps the text from
            // the layout.
            languageSwitch.setBackgroundResource(R.drawable.ic_border_switch);
            if (BaseSingleton.getPreferencesHelper().getSelectedLanguage().equalsIgnoreCase("bn")) {
                languageSwitch.setText(R.string.language_switch_english);
            } else if (BaseSingleton.getPreferencesHelper().getSelectedLanguage().equalsIgnoreCase("en")) {
                languageSwitch.setText(R.string.language_switch_bangla);
            }

            themeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_theme, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(themeLabel);

            themeSwitch.setBackgroundResource(R.drawable.ic_border_switch);
            // Same scheme as the language switch: "light" offers dark, "dark" offers light, and
            // anything else leaves the layout text.
            if (BaseSingleton.getPreferencesHelper().getSelectedTheme().equalsIgnoreCase("light")) {
                themeSwitch.setText(R.string.theme_switch_dark);
            } else if (BaseSingleton.getPreferencesHelper().getSelectedTheme().equalsIgnoreCase("dark")) {
                themeSwitch.setText(R.string.theme_switch_light);
            }

            signView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_sign_out, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(signView);

            helpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_help, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(helpView);

            rateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_rating, 0, 0, 0);
            DrawerControllerNoBindingThemeGenerator.applyTextTheme(rateView);
        }

        /**
         * Closing the drawer comes first; the switch view is then passed to the listener so it can
         * change the label. The listener must not be null, which bindClickListeners ensures.
         */
        private void onLanguageLayoutClick(OnDrawerCloseListener closeListener,
                                           final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onLanguageSwitchClick(languageSwitch);
        }

        private void onThemeLayoutClick(OnDrawerCloseListener closeListener,
                                        final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onThemeSwitchClick(themeSwitch);
        }

        /**
         * Chooses the action from signedIn as it is at tap time: true calls onSignOutClick and
         * false calls onSignInClick. onLoginRegisterClick and onLogoutClick below follow the same
         * rule.
         */
        private void onSignClick(OnDrawerCloseListener closeListener,
                                 final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (signedIn) {
                clickListener.onSignOutClick();
            } else {
                clickListener.onSignInClick();
            }
        }

        private void onLoginRegisterClick(OnDrawerCloseListener closeListener,
                                          final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (signedIn) {
                clickListener.onSignOutClick();
            } else {
                clickListener.onSignInClick();
            }
        }

        /**
         * When signed in the tap still closes the drawer but calls nothing, so sign-up can never
         * be reached from a signed-in row.
         */
        private void onSignupClick(OnDrawerCloseListener closeListener,
                                   final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (signedIn) {
                return;
            }
            clickListener.onSignUpClick();
        }

        private void onLogoutClick(OnDrawerCloseListener closeListener,
                                   final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (signedIn) {
                clickListener.onSignOutClick();
            } else {
                clickListener.onSignInClick();
            }
        }

        /**
         * Does nothing; the account row takes its state from onBindViewHolder through the
         * show...State methods, not from item data.
         */
        @Override
        public void bindItem(DrawerItemData itemData) {
        }

        /**
         * The static handlers that follow all close the drawer first and then call one listener
         * method; the subscribe, help and rate handlers also allow a null listener, while the
         * others expect a non-null one.
         */
        public static void onMyAccountClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onMyAccountClick();
        }

        public static void onFavouriteClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onFavouriteClick();
        }

        public static void onWatchlistClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onWatchlistClick();
        }

        public static void onDownloadClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onDownloadClick();
        }

        public static void onSubscribeClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (clickListener != null) {
                clickListener.onSubscribeClick();
            }
        }

        public static void onHelpClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (clickListener != null) {
                clickListener.onHelpClick();
            }
        }

        public static void onRateClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View view) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            if (clickListener != null) {
                clickListener.onRateClick();
            }
        }

        public static void onSettingsClick(OnDrawerCloseListener closeListener, final DrawerAdapter.OnDrawerItemClickListener clickListener, View itemView) {
            if (closeListener != null) {
                closeListener.onDrawerClose();
            }
            clickListener.onSettingsClick();
        }

        /**
         * Attaches every entry's tap handler once, when the holder is created; the lambdas keep
         * the listener passed here, so a listener set on the adapter later does not reach rows
         * already built. With a null listener no entry gets a handler.
         */
        public void bindClickListeners(final DrawerAdapter.OnDrawerItemClickListener clickListener, OnDrawerCloseListener closeListener) {


            if (clickListener != null) {

                myAccountView.setOnClickListener(v -> onMyAccountClick(closeListener, clickListener, v));
                watchlistView.setOnClickListener(v -> onWatchlistClick(closeListener, clickListener, v));
                favouriteView.setOnClickListener(v -> onFavouriteClick(closeListener, clickListener, v));
                downloadView.setOnClickListener(v -> onDownloadClick(closeListener, clickListener, v));
                settingsView.setOnClickListener(v -> onSettingsClick(closeListener, clickListener, v));
                languageLayout.setOnClickListener(v -> onLanguageLayoutClick(closeListener, clickListener, v));
                themeLayout.setOnClickListener(v -> onThemeLayoutClick(closeListener, clickListener, v));
                signView.setOnClickListener(v -> onSignClick(closeListener, clickListener, v));
                loginRegisterView.setOnClickListener(v -> onLoginRegisterClick(closeListener, clickListener, v));
                signupView.setOnClickListener(v -> onSignupClick(closeListener, clickListener, v));
                logoutView.setOnClickListener(v -> onLogoutClick(closeListener, clickListener, v));
                subscribeView.setOnClickListener(v -> onSubscribeClick(closeListener, clickListener, v));
                helpView.setOnClickListener(v -> onHelpClick(closeListener, clickListener, v));
                rateView.setOnClickListener(v -> onRateClick(closeListener, clickListener, v));
            }
        }

        /**
         * Later assignments override the earlier ones, so the result is: my account, its divider
         * and favourites visible; the sign text hidden; subscription shown only when the flow flag
         * is on; login/register, sign-up and the tip visible; logout hidden.
         */
        public void showLoggedOutState() {
            signedIn = false;
            signView.setText(R.string.sign_in);

            signView.setVisibility(View.GONE);
            myAccountView.setVisibility(View.GONE);
            myAccountDivider.setVisibility(View.GONE);
            favouriteView.setVisibility(View.GONE);
            if (!DynamicConfigUtils.subscriptionFlowEnabled) {
                subscribeView.setVisibility(View.GONE);
            }
            // The flag is compared as text, so any value whose string form is "true" in any case,
            // such as Boolean.TRUE or "TRUE", shows the download entry, and everything else, null
            // included, hides it.
            if ((DynamicConfigUtils.downloadEnabled + "").equalsIgnoreCase(true + "")) {
                downloadView.setVisibility(View.VISIBLE);
            } else {
                downloadView.setVisibility(View.GONE);
            }

            myAccountView.setVisibility(View.VISIBLE);
            myAccountDivider.setVisibility(View.VISIBLE);
            favouriteView.setVisibility(View.VISIBLE);
            subscribeView.setVisibility(DynamicConfigUtils.subscriptionFlowEnabled ? View.VISIBLE : View.GONE);
            loginRegisterView.setVisibility(View.VISIBLE);
            signupView.setVisibility(View.VISIBLE);
            logoutView.setVisibility(View.GONE);
            loginRegisterTip.setVisibility(View.VISIBLE);
            signView.setVisibility(View.GONE);
        }

        /**
         * Signed in: account entries visible, login/register, sign-up and tip hidden, logout
         * shown; the sign text is set to sign-out but stays hidden.
         */
        public void showLoggedInState() {
            signedIn = true;
            signView.setText(R.string.sign_out);
            signView.setVisibility(View.GONE);
            myAccountView.setVisibility(View.VISIBLE);
            myAccountDivider.setVisibility(View.VISIBLE);
            favouriteView.setVisibility(View.VISIBLE);
            boolean isPremiumUser = SubsUtils.isPremiumUser();
            // Subscription is hidden for premium users or when the flow is off: a premium user
            // with the flow on sees nothing, and a non-premium user with the flow on sees the
            // entry.
            subscribeView.setVisibility((isPremiumUser || !DynamicConfigUtils.subscriptionFlowEnabled) ? View.GONE : View.VISIBLE);
            if ((DynamicConfigUtils.downloadEnabled + "").equalsIgnoreCase(true + "")) {
                downloadView.setVisibility(View.VISIBLE);
            } else {
                downloadView.setVisibility(View.GONE);
            }
            loginRegisterView.setVisibility(View.GONE);
            signupView.setVisibility(View.GONE);
            logoutView.setVisibility(View.VISIBLE);
            loginRegisterTip.setVisibility(View.GONE);
        }

    }

    /**
     * Both helpers close only the drawer at the start edge; dismissDrawer just forwards to
     * closeDrawer.
     */
    public static void dismissDrawer(DrawerLayout drawerLayout) {
        closeDrawer(drawerLayout);
    }

    public static void closeDrawer(DrawerLayout drawerLayout) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Adapter over the mixed row list; the account row is added in the constructor and stays at
     * the last index, because addItems always inserts in front of it.
     */
    public static class DrawerAdapter extends RecyclerView.Adapter<DrawerHolder> {

        /**
         * Raw list cast to DrawerItemData on every read, so anything else added to it fails when
         * read.
         */
        public List items = new ArrayList();
        public OnDrawerItemClickListener itemClickListener;
        public final DrawerLayout drawerLayout;
        /**
         * Static, so one highlighted position is shared by every adapter instance; it starts at 0,
         * so the first row shows as selected until selectItem moves the highlight.
         */
        public static int selectedPosition;
        /**
         * Set by setSignedIn and read in onBindViewHolder to pick the account row's state.
         */
        public boolean signedIn;

        public interface OnDrawerItemClickListener {
            void onDrawerItemSelected(DrawerItemData itemData);

            void onMyAccountClick();

            void onWatchlistClick();

            void onFavouriteClick();

            void onSettingsClick();

            void onThemeSwitchClick(TextView themeSwitch);

            void onLanguageSwitchClick(TextView languageSwitch);

            void onHelpClick();

            void onRateClick();

            void onSignInClick();

            void onSignOutClick();

            void onSignUpClick();

            void onDownloadClick();

            void onSubscribeClick();
        }


        /**
         * The account row is added here, so a fresh adapter already holds one item before any menu
         * rows arrive.
         */
        public DrawerAdapter(DrawerLayout drawerLayout) {
            this.drawerLayout = drawerLayout;
            addAccountItem();
        }

        /**
         * Builds the account row's data: only the type, 2, matters, and its title, icon and
         * category id are null.
         */
        public final void addAccountItem() {
            DrawerItemData drawerItemData = new DrawerItemData() {

                @Override
                public int getMenuItemType() {
                    return 2;
                }

                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public String getResIcon() {
                    return null;
                }

                @Override
                public String getCategoryId() {
                    return null;
                }
            };
            items.add(drawerItemData);
        }

        /**
         * Inserts the new rows at index 0 in their given order, so with [account] and [A, B] the
         * list becomes [A, B, account]; an empty list changes and notifies nothing, and each call
         * puts its rows in front of those added earlier.
         */
        public void addItems(List menuItems) {
            if (!menuItems.isEmpty()) {
                items.addAll(0, menuItems);
                notifyDataSetChanged();
            }
        }

        /**
         * Returns null instead of throwing for an index outside the list, -1 included, after
         * printing the stack trace.
         */
        public DrawerItemData getItem(int index) {
            DrawerItemData itemData;
            try {
                itemData = (DrawerItemData) items.get(index);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
                itemData = null;
            }
            return itemData;
        }

        /**
         * Case-insensitive search by category id that returns the first matching index or -1; the
         * loop stops before the last index because that is the account row, whose category id is
         * null. With [A, B, account] only indices 0 and 1 are checked, and every row added with
         * addItems must have a non-null category id.
         */
        public int indexOfCategory(String category) {
            for (int index = 0; index < items.size() - 1; index++) {
                if (((DrawerItemData) items.get(index)).getCategoryId().equalsIgnoreCase(category)) {
                    return index;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The row's menu type is used directly as its view type, which onCreateViewHolder maps to
         * a layout.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).getMenuItemType();
        }

        /**
         * Each row type gets its own layout, holder and theme; image and menu rows route taps to
         * selectItem, header rows get no tap handler, and the account row gets its per-entry
         * handlers with a close callback that dismisses this adapter's drawer.
         */
        @NonNull
        @Override
        public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DrawerHolder holder = null;
            View itemView;
            if (viewType == 4) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item_image, parent, false);
                holder = new DrawerMenuHolderImage(itemView);
                ((DrawerMenuHolderImage) holder).setClickListener(new OnHolderClickListener() {
                    @Override
                    public void onHolderClick(int position, int type) {
                        selectItem(position);
                    }
                }, viewType);

                DrawerControllerNoBindingThemeGenerator.applyBackgroundTheme(itemView);

            } else if (viewType == 3) {
                // Header rows reuse DrawerMenuHolder but have no click listener, so tapping them
                // does nothing.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item_header, parent, false);
                DrawerControllerNoBindingThemeGenerator.applyItemTheme(itemView);
                holder = new DrawerMenuHolder(itemView);
            } else if (viewType == 1 || viewType == 5) {
                // Types 1 and 5 share one layout and behaviour and differ only in the value passed
                // to the holder's listener, which selectItem ignores.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item, parent, false);
                holder = new DrawerMenuHolder(itemView);
                ((DrawerMenuHolder) holder).setClickListener(new OnHolderClickListener() {
                    @Override
                    public void onHolderClick(int position, int type) {
                        selectItem(position);
                    }
                }, viewType);

                DrawerControllerNoBindingThemeGenerator.applyHeaderTheme(itemView);

            } else if (viewType == 2) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_ac_item, parent, false);
                // itemClickListener is read here, at creation time, so setOnItemClickListener has
                // to run before the RecyclerView first lays out this row.
                holder = new DrawerAcHolder(itemView);
                ((DrawerAcHolder) holder).bindClickListeners(itemClickListener, new OnDrawerCloseListener() {
                    @Override
                    public void onDrawerClose() {
                        dismissDrawer(drawerLayout);
                    }
                });

                DrawerControllerNoBindingThemeGenerator.applyAccountMenuTheme(itemView);

            }
            return holder;
        }

        /**
         * Returns false when it had to close an open start drawer, and true when the drawer was
         * already closed or there is no layout.
         */
        public boolean closeDrawerIfOpen() {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return false;
            }
            return true;
        }

        /**
         * Affects menu taps at once, since selectItem reads the field on every tap, but not
         * account rows already created.
         */
        public void setOnItemClickListener(OnDrawerItemClickListener onItemClickListener) {
            itemClickListener = onItemClickListener;
        }

        /**
         * Closes the drawer, hands the item to the listener (null if the position is out of
         * range), then moves the highlight: the old row is redrawn to clear it and the new one to
         * set it. Going from 2 to 5 redraws 2 and then 5, and onBindViewHolder marks only 5
         * selected.
         */
        public void selectItem(int position) {
            dismissDrawer(drawerLayout);
            DrawerItemData itemData = getItem(position);
            if (itemClickListener != null) {
                itemClickListener.onDrawerItemSelected(itemData);
            }

            // -1 means no row is highlighted, so there is nothing to clear.
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }

        /**
         * The account row is redrawn from signedIn on every bind, and menu rows get their data and
         * selected flag; image rows keep what they had when created.
         */
        @Override
        public void onBindViewHolder(@NonNull DrawerHolder holder, int position) {
            if (holder instanceof DrawerAcHolder) {
                if (signedIn) {
                    ((DrawerAcHolder) holder).showLoggedInState();
                } else {
                    ((DrawerAcHolder) holder).showLoggedOutState();
                }
                // The theme entry is shown only when BuildUtils.isBioscopeSaas() is true.
                if (BuildUtils.isBioscopeSaas()) {
                    ((DrawerAcHolder) holder).themeLayout.setVisibility(View.VISIBLE);
                } else {
                    ((DrawerAcHolder) holder).themeLayout.setVisibility(View.GONE);
                }
            } else if (holder instanceof DrawerMenuHolder) {
                holder.bindItem(getItem(position));
                // Only the row at selectedPosition is marked selected; every other rebound row is
                // explicitly cleared, so a recycled view never keeps an old highlight.
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
            }
        }

        /**
         * Updates the header avatar and subtitle right away, then stores the flag and redraws the
         * last row, which is the account row, so its entries switch state; the msisdn argument is
         * not read, as the subtitle takes the number from preferences.
         */
        public void setSignedIn(boolean signedIn, String msisdn) {
            if (signedIn) {
                loadProfilePic(BaseSingleton.getPreferencesHelper().getAvatar());
            } else {
                hideProfilePic();
            }
            loadNavHeaderSubtitle(signedIn);
            this.signedIn = signedIn;
            // Relies on the account row staying at the last index, which addItems preserves.
            notifyItemChanged(items.size() - 1);
        }

        /**
         * Looks up the avatar inside the drawer, so a layout without that view makes this a no-op.
         */
        public final void loadProfilePic(String url) {
            ImageView navAvatar = drawerLayout.findViewById(R.id.ivProfilePic);

            if (navAvatar == null) {
                return;
            }

            // A null url hides the avatar but keeps its space; any other url shows the view and
            // starts a Glide load with a placeholder until the image arrives.
            if (url != null) {
                navAvatar.setVisibility(View.VISIBLE);
                // Glide will not start a load for an activity that is destroyed, so the load is
                // skipped when the activity is closing or gone.
                if (navAvatar.getContext() instanceof Activity) {
                    Activity activity = (Activity) navAvatar.getContext();
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }

                Glide.with(navAvatar.getContext())
                        .load(url)
                        .placeholder(R.drawable.profile_icon)
                        .into(navAvatar);
            } else {
                navAvatar.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Skipped entirely when BuildUtils.isBioscopeSaas() is true, so there the avatar keeps its
         * current visibility on sign-out.
         */
        public final void hideProfilePic() {
            if (BuildUtils.isBioscopeSaas()) {
                return;
            }
            ImageView navAvatar = drawerLayout.findViewById(R.id.ivProfilePic);
            navAvatar.setVisibility(View.INVISIBLE);
        }

        /**
         * Also skipped when BuildUtils.isBioscopeSaas() is true; otherwise signed-out hides the
         * subtitle.
         */
        public final void loadNavHeaderSubtitle(boolean isLoggedIn) {
            if (BuildUtils.isBioscopeSaas()) {
                return;
            }
            TextView navHeaderSubTitle = drawerLayout.findViewById(R.id.tvNavHeaderSubTitle);
            if (!isLoggedIn) {
                navHeaderSubTitle.setVisibility(View.GONE);
            } else {
                navHeaderSubTitle.setVisibility(View.VISIBLE);
                String msisdn = BaseSingleton.getPreferencesHelper().getMsisdn();
                String name = BaseSingleton.getPreferencesHelper().getFullName();
                // The subtitle prefers the full name, then the stored number unless it is
                // "not_set", and otherwise hides itself: name "" with number "not_set" hides it,
                // and name "" with a real number shows the number.
                if ((name != null) && !name.isEmpty()) {
                    navHeaderSubTitle.setText(name);
                } else if ((msisdn != null) && !"not_set".equalsIgnoreCase(msisdn)) {
                    navHeaderSubTitle.setText(msisdn);
                } else {
                    navHeaderSubTitle.setText("");
                    navHeaderSubTitle.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * The activity's layout must contain drawer_layout, with rvNav inside it; the returned adapter
     * still needs its item listener and menu rows from the caller.
     */
    public static DrawerAdapter setupDrawer(Activity activity, Toolbar toolbar) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);

        DrawerControllerNoBindingThemeGenerator.applyDrawerTheme(drawerLayout);


        DrawerAdapter adapter = new DrawerAdapter(drawerLayout);
        RecyclerView rvNavItems = drawerLayout.findViewById(R.id.rvNav);
        rvNavItems.setLayoutManager(new LinearLayoutManager(activity));
        rvNavItems.setAdapter(adapter);

        // The toggle ties the toolbar's navigation icon to the drawer and reports each settled
        // open or close to analytics with the current user info.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                activity,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                FirebaseAnalyticsHelper.INSTANCE.trackEventNavDrawerOpenClose(CommonUtilsOld.getUserInfo(drawerLayout.getContext()), false);
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the drawer over a LandingActivity first dismisses that activity's
                // current fragment.
                if (drawerLayout.getContext() instanceof LandingActivity) {
                    ((LandingActivity) drawerLayout.getContext()).dismissCurrentFragment();
                }
                FirebaseAnalyticsHelper.INSTANCE.trackEventNavDrawerOpenClose(CommonUtilsOld.getUserInfo(drawerLayout.getContext()), true);
            }
        };
        // syncState has to come after the listener is added so the toolbar icon matches the
        // drawer's current open or closed state.
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        return adapter;
    }


}
