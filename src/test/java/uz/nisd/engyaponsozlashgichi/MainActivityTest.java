/*
 * Checks MainActivity on a fresh start. The bundled database gives three category rows with names
 * and drawables, and each tap sends WordsList the category id, its name and a counter that rises
 * by one per tap.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartCopiesTheDatabaseAndListsTheCategoriesWithNamesAndImages() {
        MainActivity main = Screens.startMain();

        ListView list = main.findViewById(R.id.listCategory);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Raqamlar", ((TextView) row.findViewById(R.id.catName)).getText().toString());
        ImageView image = row.findViewById(R.id.catImage);
        // getCreatedFromResId proves that the image column became the cat_raqam resource, not just
        // any drawable.
        assertEquals(R.drawable.cat_raqam, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingACategoryOpensWordsListWithItsIdNameAndCount() {
        MainActivity main = Screens.startMain();
        ListView list = main.findViewById(R.id.listCategory);

        // Position 1 is the second category, whose id is 2. The counter is 1 for this tap and 2
        // for the next.
        list.performItemClick(null, 1, 1);
        Intent first = shadowOf(main).getNextStartedActivity();
        list.performItemClick(null, 0, 0);
        Intent second = shadowOf(main).getNextStartedActivity();

        assertEquals(WordsList.class.getName(), first.getComponent().getClassName());
        assertEquals(2, first.getIntExtra("listid", 0));
        assertEquals("Raqamlar", first.getStringExtra("listtitle"));
        assertEquals(1, first.getIntExtra("counter", 0));
        assertEquals(1, second.getIntExtra("listid", 0));
        assertEquals(2, second.getIntExtra("counter", 0));
    }
}
