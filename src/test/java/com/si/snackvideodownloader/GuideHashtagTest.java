/*
 * Checks the guide and hashtag screens. A guide card opens GuideDetailsActivity, whose three
 * language tabs swap both the answer text and the highlighted background, and whose back arrow
 * finishes it. Hashtag categories open lists of sets, and each row copies its set to the clipboard
 * or shares it through a chooser. The tap and assertOpens helpers come from HomeScreensTest.
 */
package com.si.snackvideodownloader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.si.snackvideodownloader.activityes.GuideActivity;
import com.si.snackvideodownloader.activityes.GuideDetailsActivity;
import com.si.snackvideodownloader.activityes.HashtagActivity;
import com.si.snackvideodownloader.activityes.HashtagDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.si.snackvideodownloader.HomeScreensTest.assertOpens;
import static com.si.snackvideodownloader.HomeScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideHashtagTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void assertSelected(TextView selected, TextView... others) {
        // Selection is read from the drawable resource each background was created from:
        // roundshape for the chosen tab, roundshapeunselect for every other tab passed.
        assertEquals(R.drawable.roundshape, shadowOf(selected.getBackground()).getCreatedFromResId());
        for (TextView other : others) {
            assertEquals(R.drawable.roundshapeunselect, shadowOf(other.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void guideCardOpensItsTextAndTabsSwapLanguage() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // Tapping cardfourth leads to the strings with suffix 4 checked below: sortnm4 for the
        // title and ans4, anshin4 and ansguj4 for the answer.
        Intent opened = tap(guide, R.id.cardfourth);
        assertOpens(GuideDetailsActivity.class, opened);

        // Building the activity from the captured intent hands it the same extras the tap put
        // there.
        GuideDetailsActivity details = Robolectric.buildActivity(GuideDetailsActivity.class, opened).setup().get();
        TextView tveng = details.findViewById(R.id.tveng);
        TextView tvhin = details.findViewById(R.id.tvhin);
        TextView tvguj = details.findViewById(R.id.tvguj);
        assertEquals(details.getString(R.string.sortnm4), text(details.findViewById(R.id.title_txt)));
        assertEquals(details.getString(R.string.ans4), text(details.findViewById(R.id.tvdetails)));
        // English is the selected tab when the screen opens.
        assertSelected(tveng, tvhin, tvguj);

        tvhin.performClick();
        assertEquals(details.getString(R.string.anshin4), text(details.findViewById(R.id.tvdetails)));
        assertSelected(tvhin, tveng, tvguj);
        tvguj.performClick();
        assertEquals(details.getString(R.string.ansguj4), text(details.findViewById(R.id.tvdetails)));
        assertSelected(tvguj, tveng, tvhin);
        tveng.performClick();
        // Going back to English after Gujarati restores both the text and the highlight, so
        // switching works in every direction.
        assertEquals(details.getString(R.string.ans4), text(details.findViewById(R.id.tvdetails)));
        assertSelected(tveng, tvhin, tvguj);

        details.findViewById(R.id.ivback).performClick();
        assertTrue(details.isFinishing());
    }

    private static HashtagDetailsActivity openCategory(int position) {
        HashtagActivity hashtags = Robolectric.setupActivity(HashtagActivity.class);
        // performItemClick fires the list's item listener for that position. The intent it started
        // is then read back and launched with its extras.
        shadowOf((ListView) hashtags.findViewById(R.id.list)).performItemClick(position);
        Intent opened = shadowOf(hashtags).getNextStartedActivity();
        assertOpens(HashtagDetailsActivity.class, opened);
        return Robolectric.buildActivity(HashtagDetailsActivity.class, opened).setup().get();
    }

    @Test
    public void categoryOpensItsSets() {
        // Position 4 maps to Fashion with four sets and position 10 to Photography with one, tying
        // each list position to its title and set count.
        HashtagDetailsActivity fashion = openCategory(4);
        assertEquals("Fashion", text(fashion.findViewById(R.id.tvtitle)));
        assertEquals(4, ((ListView) fashion.findViewById(R.id.list)).getAdapter().getCount());
        HashtagDetailsActivity photography = openCategory(10);
        assertEquals("Photography", text(photography.findViewById(R.id.tvtitle)));
        assertEquals(1, ((ListView) photography.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void rowCopiesItsSetAndSharesIt() {
        HashtagDetailsActivity photography = openCategory(10);
        ListView list = photography.findViewById(R.id.list);
        // getView with a null convertView inflates a fresh row, whose own listeners the clicks
        // below trigger.
        View row = list.getAdapter().getView(0, null, list);
        String set = text(row.findViewById(R.id.tvdetails));
        assertTrue(set.startsWith("#art #artists"));

        row.findViewById(R.id.ivcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) photography.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(set, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy also shows the toast "Copy Text".
        assertEquals("Copy Text", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.ivshare).performClick();
        Intent chooser = shadowOf(photography).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that inner intent's EXTRA_TEXT
        // must be exactly the set the row shows.
        assertEquals(set, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
