/*
 * Turns the app's navigation into Robolectric steps. fromCategory and fromMenu make MainActivity
 * send its real intent and capture it rather than start it. start then builds the named activity
 * with that intent, so the extras arrive as they would on a device. spokenAfterTap checks the
 * engine lifecycle before it reports the spoken text.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Starts the screens as the app joins them: MainActivity first, then what it opens. */
final class Screens {

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent that tapping a category in MainActivity sends. */
    static Intent fromCategory(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.listCategory)).performItemClick(null, position, position);
        // Takes the intent off Robolectric's queue of started activities, so each call reads the
        // one its own tap sent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The intent that an entry of MainActivity's options menu sends. */
    static Intent fromMenu(MainActivity main, int entry) {
        RoboMenu menu = new RoboMenu(main);
        // Fills a RoboMenu so the entry id can be asserted to exist, because clickMenuItem would
        // deliver any id.
        main.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(entry));
        shadowOf(main).clickMenuItem(entry);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the screen that the intent names, as the system would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so onCreate has fully run when this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps a row's speaker twice, checks that the second tap shut the first engine down, lets the
     * second engine start, and tells what it spoke.
     */
    static String spokenAfterTap(ListView list, int position, int speakerId) {
        View speaker = list.getAdapter().getView(position, null, list).findViewById(speakerId);
        speaker.performClick();
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        speaker.performClick();
        assertTrue(shadowOf(first).isShutdown());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Fires the init callback by hand with SUCCESS. getLastSpokenText is null when nothing was
        // spoken, as happens when Japanese is unavailable.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }
}
