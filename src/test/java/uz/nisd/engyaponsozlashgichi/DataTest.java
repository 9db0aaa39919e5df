/*
 * Checks data kept outside the screens: deleteBase removes the database file and createDB copies a
 * fresh one, losing any favourites set. It also checks that SystemHelper keeps the language type
 * across getInstance calls, and that MyService is declared but throws on binding.
 */
package uz.nisd.engyaponsozlashgichi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.hat.MyService;
import uz.nisd.engyaponsozlashgichi.util.SystemHelper;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deletingTheBaseMakesTheNextCreateCopyTheAssetAgain() {
        // Starting MainActivity runs createDB, so the database exists before DbHelper is used
        // directly.
        Screens.startMain();
        DbHelper dbHelper = new DbHelper(context);
        // Sets one favourite, so the later zero count proves that the fresh copy replaced the
        // changed file.
        dbHelper.favoriteCheck(1, 1);
        assertEquals(1, dbHelper.favoriteWords().size());

        dbHelper.deleteBase();
        assertFalse(context.getDatabasePath(DbHelper.DATABASE_NAME).exists());

        dbHelper.createDB();
        assertEquals(0, dbHelper.favoriteWords().size());
        // The bundled database holds three categories, the same count that MainActivityTest
        // expects.
        assertEquals(3, dbHelper.allcat(context).size());
    }

    @Test
    public void theLanguageTypeIsEmptyUntilSetAndThenReadBack() {
        assertEquals("", SystemHelper.getInstance(context).getLanguageType());
        SystemHelper.getInstance(context).setLanguageType("uz");
        assertEquals("uz", SystemHelper.getInstance(context).getLanguageType());
    }

    @Test
    public void myServiceIsDeclaredAndRefusesBinding() throws Exception {
        // getServiceInfo throws NameNotFoundException when the manifest lacks the service, so the
        // test fails in that case too.
        assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, MyService.class), 0));
        MyService service = Robolectric.buildService(MyService.class).create().get();
        assertThrows(UnsupportedOperationException.class, () -> service.onBind(new Intent(context, MyService.class)));
    }
}
