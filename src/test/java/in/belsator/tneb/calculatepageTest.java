/*
 * Robolectric tests for the bill screen calculatepage, always opened with the real intent that
 * MainActivity's Calculate button builds, so the extra key stays in step between the two screens.
 * Each bill appears only after a progress dialog and a delay, so tests advance the main looper by
 * eight seconds before reading results. Bad input, the wake lock, the options menu and the About
 * screen are covered too.
 */
package in.belsator.tneb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class calculatepageTest {

	/** Opens the bill screen with the intent that MainActivity's Calculate button builds. */
	static ActivityController<calculatepage> open(String units) {
		// Launches a fresh MainActivity on every call, so each slab gets its own intent.
		Intent next = MainActivityTest.calculate(MainActivityTest.launch().get(), units);
		return Robolectric.buildActivity(calculatepage.class, next).setup();
	}

	static String text(calculatepage page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUnitsAndTheDialogThenTheBillOfEachSlab() throws InterruptedException {
		// Each row is units, consumption charge, fixed charge and total; for 150 units, 175 plus
		// 20 gives 195, and zero units gives all zeros.
		String[][] slabs = { { "50", "50", "20", "70" }, { "150", "175", "20", "195" },
				{ "300", "700", "30", "730" }, { "600", "2375", "40", "2415" }, { "0", "0", "0", "0" } };
		for (String[] slab : slabs) {
			calculatepage page = open(slab[0]).get();
			assertEquals(slab[0], text(page, R.id.unitenter));
			ProgressDialog dialog = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Calculating....", shadowOf(dialog).getMessage());
			assertFalse(shadowOf(dialog).isCancelable());

			// Before the looper moves, charges still reads 0, showing the bill is produced after a
			// delay and not in onCreate.
			assertEquals("0", text(page, R.id.charges));
			// Runs main-looper work due within eight seconds of simulated time, which is when the
			// bill appears.
			ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
			// The units are the failure message, so a failing row names its slab.
			assertEquals(slab[0], slab[1], text(page, R.id.consum));
			assertEquals(slab[0], slab[2], text(page, R.id.fixedchg));
			assertEquals(slab[0], slab[3], text(page, R.id.charges));
			// screen() measured the placeholder, which is taller than wide.
			assertNotNull(page.imageView1);
		}
		// The java.util.Timer closes the last dialog after 8000 ms of real time.
		ProgressDialog dialog = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Sleeping 8500 ms leaves a margin past the real-time delay; the idle then runs any work
		// handed to the main thread.
		Thread.sleep(8500);
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unitsThatAreNotAWholeNumberSendTheUserBack() {
		calculatepage page = open("12.5").get();
		// 12.5 is not a whole number, so after the delay the screen toasts and finishes instead of
		// showing a bill.
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		assertEquals("Enter the Units ", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
	}

	@Test
	public void wakeLockIsHeldOnlyWhileTheBillIsShown() {
		// Passes the controller rather than the activity because the helper pauses and resumes it.
		MainActivityTest.assertWakeLockHeldOnlyWhileShown(open("50"));
	}

	@Test
	public void menuOpensAboutAndTheStoreAndExitAsksFirst() {
		calculatepage page = open("50").get();
		// RoboMenu lets the menu be built and its items found without a shown action bar.
		Menu menu = new RoboMenu(page);
		assertTrue(page.onCreateOptionsMenu(menu));
		// Four items: About, Rating, MoreApps and Exit.
		assertEquals(4, menu.size());

		page.onOptionsItemSelected(menu.findItem(R.id.About));
		assertEquals(Abtsoft.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.onOptionsItemSelected(menu.findItem(R.id.Rating));
		assertView(page, "https://play.google.com/store/apps/details?id=com.example.tneb");
		page.onOptionsItemSelected(menu.findItem(R.id.MoreApps));
		assertView(page, "https://play.google.com/store/apps/developer?id=Example+Developer");

		page.onOptionsItemSelected(menu.findItem(R.id.Exit));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("you wanna close the EBCalculator?", shadowOf(exit).getMessage());
		// The negative answer must close the dialog and leave the screen running.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idled so any work queued by the click finishes before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(exit.isShowing());
		assertFalse(page.isFinishing());
	}

	static void assertView(calculatepage page, String address) {
		// Consumes the next started intent, so calls must follow the menu selections in order.
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(address), view.getData());
	}

	@Test
	public void aboutScreenShowsItsLayout() {
		Abtsoft page = Robolectric.buildActivity(Abtsoft.class).setup().get();
		ViewGroup frame = page.findViewById(android.R.id.content);
		// The About layout's root is expected to be a single TextView directly under the content
		// frame.
		TextView content = (TextView) frame.getChildAt(0);
		assertEquals("EBCalculator", content.getText().toString());
	}
}
