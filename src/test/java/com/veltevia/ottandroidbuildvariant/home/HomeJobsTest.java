package com.veltevia.ottandroidbuildvariant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.nextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonFragment;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel;
import com.veltevia.ottandroidbuildvariant.home.view.CategoryFragment;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.home.view.HomeFragment;
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.PromoViewHolderVod;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home, categories, coming soon, reminders, see-all, sign-out and the floating subscription card, started as the splash starts the home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends BackendTest {
    private static final String MSISDN = "8801712345678";
    private static ActivityController<HomeActivity> homeController;

    /** The splash started as the launcher starts it (the given intent), and the home it then starts (openHome). */
    private static HomeActivity startHome(Intent launch) throws InterruptedException {
        BaseSingleton.getPreferencesHelper().markFirstOpenDone();
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        homeController = Robolectric.buildActivity(HomeActivity.class, nextActivity(HomeActivity.class)).setup();
        HomeActivity home = homeController.get();
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("home") != null, 10000));
        // A new process's home reloads the configuration as it resumes and builds its menus again, selecting the home
        // tab: a tab tapped before that is left.
        AppTestSupport.waitForCalls();
        return home;
    }

    private static HomeActivity startHomeSignedIn() throws InterruptedException {
        SignedInUser.login(server, MSISDN);
        return startHome(null);
    }

    /** The rows of a page list once every widget has its items: the widget titles, in order. */
    private static String rowTitles(RecyclerView list, int rows) throws InterruptedException {
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, 10000));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            list.scrollToPosition(i);
            int position = i;
            assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row.itemView.findViewById(com.veltevia.bioscope.R.id.tvTitle);
            titles.append(title == null ? "" : title.getText()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void homeShowsThePageWidgetsAndTheirItems() throws Exception {
        HomeActivity home = startHome(null);
        RecyclerView list = ((HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home")).rvHome;
        assertEquals("|New Movies|Popular Series|Live Now|Documentaries|Editors' Picks|Salt and Thunder|",
                rowTitles(list, 7));
        list.scrollToPosition(1);
        assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        RecyclerView rail = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.veltevia.bioscope.R.id.rvContents);
        assertEquals(6, rail.getAdapter().getItemCount());
    }

    /** The list of the category page whose bottom tab (by its position) was tapped. */
    private static RecyclerView tab(HomeActivity home, int position, String slug) throws InterruptedException {
        tap(home.binding.bottomNavigation.findViewById(position));
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(slug) != null, 5000));
        return ((CategoryFragment) home.getSupportFragmentManager().findFragmentByTag(slug)).rvHome;
    }

    @Test
    public void aCategoryTabLoadsItsPage() throws Exception {
        assertEquals("|All Movies|Thrillers|", rowTitles(tab(startHome(null), 1, "movies"), 3));
    }

    /** A rail whose items fail to load leaves the page, as the home's do; the others stay. */
    @Test
    public void aRailThatFailsToLoadIsLeftOutOfItsCategoryPage() throws Exception {
        server.failWidget("movies-thriller");
        assertEquals("|All Movies|", rowTitles(tab(startHome(null), 1, "movies"), 2));
    }

    @Test
    public void comingSoonListsItsItemsAndRemindMeTogglesOnTheServer() throws Exception {
        HomeActivity home = startHomeSignedIn();
        tap(home.binding.bottomNavigation.findViewById(4));
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("coming-soon") != null, 5000));
        ComingSoonFragment fragment = (ComingSoonFragment) home.getSupportFragmentManager().findFragmentByTag("coming-soon");
        RecyclerView list = fragment.requireView().findViewById(com.veltevia.bioscope.R.id.rvComingSoon);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        // the user's reminders, asked once the feed came, redraw the rows when they come
        ComingSoonViewModel model = new ViewModelProvider(fragment).get(ComingSoonViewModel.class);
        assertTrue(waitUntil(() -> model.getRemindMeFlagsResultLiveData().getValue() != null, 10000));
        list.scrollToPosition(0);
        assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Salt and Thunder", ((TextView) first.findViewById(com.veltevia.bioscope.R.id.tvTitle)).getText().toString());

        tap(first.findViewById(com.veltevia.bioscope.R.id.btnRemindMe));
        assertTrue(waitUntil(() -> server.remindMe(MSISDN).contains("c130"), 10000));
        assertTrue(waitUntil(() -> remindMeIcon(list) == com.veltevia.bioscope.R.drawable.ic_remind_me_done, 10000));
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.veltevia.bioscope.R.id.btnRemindMe));
        assertTrue(waitUntil(() -> server.remindMe(MSISDN).isEmpty(), 10000));
    }

    @Test
    public void theComingSoonItemScrolledIntoViewPlaysItsTrailer() throws Exception {
        HomeActivity home = startHome(null);
        tap(home.binding.bottomNavigation.findViewById(4));
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("coming-soon") != null, 5000));
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("coming-soon").requireView()
                .findViewById(com.veltevia.bioscope.R.id.rvComingSoon);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
        list.scrollBy(0, list.getChildAt(0).getHeight());
        assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        FrameLayout second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.veltevia.bioscope.R.id.flPlayerContainer);
        assertTrue(waitUntil(() -> second.getChildAt(second.getChildCount() - 1) instanceof BongoPlayerView, 10000));
        BongoPlayerView player = (BongoPlayerView) second.getChildAt(second.getChildCount() - 1);
        assertEquals(server.baseUrl() + "cdn/teaser/bx131/master.m3u8",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Coming soon opened as the network goes (its feed is not asked for), then back online and back from the background:
     *  the user's reminders are asked for and come with no list to mark, and the app goes on (no crash of its main thread,
     *  which would end it on a device). */
    @Test
    public void comingSoonOpenedOfflineTakesTheRemindersOnComingBackOnline() throws Exception {
        HomeActivity home = startHomeSignedIn();
        tap(home.binding.bottomNavigation.findViewById(4));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());  // lost as the tab opens
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("coming-soon") != null, 5000));
        ComingSoonFragment fragment = (ComingSoonFragment) home.getSupportFragmentManager().findFragmentByTag("coming-soon");
        ComingSoonViewModel model = new ViewModelProvider(fragment).get(ComingSoonViewModel.class);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            AppTestSupport.online();
            homeController.pause().resume();
            assertTrue(waitUntil(() -> model.getRemindMeFlagsResultLiveData().getValue() != null, 10000));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        assertTrue(fragment.isResumed());
    }

    /** The icon the first coming-soon row's remind-me button shows (done once the app holds the reminder). */
    private static int remindMeIcon(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        if (row == null) return 0;
        TextView button = row.itemView.findViewById(com.veltevia.bioscope.R.id.btnRemindMe);
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** The home's last row, the promo of a title still to come, scrolled to. */
    private static View promoRow(HomeActivity home) throws InterruptedException {
        return lastRow(((HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home")).rvHome, 7);
    }

    /** The last row of a page list of this many rows, scrolled to. */
    private static View lastRow(RecyclerView list, int rows) throws InterruptedException {
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == rows, 10000));
        list.smoothScrollToPosition(rows - 1);
        assertTrue(waitUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && list.findViewHolderForAdapterPosition(rows - 1) != null, 10000));
        return list.findViewHolderForAdapterPosition(rows - 1).itemView;
    }

    /** Two promos' reminders (the home's, then the series tab's): each keeps its alarm, and the first one's notification
     *  opens its own title. */
    @Test
    public void thePromosRemindMeSetsAReminderWhoseNotificationOpensTheTitle() throws Exception {
        HomeActivity home = startHome(null);
        tap(promoRow(home).findViewById(com.veltevia.bioscope.R.id.ivReminder));
        assertTrue(home.isReminderSet("bx130"));
        tap(lastRow(tab(home, 2, "series"), 3).findViewById(com.veltevia.bioscope.R.id.ivReminder));
        assertTrue(home.isReminderSet("bx131"));

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(alarms.getScheduledAlarms());
        assertEquals(2, scheduled.size());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 2; i++) {
            alarms.fireAlarm(scheduled.get(i));
            int shown = i + 1;
            assertTrue(waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == shown, 5000));
        }
        Notification reminder = null;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Salt and Thunder")) reminder = n;
        }
        assertNotNull("no reminder of Salt and Thunder", reminder);

        reminder.contentIntent.send();
        Intent details = startHomeFrom(nextActivity(SplashActivity.class));
        assertEquals("bx130", details.getStringExtra("key_bongo_id"));
    }

    /** The promo's add-to-list button ("+ Add to List") adds the title to the signed-in user's list, and, then reading
     *  "Added", takes it off again. */
    @Test
    public void thePromosAddToListAddsTheTitleAndATapOnAddedRemovesIt() throws Exception {
        TextView button = promoRow(startHomeSignedIn()).findViewById(com.veltevia.bioscope.R.id.btAddToList);
        AppTestSupport.waitForCalls();  // the list's state the promo asked for
        assertEquals("+ Add to List", button.getText().toString());
        tap(button);
        assertTrue(waitUntil(() -> "Added".contentEquals(button.getText()), 10000));
        tap(button);
        assertTrue(waitUntil(() -> "+ Add to List".contentEquals(button.getText()), 10000));
    }

    /** The promo's row bound to other promos, as the list does when it reuses a row: each shows its own tag and
     *  description, none of the promo bound before. */
    @Test
    public void aPromoRowBoundToAnotherPromoShowsOnlyThatPromosTagAndDescription() throws Exception {
        View row = promoRow(startHome(null));
        PromoViewHolderVod holder = (PromoViewHolderVod) ((RecyclerView) row.getParent()).getChildViewHolder(row);
        Widget shown = holder.getWidget();
        View prime = row.findViewById(com.veltevia.bioscope.R.id.viewPrimeTag);
        View tvod = row.findViewById(com.veltevia.bioscope.R.id.viewTvodTag);
        View description = row.findViewById(com.veltevia.bioscope.R.id.tvDescription);

        holder.setCategory(promo(shown, "subscription", true));
        assertEquals(View.VISIBLE, prime.getVisibility());
        holder.setCategory(promo(promo(shown, "payPerView", true), "synopsis", null));
        assertEquals(View.GONE, prime.getVisibility());
        assertEquals(View.VISIBLE, tvod.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
        holder.setCategory(shown);
        assertEquals(View.VISIBLE, description.getVisibility());
    }

    /** The promo widget with one field of its title (promo and content) changed; "synopsis" removes the synopses. */
    private static Widget promo(Widget widget, String field, Boolean value) {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(widget).getAsJsonObject();
        for (String part : new String[] {"promo", "content"}) {
            JsonObject title = json.getAsJsonObject("source").getAsJsonObject(part);
            if (value != null) title.addProperty(field, value);
            for (String text : new String[] {"vod", "teaser"}) if (value == null && title.has(text)) title.getAsJsonObject(text).remove(field);
        }
        return gson.fromJson(json, Widget.class);
    }

    /** The promo plays once it is the top row shown whole: the home list scrolled to its end shows the whole promo on a
     *  360x600 phone (the host's default screen is shorter than the promo with its reminder). */
    @Test
    @Config(qualifiers = "w360dp-h600dp")
    public void thePromoScrolledToPlaysTheTrailerTheServerGives() throws Exception {
        BongoPlayerView header = promoRow(startHome(null)).findViewById(com.veltevia.bioscope.R.id.playerView);
        assertTrue(waitUntil(() -> header.getPlayer() != null && header.getPlayer().getCurrentMediaItem() != null, 10000));
        assertEquals(server.baseUrl() + "cdn/teaser/bx130/master.m3u8",
                header.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(header.isShown());
    }

    @Test
    public void theFloatingCardOfferedToAnUnsubscribedUserOpensThePackages() throws Exception {
        HomeActivity home = startHomeSignedIn();
        assertTrue(waitUntil(() -> home.binding.viewSubsCard.cardFsc.isShown(), 10000));
        // in Bengali, a Bangladeshi user's default language
        assertEquals("প্রিমিয়াম নিন", home.binding.viewSubsCard.tvHeader.getText().toString());
        tap(home.binding.viewSubsCard.cardFsc);
        assertEquals(SubsSrc.floating_card.name(), nextActivity(SubscriptionActivity.class).getStringExtra("key_subs_source"));
    }

    @Test
    public void aClosedFloatingCardStaysHiddenTheSameDay() throws Exception {
        HomeActivity first = startHomeSignedIn();
        assertTrue(waitUntil(() -> first.binding.viewSubsCard.cardFsc.isShown(), 10000));
        tap(first.binding.viewSubsCard.btnClose);
        homeController.pause().stop().destroy();
        HomeActivity again = startHome(null);
        rowTitles(((HomeFragment) again.getSupportFragmentManager().findFragmentByTag("home")).rvHome, 7);
        assertFalse(again.binding.viewSubsCard.cardFsc.isShown());
    }

    /** The splash from a notification tap, its home, and the screen the home then opens. */
    private static Intent startHomeFrom(Intent splash) throws InterruptedException {
        startHome(splash);
        return nextActivity(VideoDetailsActivity2.class);
    }

    /** The see-all grid of the home's Editors' Picks (eight items, the fifth a subscription title), once it has them. */
    private static ContentSelectorActivity seeAllEditorsPicks() throws InterruptedException {
        HomeActivity home = startHome(null);
        RecyclerView list = ((HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home")).rvHome;
        rowTitles(list, 7);
        list.scrollToPosition(5);
        assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(5) != null, 5000));
        tap(list.findViewHolderForAdapterPosition(5).itemView.findViewById(com.veltevia.bioscope.R.id.tvSeeAll));

        ContentSelectorActivity grid = Robolectric.buildActivity(ContentSelectorActivity.class,
                nextActivity(ContentSelectorActivity.class)).setup().get();
        RecyclerView items = grid.findViewById(com.veltevia.bioscope.R.id.recyclerView);
        assertTrue(waitUntil(() -> items.getAdapter().getItemCount() == 8, 10000));
        return grid;
    }

    @Test
    public void seeAllOfAWidgetPagesThroughItsItems() throws Exception {
        RecyclerView items = seeAllEditorsPicks().findViewById(com.veltevia.bioscope.R.id.recyclerView);
        items.scrollToPosition(7);
        items.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(8, items.getAdapter().getItemCount());
    }

    /** A signed-out user's tap on a subscription title in see-all asks for a login, and opens no details. */
    @Test
    public void aPaidTitleTappedInSeeAllWhenSignedOutAsksForALogin() throws Exception {
        ContentSelectorActivity grid = seeAllEditorsPicks();
        RecyclerView items = grid.findViewById(com.veltevia.bioscope.R.id.recyclerView);
        items.scrollToPosition(4);
        assertTrue(waitUntil(() -> items.findViewHolderForAdapterPosition(4) != null, 5000));
        tap(items.findViewHolderForAdapterPosition(4).itemView);

        assertTrue(waitUntil(() -> grid.getSupportFragmentManager().findFragmentByTag("LoginModal") != null, 5000));
        assertNull(AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 500));
    }

    /** One tap on an in-app message opens its screen once, however often the home came back to the front. */
    @Test
    public void anInAppMessageTapOpensItsScreenOnce() throws Exception {
        startHome(null);
        homeController.pause().resume().pause().resume();
        FirebaseInAppMessaging.getInstance().messageClicked(new InAppMessage(null), new Action("https://streamapp.example/watch/bx101"));
        assertEquals("bx101", nextActivity(VideoDetailsActivity2.class).getStringExtra("key_bongo_id"));
        assertNull(AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 500));
    }

    /** The drawer's last row (the account and app settings), the drawer opened and scrolled to it. */
    private static View drawerAccountRow(HomeActivity home) throws InterruptedException {
        RecyclerView drawer = AppTestSupport.openDrawer(home);
        int last = drawer.getAdapter().getItemCount() - 1;
        drawer.scrollToPosition(last);
        assertTrue(waitUntil(() -> drawer.findViewHolderForAdapterPosition(last) != null, 5000));
        return drawer.findViewHolderForAdapterPosition(last).itemView;
    }

    @Test
    public void signOutFromTheDrawerReturnsToTheSplashWithTheTokenCleared() throws Exception {
        HomeActivity home = startHomeSignedIn();
        tap(drawerAccountRow(home).findViewById(com.veltevia.bioscope.R.id.viewLogout));

        nextActivity(SplashActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(BaseSingleton.getPreferencesHelper().isUserLoginStatus());
        assertFalse(BaseSingleton.getPreferencesHelper().hasUserAccessToken());
    }

    /** The drawer's switch to dark: home starts again in the configuration's dark theme (its background). */
    @Test
    public void theDrawersSwitchToDarkGivesHomeTheDarkThemesBackground() throws Exception {
        tap(drawerAccountRow(startHome(null)).findViewById(com.veltevia.bioscope.R.id.rlTheme));
        HomeActivity dark = Robolectric.buildActivity(HomeActivity.class, nextActivity(HomeActivity.class)).setup().get();
        AppTestSupport.waitForCalls();
        assertEquals(Color.parseColor("#141416"), ((ColorDrawable) dark.binding.drawerLayout.getBackground()).getColor());
    }
}
