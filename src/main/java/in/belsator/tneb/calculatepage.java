/*
 * Shows the electricity bill for the unit count passed in the "unitvalue" extra. onCreate takes a
 * screen-bright wake lock and shows a non-cancelable progress dialog that a Timer closes after
 * SPLASH_TIME_OUT. It also posts a Runnable on the main thread with the same delay, which parses
 * the units and fills the consumption, fixed-charge and net-charge fields from a four-band tariff.
 * The options menu opens the about screen, two store pages, or an exit confirmation that ends the
 * process. onPause and onResume release and retake the wake lock.
 */
package in.belsator.tneb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.internetcheck.ConnectionDetector;

import java.util.Timer;
import java.util.TimerTask;

public class calculatepage extends Activity {
	/**
	 * Delay before the bill is computed; the progress dialog timer uses the same span.
	 */
	private static int SPLASH_TIME_OUT = 8 * 1000;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;
	private static final String AD_ID = "ca-app-pub-0000000000000000/1111111111";
	public AdView adView;
	int add, add1, add2, add3, total;
	float screenwidth, screenheight;
	private PowerManager.WakeLock mWakeLock;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	TextView netcharge;
	int fixcharge, uts;
	ProgressDialog myProgressDialog;
	ImageView img, imageView1;
	Drawable d;
	TextView unitenter, consump, fixed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		isInternetPresent = cd.isConnectingToInternet();
		Log.d("IS", "IS" + isInternetPresent);
		if (!isInternetPresent) {
			// Internet Connection is not present
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calculatepage);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Apps");
		mWakeLock.acquire();
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("Calculating....");
		myProgressDialog.setCancelable(false);
		myProgressDialog.show();
		Timer timer = new Timer();
		// This task runs on the Timer's own thread. Cancelling the timer inside the task ends that
		// thread after its single run.
		TimerTask dismissDialog = new TimerTask() {

			@Override
			public void run() {
				myProgressDialog.dismiss();
				timer.cancel();
			}
		};
		// Dismissed after SPLASH_TIME_OUT, so the figures appear as the dialog closes.
		timer.schedule(dismissDialog, SPLASH_TIME_OUT);
		unitenter = findViewById(R.id.unitenter);
		consump = findViewById(R.id.consum);
		fixed = findViewById(R.id.fixedchg);
		netcharge = findViewById(R.id.charges);
		Intent i = getIntent();
		unitenter.setText(i.getStringExtra("unitvalue"));
		// Loaded once here so screen() can read its intrinsic size when the delayed Runnable runs.
		d = getResources().getDrawable(R.drawable.secondpage1);
		// A Handler created on the main thread runs this Runnable there, so it can update the
		// views directly. It reads the units back from the unitenter view rather than from the
		// intent.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					uts = Integer.parseInt(unitenter.getText().toString());
				} catch (NumberFormatException e) {
					// Too large for an int or not a whole number: back to the main screen.
					Toast.makeText(calculatepage.this, "Enter the Units ", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				Log.d("UTS", "uts:" + uts);
				screen();
				// Units from 1 to 100 cost 1 each, plus a fixed charge of 20. For example, 80
				// units gives consumption 80 and net 100. Zero or negative units match no band and
				// leave the three fields as the layout set them.
				if (uts > 0 && uts <= 100) {
					add = uts * 1;
					Log.d("UNITS1", "unit1:" + uts);
					Log.d("ADD", "add1:" + add);
					consump.setText(String.valueOf(add));
					fixed.setText(Integer.toString(20));
					total = add + 20;
					netcharge.setText(String.valueOf(total));

				}

				else if (uts > 100 && uts <= 200) {
					add1 = 100;
					// Above 100 units, the first 100 count as 100 and the rest cost 1.5 each,
					// truncated by the int cast. For example, 151 units gives 100 + 76 = 176, with
					// net 196.
					add2 = (int) ((uts - 100) * 1.5);
					add = add1 + add2;
					Log.d("UNITS2", "unit2:" + uts);
					Log.d("ADD", "add2:" + add);
					consump.setText(String.valueOf(add));
					fixed.setText(Integer.toString(20));
					total = add + 20;
					netcharge.setText(String.valueOf(total));

				}

				else if (uts > 200 && uts <= 500) {
					// From 201 to 500 units the base is 400, each unit above 200 costs 3, and the
					// fixed charge is 30. For example, 300 units gives 400 + 300 = 700, with net
					// 730.
					add1 = 400;
					add2 = (uts - 200) * 3;
					add = add1 + add2;
					Log.d("UNITS3", "unit3:" + uts);
					Log.d("ADD", "add3:" + add);
					consump.setText(String.valueOf(add));
					fixed.setText(Integer.toString(30));
					total = add + 30;
					netcharge.setText(String.valueOf(total));
				}

				else if (uts > 500) {
					add1 = 600;
					add2 = 1200;
					// Above 500 units the base is 600 + 1200, and each unit above 500 costs 5.75,
					// truncated. For example, 520 units gives 1800 + 115 = 1915, with net 1955
					// after the fixed charge of 40.
					add3 = (int) ((uts - 500) * 5.75);
					add = add1 + add2 + add3;
					Log.d("UNITS4", "unit4:" + uts);
					Log.d("ADD", "add4:" + add);
					consump.setText(String.valueOf(add));
					fixed.setText(Integer.toString(40));
					total = add + 40;
					netcharge.setText(String.valueOf(total));
				}

			}

		}, SPLASH_TIME_OUT);
	}

	public void exit() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				calculatepage.this);
		alertDialog.setTitle("Confirmation");
		alertDialog.setMessage("you wanna close the EBCalculator?");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming sends the task to the back, finishes this activity and then
						// ends the process with System.exit(0).
						calculatepage.this.moveTaskToBack(true);
						calculatepage.this.finish();
						System.gc();
						System.exit(0);

					}
				});
		alertDialog.setNegativeButton("No", null);
		alertDialog.show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.About:
			Intent About = new Intent(this, Abtsoft.class);
			startActivity(About);
			break;
		case R.id.Rating:
			Intent Rating = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.tneb"));
			startActivity(Rating);
			break;
		case R.id.MoreApps:
			Intent Apps = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(Apps);
			break;

		case R.id.Exit:
			exit();

			break;

		}
		// Handled items also reach this call, so every item returns the superclass's result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rating, menu);
		// Returning true lets the inflated menu be shown.
		return true;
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
		// As with the first acquire in onCreate, this check keeps the reference-counted lock to a
		// single hold, which matches the single release in onPause.
		if (!mWakeLock.isHeld()) {
			mWakeLock.acquire();
		}
	}

	/**
	 * Computes a top offset only for a portrait drawable, one taller than it is wide.
	 * fdensityvalue is the density divided by 0.25, so density 2.0 gives 8.0, and a width of 480
	 * then gives a top of 60. The offset is written to the log.
	 */
	public void screen() {
		RelativeLayout rel = findViewById(R.id.secondpageView1);

		if (d.getIntrinsicHeight() > d.getIntrinsicWidth()) {
			int h = d.getIntrinsicHeight();

			int w = d.getIntrinsicWidth();
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float fdensity = metrics.density;
			float fdensityvalue = (float) (fdensity / 0.25);
			Log.d("Width", "width" + w);
			Log.d("Height", "height" + h);
			Log.d("Density", "density" + fdensity);

			int top;
			imageView1 = findViewById(R.id.imageView1);
			top = (int) (w / fdensityvalue);
			Log.d("TOP", "top:" + top);

		}
	}
}
