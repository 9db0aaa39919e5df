/*
 * Opens with the home arrow and fills listFavourites from DbHelper.favoriteWords through
 * FavoruiteAdapter; the query runs only in onCreate.
 */
package uz.nisd.engyaponsozlashgichi;

import android.os.Bundle;
import android.widget.ListView;

import uz.nisd.engyaponsozlashgichi.adapter.FavoruiteAdapter;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;

/**
 * Lists the words flagged as favourites, each with its speaker.
 */
public class Favourites extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourites);
        initActionBar();
        setTitle(R.string.favourites);
        ListView listFavourites = findViewById(R.id.listFavourites);
        listFavourites.setAdapter(new FavoruiteAdapter(this, new DbHelper(this).favoriteWords()));
    }
}
