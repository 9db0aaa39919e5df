/*
 * Shows the Sozlar rows returned by DbHelper in a ListView through TopishmoqAdapter, under a
 * titled action bar with an up button and a banner ad. Before the layout is set, a connectivity
 * check runs. With no active network, a dialog that cannot be cancelled shows an image, and its
 * single button sends the user to MainActivity and finishes this activity. The list and the ad
 * load whatever the check finds.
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
import uz.nisd.engyaponsozlashgichi.adapter.TopishmoqAdapter;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.Sozlar;

public class Topishmoq extends BaseActionBar {
    /**
     * Starts empty and is replaced in onCreate by the list from DbHelper.
     */
    List<Sozlar> sozlar = new ArrayList<Sozlar>();
    TopishmoqAdapter topishmoqAdapter;
    ListView listTopishmoq;
    private DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAlertDialog();
        setContentView(R.layout.topishmoq);
        dbHelper = new DbHelper(this);
        // The adapter below wraps this returned list directly.
        sozlar = dbHelper.sozlars(this);
        topishmoqAdapter = new TopishmoqAdapter(this, sozlar);
        listTopishmoq = findViewById(R.id.listTopishmoq);
        listTopishmoq.setAdapter(topishmoqAdapter);
        setTitle(getText(R.string.topishmoq));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView adView = findViewById(R.id.adViewTopishmoq);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns true whenever the system returns any active network info, whether or not that
     * network is connected.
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
            // Without this, Back would dismiss the dialog and leave the screen open; the button
            // below is the only way out.
            builder1.setCancelable(false);
            builder1.setPositiveButton(R.string.int_connec2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface
                                            dialog, int which) {
                    startActivity(new Intent(Topishmoq.this, MainActivity.class));
                    // Finishing here removes this screen from the back stack, so returning from
                    // MainActivity does not land here.
                    finish();
                }
            });
            AlertDialog dialog = builder1.create();
            dialog.setTitle(getApplicationContext().getString(R.string.inter_conn_two));
            dialog.show();
        }
    }
}
