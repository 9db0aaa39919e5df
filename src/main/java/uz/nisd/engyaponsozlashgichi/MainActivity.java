/*
 * Builds the home screen from the category table. createDB runs before allcat reads the database,
 * each Category becomes a name/image map for a SimpleAdapter, and a tap sends its id, name and a
 * running count to WordsList. The options menu comes from two parallel arrays, and the item id
 * given in onCreateOptionsMenu is the index that onOptionsItemSelected uses to pick the screen.
 */
package uz.nisd.engyaponsozlashgichi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.Category;
import uz.nisd.engyaponsozlashgichi.grammatik.Alfavit;
import uz.nisd.engyaponsozlashgichi.topishmoq.TezAytish;
import uz.nisd.engyaponsozlashgichi.topishmoq.Topishmoq;

/**
 * The launcher: copies the bundled database on the first run, lists the categories and opens a
 * category's words on tap. The options menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Must keep the same length and order as SCREEN_TITLES, because menu entry i opens SCREENS[i];
     * for example, item 1 starts Search.
     */
    private static final Class<?>[] SCREENS = {Favourites.class, Search.class, Alfavit.class,
            Topishmoq.class, TezAytish.class};
    private static final int[] SCREEN_TITLES = {R.string.favourites, R.string.search,
            R.string.rus_alf, R.string.topishmoq, R.string.tez_aytish};

    /**
     * Kept so that a tap can map its list position back to its Category. The rows are built in the
     * same order, so position 1 is categories.get(1).
     */
    List<Category> categories;
    /**
     * How many word lists this screen has opened, so the first one gets 1.
     */
    int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DbHelper dbHelper = new DbHelper(this);
        // Must come before allcat, which reads the database that createDB puts in place.
        dbHelper.createDB();
        categories = dbHelper.allcat(this);

        List<Map<String, Object>> rows = new ArrayList<>();
        for (Category category : categories) {
            Map<String, Object> row = new HashMap<>();
            row.put("name", category.getName());
            // The image value is a drawable resource id, and SimpleAdapter binds it to catImage as
            // an image resource.
            row.put("image", category.getImage());
            rows.add(row);
        }
        ListView listCategory = findViewById(R.id.listCategory);
        listCategory.setAdapter(new SimpleAdapter(this, rows, R.layout.category_item,
                new String[]{"name", "image"}, new int[]{R.id.catName, R.id.catImage}));
        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = categories.get(position);
                Intent intent = new Intent(MainActivity.this, WordsList.class);
                intent.putExtra("listid", category.getId());
                intent.putExtra("listtitle", category.getName());
                // Pre-increment, so the first tap sends 1 and the second sends 2. The count lasts
                // as long as this activity instance.
                intent.putExtra("counter", ++counter);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id is the screen's index in SCREENS.
        for (int i = 0; i < SCREENS.length; i++) {
            // Passing i as both id and order ties each item to SCREENS[i] and lists the items in
            // array order.
            menu.add(Menu.NONE, i, i, SCREEN_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId();
        // Ids outside 0 to SCREENS.length-1, such as the home id, go to the superclass.
        if (index >= 0 && index < SCREENS.length) {
            startActivity(new Intent(this, SCREENS[index]));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
