/*
 * Robolectric tests for MainActivity, the entry screen where units are typed and Calculate is
 * pressed. launch starts it the way the launcher would, and calculate fills the field, clicks the
 * button and returns whatever intent that started. calculatepageTest reuses launch, calculate and
 * the wake lock check to reach the bill screen. Toast texts and the extra key are matched exactly,
 * trailing spaces included, so changing them in the activity breaks these tests.
 */
package in.belsator.tneb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity from the launcher intent that the manifest declares. */
	static ActivityController<MainActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry no longer points at MainActivity, before
		// any view is looked at.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible, so views and the wake lock
		// exist when it returns.
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	/** Types the units and presses Calculate; returns the intent that it started, or null. */
	static Intent calculate(MainActivity main, String units) {
		((EditText) main.findViewById(R.id.units)).setText(units);
		main.findViewById(R.id.calc).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each call sees
		// only the next start; null means the click started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void launchShowsTheFieldAndButtonLoadsTheBannerAndHoldsTheWakeLockWhileShown() {
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		LinearLayout banner = main.findViewById(R.id.linear2);
		// Only the type of the banner's first child is checked, not that an ad was loaded.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(main.findViewById(R.id.units).isShown());
		assertTrue(main.findViewById(R.id.calc).isShown());
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// Full screen is a window flag, so it is tested with a bit mask rather than equality.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertWakeLockHeldOnlyWhileShown(controller);
	}

	/** The screen's wake lock is let go when it is left and taken again when it comes back. */
	static void assertWakeLockHeldOnlyWhileShown(ActivityController<?> controller) {
		// Takes the most recently created wake lock, so this must run right after the screen under
		// test is set up and before anything else creates one.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.pause();
		assertFalse(lock.isHeld());
		controller.resume();
		assertTrue(lock.isHeld());
	}

	@Test
	public void calculateNeedsUnitsAndHandsThemToTheBillScreen() {
		MainActivity main = launch().get();
		// An empty field must start nothing and show a toast instead.
		assertNull(calculate(main, ""));
		assertEquals("Enter the Units ", ShadowToast.getTextOfLatestToast());

		Intent next = calculate(main, "150");
		assertEquals(calculatepage.class.getName(), next.getComponent().getClassName());
		assertEquals("150", next.getStringExtra("unitvalue"));
	}

	@Test
	public void validAndIntializevalues() {
		MainActivity main = launch().get();
		// valid() and the Calculate click show different toast texts, so each is checked on its
		// own.
		assertFalse(main.valid());
		assertEquals("Enter Unit ", ShadowToast.getTextOfLatestToast());

		EditText units = main.findViewById(R.id.units);
		units.setText("42");
		assertTrue(main.valid());
		// intializevalues is expected to empty the field.
		main.intializevalues();
		assertEquals("", units.getText().toString());
	}
}
