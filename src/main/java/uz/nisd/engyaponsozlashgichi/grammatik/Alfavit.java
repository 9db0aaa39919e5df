/*
 * Shows the alphabet page bundled as alflotkor.html in a WebView with zoom controls and a banner
 * ad, after first checking connectivity. With no active network it raises a dialog that only its
 * button can close; that button opens MainActivity and finishes this screen. With a network, no
 * dialog appears and the page stays.
 */
package uz.nisd.engyaponsozlashgichi.grammatik;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uz.nisd.engyaponsozlashgichi.BaseActionBar;
import uz.nisd.engyaponsozlashgichi.MainActivity;
import uz.nisd.engyaponsozlashgichi.R;

public class Alfavit extends BaseActionBar {
	private WebView alfav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView; the dialog it may show is built from this activity alone and
		// does not need any view from the layout.
		showAlertDialog();
		setContentView(R.layout.alfavit);
		setTitle(getText(R.string.rus_alf));
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		alfav=findViewById(R.id.alfav);
		// Consume long clicks so the page text cannot be selected
		alfav.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				return true;
				
			}
		});
		alfav.getSettings().setBuiltInZoomControls(true);
		alfav.loadUrl("file:///android_asset/alflotkor.html");
		alfav.setBackgroundColor(getResources().getColor(R.color.listrang));
		// The ad request is built and sent whether or not the connectivity check passed.
		AdView adView=findViewById(R.id.adViewAlfavit);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
	}
	/**
	 * Returns true when ConnectivityManager reports any active network entry, and false when
	 * getActiveNetworkInfo gives null.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	public void showAlertDialog() {
		ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.no_internet);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.inter_conn);
        imageView.setImageResource(R.drawable.no_internet);
	// The dialog is created and shown only when no active network is reported.
	if(!isNetworkAvailable()){
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setView(imageView);
        // With cancel turned off, the back key and taps outside do not close the dialog, so its
        // button is the only way out.
        builder2.setCancelable(false);
        builder2.setPositiveButton(R.string.int_connec2, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// finish() after starting MainActivity removes this screen from the back stack, so
				// pressing back does not return to the offline page.
				Intent intent=new Intent(Alfavit.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
        AlertDialog dialog2 = builder2.create();

        dialog2.setTitle(getApplicationContext().getString(R.string.inter_conn_two));

        dialog2.show();	
	}
	}
	
	
}
