/*
 * Shows the about screen from the aboutsoft layout and has no logic of its own.
 */
package in.belsator.tneb;

import android.app.Activity;
import android.os.Bundle;

public class Abtsoft extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aboutsoft);

	}

}
