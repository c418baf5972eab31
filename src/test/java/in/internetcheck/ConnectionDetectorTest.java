/*
 * Checks ConnectionDetector against Robolectric's shadow ConnectivityManager, switching the active
 * network between a connected Wi-Fi entry and none, and asking the detector after each change.
 */
package in.internetcheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

	@Test
	public void answersWhetherANetworkIsConnected() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Created once before both changes, which also shows the detector reads the network on
		// every call rather than at construction.
		ConnectionDetector detector = new ConnectionDetector(context);

		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(detector.isConnectingToInternet());
		// Null is the no-network case the detector must map to false.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(detector.isConnectingToInternet());
	}
}
