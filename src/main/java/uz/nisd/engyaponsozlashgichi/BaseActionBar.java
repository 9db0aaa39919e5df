/*
 * Gives its subclasses an interstitial whose load starts in onCreate, and a home arrow that
 * finishes the screen. A subclass calls super.onCreate first, then setContentView, then
 * initActionBar. onOptionsItemSelected handles only the home id and passes every other item to
 * AppCompatActivity.
 */
package uz.nisd.engyaponsozlashgichi;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the inner screens: loads the interstitial that WordsList may show when leaving, and
 * closes the screen from the action bar's home arrow.
 */
public class BaseActionBar extends AppCompatActivity {

    protected InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before a subclass's own onCreate steps run, so subclasses can use interstitial once
        // super.onCreate returns.
        interstitial = new InterstitialAd(this);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the home arrow. Call it after setContentView.
     */
    protected void initActionBar() {
        // Needs a theme that has an action bar, since getSupportActionBar gives null otherwise.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
