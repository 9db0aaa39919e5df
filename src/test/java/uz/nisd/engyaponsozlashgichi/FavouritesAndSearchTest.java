/*
 * Reaches Favourites and Search as a user does, through MainActivity's menu entries 0 and 1. It
 * then checks the rows each list shows and the Japanese text that each row's speaker sends to the
 * speech engine.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSearchTest {

    private MainActivity main;

    @Before
    public void startMainActivity() {
        main = Screens.startMain();
        // Without Japanese registered, the shadow engine speaks nothing, as WordsListTest shows.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
    }

    @Test
    public void favouritesListOnlyTheFlaggedWordsEachWithItsSpeaker() throws Exception {
        // Set before Favourites starts, because that screen reads its list once, when it is
        // created.
        new DbHelper(main).favoriteCheck(6, 1);

        ListView list = Screens.start(Screens.fromMenu(main, 0)).findViewById(R.id.listFavourites);

        assertEquals(1, list.getAdapter().getCount());
        TextView uz = list.getAdapter().getView(0, null, list).findViewById(R.id.txtFavUz);
        assertEquals("Ikki", uz.getText().toString());
        // The speaker speaks the Japanese word, not the Uzbek text shown in txtFavUz.
        assertEquals("に", Screens.spokenAfterTap(list, 0, R.id.imgFavSound));
    }

    @Test
    public void searchListsTheWordsWhoseUzbekMeaningHoldsTheText() throws Exception {
        Search search = (Search) Screens.start(Screens.fromMenu(main, 1));
        ListView list = search.findViewById(R.id.listFound);

        ((EditText) search.findViewById(R.id.editSearch)).setText("xayr");

        // setText fires the watcher at once, so the adapter has already been replaced. Two rows
        // match the lowercase xayr, and one of them is Xayr with a capital.
        assertEquals(2, list.getAdapter().getCount());
        TextView uz = list.getAdapter().getView(1, null, list).findViewById(R.id.foundUzbek);
        assertEquals("Xayr", uz.getText().toString());
        assertEquals("さようなら", Screens.spokenAfterTap(list, 1, R.id.foundImgSound));
    }

    @Test
    public void searchThatFindsNothingListsNothingAndEmptyTextListsEveryWord() throws Exception {
        Search search = (Search) Screens.start(Screens.fromMenu(main, 1));
        ListView list = search.findViewById(R.id.listFound);
        EditText text = search.findViewById(R.id.editSearch);

        text.setText("qqq");
        assertEquals(0, list.getAdapter().getCount());
        text.setText("");
        // An empty text matches every word, so all twelve words in the bundled database are
        // listed.
        assertEquals(12, list.getAdapter().getCount());
    }
}
