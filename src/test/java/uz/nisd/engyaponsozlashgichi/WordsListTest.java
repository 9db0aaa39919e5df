/*
 * Opens the first category's WordsList from a real MainActivity tap, then checks the title, the
 * rows, the speaker and closing by back or by the home arrow. It also checks the favourite flag,
 * which both a row tap and the star flip. isFavourite matches the Japanese text from getRu against
 * DbHelper.favoriteWords, so it reads the database rather than the screen.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.Words;

@RunWith(RobolectricTestRunner.class)
public class WordsListTest {

    private WordsList wordsList;
    private ListView listWords;

    @Before
    public void openFirstCategoryFromMainActivity() throws Exception {
        // Category 0 is Salomlashish, whose four words all later checks index into.
        wordsList = (WordsList) Screens.start(Screens.fromCategory(Screens.startMain(), 0));
        listWords = wordsList.findViewById(R.id.listWords);
    }

    private View row(int position) {
        // Asks the adapter for a new view each time, so a check after a tap sees the current data.
        return listWords.getAdapter().getView(position, null, listWords);
    }

    private int star(int position) {
        ImageView star = row(position).findViewById(R.id.imgOn);
        // The star's drawable is a BitmapDrawable, so its bitmap tells whether it came from ic_on
        // or ic_off.
        return shadowOf(((BitmapDrawable) star.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private boolean isFavourite(String japanese) {
        for (Words word : new DbHelper(wordsList).favoriteWords()) {
            if (word.getRu().equals(japanese)) return true;
        }
        return false;
    }

    @Test
    public void showsTheCategoryWordsUnderItsName() {
        assertEquals("Salomlashish", wordsList.getTitle().toString());
        assertEquals(4, listWords.getAdapter().getCount());
        View row = row(0);
        assertEquals("こんにちは", ((TextView) row.findViewById(R.id.ttxRus)).getText().toString());
        assertEquals("konnichiwa", ((TextView) row.findViewById(R.id.ttxTrans)).getText().toString());
        assertEquals("Salom", ((TextView) row.findViewById(R.id.txtUzbKir)).getText().toString());
        // A fresh database copy has no favourites, so every star starts off.
        assertEquals(R.drawable.ic_off, star(0));
    }

    @Test
    public void tappingARowFlipsItsFavouriteFlagBothWays() {
        listWords.performItemClick(null, 2, 2);
        assertTrue(isFavourite("ありがとう"));
        assertEquals(R.drawable.ic_on, star(2));

        listWords.performItemClick(null, 2, 2);
        assertFalse(isFavourite("ありがとう"));
        assertEquals(R.drawable.ic_off, star(2));
    }

    @Test
    public void tappingTheStarFlipsTheFlagInTheDatabaseBothWays() {
        View star = row(1).findViewById(R.id.imgOn);
        star.performClick();
        assertTrue(isFavourite("おはようございます"));
        assertEquals(R.drawable.ic_on, star(1));
        star.performClick();
        assertFalse(isFavourite("おはようございます"));

        // Flags さようなら with a row tap, then a star click clears it, proving that both act on the
        // same flag.
        listWords.performItemClick(null, 3, 3);
        row(3).findViewById(R.id.imgOn).performClick();
        assertFalse(isFavourite("さようなら"));
    }

    @Test
    public void theSpeakerSpeaksTheJapaneseWordOnlyWhenTheEngineHasJapanese() {
        // Nothing is spoken before Japanese is registered, so speech depends on the engine having
        // Japanese.
        assertNull(Screens.spokenAfterTap(listWords, 3, R.id.imgSound));
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        assertEquals("さようなら", Screens.spokenAfterTap(listWords, 3, R.id.imgSound));
    }

    @Test
    public void backClosesTheListWithItsSlideEvenThoughNoInterstitialFills() {
        // With no interstitial loaded, back still finishes the screen and sets the right-hand
        // slide in and out.
        wordsList.onBackPressed();
        assertTrue(wordsList.isFinishing());
        assertEquals(R.anim.slide_in_right, shadowOf(wordsList).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(wordsList).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theHomeArrowClosesTheListLikeBack() {
        // Checks the bit that initActionBar sets, so the arrow is shown before it is clicked.
        assertTrue((wordsList.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(wordsList).clickMenuItem(android.R.id.home);
        assertTrue(wordsList.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(wordsList).getPendingTransitionExitAnimationResourceId());
    }
}
