/*
 * Covers the riddle, tongue-twister and kana screens, and the network check shared by a category's
 * WordsList, Alfavit, Topishmoq and TezAytish. Every screen starts from the intent MainActivity
 * really sends, so a change in the menu order shows up here. Offline, each of the four must show a
 * dialog that can't be cancelled, and its positive button must open MainActivity and finish the
 * screen.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Indexes into MainActivity's SCREENS, so they must follow its order, in which Favourites is 0
     * and Search is 1.
     */
    private static final int ALFAVIT = 2, TOPISHMOQ = 3, TEZ_AYTISH = 4;

    private MainActivity main;

    @Before
    public void startMainActivity() {
        main = Screens.startMain();
    }

    private List<Intent> theFourNetworkScreens() {
        // Category 0 stands for WordsList, which is opened by a category tap rather than from the
        // menu.
        return Arrays.asList(Screens.fromCategory(main, 0), Screens.fromMenu(main, ALFAVIT),
                Screens.fromMenu(main, TOPISHMOQ), Screens.fromMenu(main, TEZ_AYTISH));
    }

    @Test
    public void riddleAnswersStayHiddenUntilTheirButtonIsTapped() throws Exception {
        ListView list = Screens.start(Screens.fromMenu(main, TOPISHMOQ)).findViewById(R.id.listTopishmoq);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView answer = row.findViewById(R.id.javob);

        // GONE rather than INVISIBLE, so the answer takes no room in the row until the button is
        // tapped.
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Taroq", answer.getText().toString());
    }

    @Test
    public void tongueTwistersAreListedAndSpokenInJapanese() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        ListView list = Screens.start(Screens.fromMenu(main, TEZ_AYTISH)).findViewById(R.id.listTezAytish);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("なまむぎ なまごめ なまたまご", Screens.spokenAfterTap(list, 0, R.id.imgTezAytish));
    }

    @Test
    public void theAlphabetLoadsTheBundledKanaPage() throws Exception {
        WebView page = Screens.start(Screens.fromMenu(main, ALFAVIT)).findViewById(R.id.alfav);

        assertEquals("file:///android_asset/alflotkor.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = main.getAssets().open("alflotkor.html")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token.
            String text = new Scanner(html, "UTF-8").useDelimiter("\\A").next();
            assertTrue(text.contains("<td>か</td><td>カ</td><td>ka</td>"));
        }
    }

    @Test
    public void offlineEachScreenShowsAnUncancellableDialogThatLeadsToMainActivity() throws Exception {
        // Only intents are captured here; nothing starts until Screens.start, after the network
        // has been removed.
        List<Intent> screens = theFourNetworkScreens();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves no active network before any screen starts, so every screen's check sees the
        // device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        for (Intent intent : screens) {
            Activity screen = Screens.start(intent);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());

            dialog.findViewById(android.R.id.button1).performClick();
            // Runs any work that the click posted to the main looper before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(MainActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
            // Clears the latest dialog so that the next screen's check cannot see this one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void onlineNoScreenShowsTheDialog() throws Exception {
        for (Intent intent : theFourNetworkScreens()) {
            Screens.start(intent);
        }
        // Relies on Robolectric's default connectivity, which reports an active network.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theHomeArrowClosesTheAlphabetRiddlesAndTongueTwisters() throws Exception {
        for (int entry : new int[]{ALFAVIT, TOPISHMOQ, TEZ_AYTISH}) {
            Activity screen = Screens.start(Screens.fromMenu(main, entry));
            // WordsList is left out here; WordsListTest checks its home arrow together with its
            // slide.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
