/*
 * Collects a unit count and passes it to the bill screen. On creation the activity goes full
 * screen, adds a smart banner ad to the linear2 container and takes a screen-bright wake lock.
 * onPause releases that lock and onResume takes it back. Pressing the calculate button sends the
 * typed text, unchanged, as the "unitvalue" extra to calculatepage, unless the field is empty.
 */
package in.belsator.tneb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.internetcheck.ConnectionDetector;

public class MainActivity extends Activity {
	int add;
	Button calculate;
	EditText unit;
	int uts = 0;
	private PowerManager.WakeLock mWakeLock;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window features are requested before setContentView because Android requires this
		// for requestWindowFeature and throws if content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Create the adView.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// Add the adView to it
		LinearLayout adContainer = findViewById(R.id.linear2);
		adContainer.addView(adView);
		// The emulator is registered as a test device, so ads loaded on it are test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Apps");
		mWakeLock.acquire();
		unit = findViewById(R.id.units);
		calculate = findViewById(R.id.calc);
		calculate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				 // Only an empty field is caught here. Text that is not a whole number still goes
				 // through, and calculatepage rejects it when it parses the extra.
				 if(unit.getText().toString().equals("")){
             	  Toast.makeText(MainActivity.this, "Enter the Units ", Toast.LENGTH_SHORT).show();
             	}
            	else{
				Intent next = new Intent(MainActivity.this, calculatepage.class);
				next.putExtra("unitvalue", unit.getText().toString());
				startActivity(next);
            	}

			}
		});
	}

	public void intializevalues() {
		unit.setText("");
	}

	/**
	 * Returns false, after a toast, only when the field is empty. Any other text counts as valid.
	 */
	public boolean valid() {
		boolean flag = true;
		if (unit.getText().toString().equals("")) {
			Toast.makeText(this, "Enter Unit ", Toast.LENGTH_SHORT).show();
			flag = false;

		}

		return flag;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Lets the screen sleep once this activity is left; onResume takes the lock again.
		mWakeLock.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate already took the lock before the first onResume. Wake locks count acquisitions
		// by default, so acquiring again would need two releases in onPause.
		if (!mWakeLock.isHeld()) {
			mWakeLock.acquire();
		}
	}

}
