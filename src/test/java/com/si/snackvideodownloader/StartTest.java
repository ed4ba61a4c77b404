/*
 * Launches the app under Robolectric the way the device launcher would, then checks that the
 * launched activity is HomeActivity and runs inside the MyApp singleton.
 */
package com.si.snackvideodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.si.snackvideodownloader.activityes.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsHomeActivityInMyApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the class from the manifest's launcher entry, so the test follows any change of
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(home instanceof HomeActivity);
        // Identity check: getInstance must return the application Robolectric created.
        assertSame(MyApp.getInstance(), home.getApplication());
    }
}
