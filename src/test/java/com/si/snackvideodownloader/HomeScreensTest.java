/*
 * Covers the first screens: HomeActivity's strip of promoted apps, the start card that leads to
 * HomeSecondActivity, the hub's cards, and the exit flow. Its two package-level helpers are shared
 * by the other test classes. tap clicks a view and returns the intent it started, and assertOpens
 * checks that intent's target class.
 */
package com.si.snackvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.si.snackvideodownloader.activityes.ExitActivity;
import com.si.snackvideodownloader.activityes.GuideActivity;
import com.si.snackvideodownloader.activityes.HashtagActivity;
import com.si.snackvideodownloader.activityes.HomeActivity;
import com.si.snackvideodownloader.activityes.HomeSecondActivity;
import com.si.snackvideodownloader.activityes.StartActivity;
import com.si.snackvideodownloader.model.AdsDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the next recorded intent off Robolectric's queue. If the
        // click started nothing it returns null, and assertOpens then fails on it.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Only the fully qualified class name of the component is compared, not its package field.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsStoredAppsOnlyAndTheirIconsOpenTheirUrls() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // With no apps stored yet, the strip is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rvAdListView).getVisibility());

        // Gson's fromJson parses leniently, so single-quoted JSON with the server's field names
        // fills AdsDetail the same way a served response would.
        ArrayList<AdsDetail> apps = new Gson().fromJson(
                "[{'app_name':'One','app_icon':'','app_url':'http://one.test/app'},{'app_name':'Two','app_icon':'','app_url':'http://two.test/app'}]",
                new TypeToken<ArrayList<AdsDetail>>() {
                }.getType());
        // The list is stored on MyApp before a new HomeActivity is created, since the first
        // activity read the empty state when it was set up.
        MyApp.getInstance().setAdsDetails(apps);
        home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView strip = home.findViewById(R.id.rvAdListView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(2, strip.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns a holder here because setupActivity has already
        // laid out the RecyclerView.
        View second = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Two", ((TextView) second.findViewById(R.id.tvAppName)).getText().toString());

        second.findViewById(R.id.ivAppLogo).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://two.test/app", opened.getDataString());

        // A link that no installed app opens goes to the system chooser instead of crashing.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // Registering this ResolveInfo lets an ACTION_CHOOSER intent resolve, so the second tap is
        // expected to start the chooser wrapping the same link.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        second.findViewById(R.id.ivAppLogo).performClick();
        opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
        assertEquals("http://two.test/app", ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void startCardOpensHubAndFinishesHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertOpens(HomeSecondActivity.class, tap(home, R.id.cardstart));
        // Opening the hub also finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void hubOpensEachScreenSharesRatesAndGoesBackHome() {
        HomeSecondActivity hub = Robolectric.setupActivity(HomeSecondActivity.class);
        assertOpens(GuideActivity.class, tap(hub, R.id.cardguide));
        assertOpens(HashtagActivity.class, tap(hub, R.id.cardtag));
        assertOpens(StartActivity.class, tap(hub, R.id.cardfordownloder));

        Intent share = tap(hub, R.id.cardshare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the store query for this app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + hub.getPackageName()));
        Intent rate = tap(hub, R.id.cardrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + hub.getPackageName(), rate.getDataString());

        // Back on the hub starts HomeActivity and finishes the hub.
        hub.onBackPressed();
        assertOpens(HomeActivity.class, shadowOf(hub).getNextStartedActivity());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void backOnHomeAsksToExitAndEachAnswerIsKept() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Back on home opens ExitActivity instead of leaving the app.
        home.onBackPressed();
        assertOpens(ExitActivity.class, shadowOf(home).getNextStartedActivity());

        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        // Both "no" and back return to HomeActivity, while "yes" only finishes the exit screen.
        assertOpens(HomeActivity.class, tap(exit, R.id.no));
        exit.onBackPressed();
        assertOpens(HomeActivity.class, shadowOf(exit).getNextStartedActivity());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
