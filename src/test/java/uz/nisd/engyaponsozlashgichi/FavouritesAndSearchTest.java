package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSearchTest {

    private MainActivity main;

    @Before
    public void startMainActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
    }

    /** Opens the screen behind the given entry of MainActivity's options menu. */
    private <T extends android.app.Activity> T openFromMenu(int entry, Class<T> screen) {
        shadowOf(main).clickMenuItem(entry);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String spokenAfterTap(ListView list, int position, int speakerId) {
        list.getAdapter().getView(position, null, list).findViewById(speakerId).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void favouritesListOnlyTheFlaggedWordsEachWithItsSpeaker() {
        new DbHelper(main).favoriteCheck(6, 1);

        ListView list = openFromMenu(0, Favourites.class).findViewById(R.id.listFavourites);

        assertEquals(1, list.getAdapter().getCount());
        TextView uz = list.getAdapter().getView(0, null, list).findViewById(R.id.txtFavUz);
        assertEquals("Ikki", uz.getText().toString());
        assertEquals("に", spokenAfterTap(list, 0, R.id.imgFavSound));
    }

    @Test
    public void searchListsTheWordsWhoseUzbekMeaningHoldsTheText() {
        Search search = openFromMenu(1, Search.class);
        ListView list = search.findViewById(R.id.listFound);

        ((EditText) search.findViewById(R.id.editSearch)).setText("xayr");

        assertEquals(2, list.getAdapter().getCount());
        TextView uz = list.getAdapter().getView(1, null, list).findViewById(R.id.foundUzbek);
        assertEquals("Xayr", uz.getText().toString());
        assertEquals("さようなら", spokenAfterTap(list, 1, R.id.foundImgSound));
    }

    @Test
    public void searchThatFindsNothingListsNothingAndEmptyTextListsEveryWord() {
        Search search = openFromMenu(1, Search.class);
        ListView list = search.findViewById(R.id.listFound);
        EditText text = search.findViewById(R.id.editSearch);

        text.setText("qqq");
        assertEquals(0, list.getAdapter().getCount());
        text.setText("");
        assertEquals(12, list.getAdapter().getCount());
    }
}
