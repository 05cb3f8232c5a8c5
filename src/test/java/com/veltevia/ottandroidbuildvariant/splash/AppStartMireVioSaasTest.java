package com.veltevia.ottandroidbuildvariant.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.home.view.HomeFragment;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mireVioSaas start: a first open goes from the launcher through the onboarding, which the Bioscope build skips. */
@RunWith(RobolectricTestRunner.class)
public class AppStartMireVioSaasTest extends BackendTest {

    /** The app's first open, from the launcher to the onboarding it shows. */
    private static ActivityController<ObActivity> onboarding() throws Exception {
        Intent next = AppTestSupport.startApp(AppTestSupport.WAIT_MS);
        assertEquals(ObActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ObActivity.class, next).setup();
    }

    /** Skip goes home, and the onboarding, once left, is not shown on the next open. */
    @Test
    public void firstOpenShowsTheOnboardingWhoseSkipGoesHome() throws Exception {
        ActivityController<ObActivity> onboarding = onboarding();
        tap(onboarding.get().findViewById(R.id.btSkip));
        AppTestSupport.nextActivity(HomeActivity.class);
        assertTrue(onboarding.get().isFinishing());
        onboarding.pause().stop().destroy();  // the system ends the finished screen
        assertEquals(HomeActivity.class.getName(), AppTestSupport.startApp(AppTestSupport.WAIT_MS).getComponent().getClassName());
    }

    /** The onboarding page's buy-a-plan button goes home, which opens the packages. */
    @Test
    public void onboardingBuyPlanGoesHomeAndOnToThePackages() throws Exception {
        ActivityController<ObActivity> onboarding = onboarding();
        tap(onboarding.get().findViewById(R.id.btBuyPlan));
        Robolectric.buildActivity(HomeActivity.class, AppTestSupport.nextActivity(HomeActivity.class)).setup();
        AppTestSupport.nextActivity(SubscriptionActivity.class);
    }

    /** The onboarding's Chromecast feature shows its icon, title and subtitle once, filled. */
    @Test
    public void onboardingShowsTheCastFeatureOnce() throws Exception {
        ViewGroup feature = onboarding().get().findViewById(R.id.featureChromeCast);
        assertEquals(1, feature.getChildCount());
        assertEquals("Cast to your TV", ((TextView) feature.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** An in-app message tapped while the onboarding shows opens its screen once, however often the onboarding came
     *  back to the front. */
    @Test
    public void inAppMessageTappedOnTheOnboardingOpensItsScreenOnce() throws Exception {
        ActivityController<ObActivity> onboarding = onboarding();
        onboarding.pause().stop().restart().start().resume();  // the user went to another app and came back
        FirebaseInAppMessaging.getInstance().messageClicked(new InAppMessage(null),
                new Action("https://www.streambox.example/channel/delta-news-24"));
        AppTestSupport.nextActivity(LiveVideoActivity.class);
        assertNull(AppTestSupport.waitForNextActivity(500));
    }

    /** The configuration's flat colours: their accent fills the home promo's Watch Now button. */
    @Test
    public void theConfiguredAccentFillsTheHomePromosWatchNowButton() throws Exception {
        tap(onboarding().get().findViewById(R.id.btSkip));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppTestSupport.nextActivity(HomeActivity.class)).setup().get();
        assertTrue(AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("home") != null, 10000));
        RecyclerView list = ((HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home")).rvHome;
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7, 10000));
        list.scrollToPosition(6);
        assertTrue(AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(6) != null, 5000));
        View watchNow = list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btWatchNow);
        assertEquals(Color.parseColor("#E11D36"), watchNow.getBackgroundTintList().getDefaultColor());
    }
}
