/*
 * Shows a list of TezTezAytish entries, read through DbHelper, in a ListView fed by
 * TezAytishAdapter, under an action bar with an up button and a banner ad. onCreate checks
 * connectivity first. When there is no active network, a dialog that cannot be cancelled appears,
 * and its one button opens MainActivity and closes this screen. The list, title and ad are still
 * set up beneath that dialog.
 */
package uz.nisd.engyaponsozlashgichi.topishmoq;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.engyaponsozlashgichi.BaseActionBar;
import uz.nisd.engyaponsozlashgichi.MainActivity;
import uz.nisd.engyaponsozlashgichi.R;
import uz.nisd.engyaponsozlashgichi.adapter.TezAytishAdapter;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.TezTezAytish;

public class TezAytish extends BaseActionBar {

    /**
     * The initial empty list is replaced in onCreate by the list DbHelper returns.
     */
    List<TezTezAytish> tezAytishs = new ArrayList<TezTezAytish>();
    TezAytishAdapter tezAytishAdapter;
    ListView listTezAytish;
    private DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is its own window, so calling this before setContentView does not depend on
        // the layout.
        showAlertDialog();
        setContentView(R.layout.tez_aytish);
        dbHelper = new DbHelper(this);
        // The adapter is built on the list object this call returns.
        tezAytishs = dbHelper.tezTezAytishList(this);
        tezAytishAdapter = new TezAytishAdapter(this, tezAytishs);
        listTezAytish = findViewById(R.id.listTezAytish);
        listTezAytish.setAdapter(tezAytishAdapter);
        setTitle(R.string.tez_aytish);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView adView = findViewById(R.id.adViewTezAytish);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Reports true whenever the system returns any active network info; whether that network is
     * actually connected is not checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager
                connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
    public void showAlertDialog(){
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.no_internet);
        new AlertDialog.Builder(this).setMessage(R.string.inter_conn);

        imageView.setImageResource(R.drawable.no_internet);

        if (!isNetworkAvailable()) {AlertDialog.Builder
                builder1 = new
                AlertDialog.Builder(this);

            builder1.setView(imageView);
            // Back presses and outside taps cannot dismiss the dialog, so the positive button is
            // its only exit.
            builder1.setCancelable(false);
            builder1.setPositiveButton(R.string.int_connec2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface
                                            dialog, int which) {
                    startActivity(new Intent(TezAytish.this, MainActivity.class));
                    // Closing this activity after starting MainActivity means Back from
                    // MainActivity does not return to this screen.
                    finish();
                }
            });
            AlertDialog dialog = builder1.create();
            dialog.setTitle(getApplicationContext().getString(R.string.inter_conn_two));
            dialog.show();
        }
    }
}
