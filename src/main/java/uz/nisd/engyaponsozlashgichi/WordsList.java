/*
 * Shows the words of one list from the database, selected by the listid extra and titled by the
 * listtitle extra, and lets a row tap flip that word's favorite flag. Each tap writes through
 * DbHelper.favoriteCheck, then setAdapterView reloads the whole list from the database and
 * installs a fresh AllWordsAdapter, so the rows show stored state. A network check runs first and,
 * with no active network, blocks the screen with a dialog that leads to MainActivity. Leaving the
 * screen may show the inherited interstitial ad when the counter extra is 1.
 */
package uz.nisd.engyaponsozlashgichi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.engyaponsozlashgichi.adapter.AllWordsAdapter;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.Words;

public class WordsList extends BaseActionBar {

    private ListView listWords;
    DbHelper dbHelper;
    String title;
    int listId;
    List<Words> list = new ArrayList<>();
    AllWordsAdapter allWordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is its own window, so it can be shown before setContentView has built this
        // activity's layout.
        showAlertDialog();
        setContentView(R.layout.words_list);
        initActionBar();
        dbHelper = new DbHelper(this);
        // The launching intent must carry extras; a missing listid key reads as 0, the default of
        // Bundle.getInt.
        listId = getIntent().getExtras().getInt("listid");

        title = getIntent().getExtras().getString("listtitle");
        setTitle(title);
        listWords = findViewById(R.id.listWords);

        setAdapterView();

        listWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A stored flag of 1 becomes 0 and any other value becomes 1, e.g. favorit 0 gives
                // 1. The new value is written by word id and the list is reloaded, so the row's
                // icon comes from the database, not from this Words object.
                Words words = (Words) parent.getAdapter().getItem(position);
                int favorit;
                if (words.getFavorit() == 1){
                    favorit = 0;
                } else {
                    favorit = 1;
                }
                int wordId = words.getId();
                dbHelper.favoriteCheck(wordId, favorit);
                setAdapterView();
            }
        });


        AdView adView = findViewById(R.id.adViewSozlar);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    @Override
    public void onBackPressed() {
        // Only a counter of 1 offers the interstitial, and only once it has loaded; otherwise the
        // exit goes on without an ad.
        int counter = getIntent().getExtras().getInt("counter");
        if (counter == 1){
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }
        // The exit animation is set and the activity finishes in every case, whether or not an ad
        // was shown.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();

    }

    /**
     * True when getActiveNetworkInfo returns any network; it tests only for a non-null result, not
     * the connected state.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return (activeNetwork != null);
    }

    /**
     * The no-internet dialog appears only when isNetworkAvailable is false. It cannot be
     * cancelled, and its one button opens MainActivity and finishes this screen, so the list
     * cannot stay open offline.
     */
    public void showAlertDialog() {
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.no_internet);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(R.string.inter_conn);

        //Add background Image to Dialog
        imageView.setImageResource(R.drawable.no_internet);

        // Check Internet Connection
        if (!isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(imageView);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.int_connec2,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startActivity(new Intent(WordsList.this, MainActivity.class));
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.setTitle(getApplicationContext().getString(R.string.inter_conn_two));

            alert.show();

        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar Up button takes the same path as the back key, including the interstitial
        // check.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }else{
            Log.d("MENU", "Cliced MenuItem is " + item.getTitle()+" "+item.getItemId());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the words for listId afresh and replaces the adapter each time; callers rely on this
     * to show changes written to the database.
     */
    private void setAdapterView() {
        list = dbHelper.allWords(listId);

        allWordsAdapter = new AllWordsAdapter(this, list);
        listWords.setAdapter(allWordsAdapter);

        listWords.setTextFilterEnabled(true);
    }
}
