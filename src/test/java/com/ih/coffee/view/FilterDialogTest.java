/*
 * Opens FilterDialog on a launched Coffee_AboutAct with a stored remark and two taste options. It
 * checks how the remark is split between check boxes and free text, and how confirm joins them
 * back for the callback.
 */
package com.ih.coffee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.Coffee_AboutAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The taste and remark picker the ordering screens open. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {
	@Test
	public void storedRemarkIsSplitIntoTastesAndFreeTextAndJoinedBackOnConfirm() {
		Coffee_AboutAct host = TestApp.launch(Coffee_AboutAct.class, new Intent(RuntimeEnvironment.getApplication(), Coffee_AboutAct.class));
		// A one-element array lets the lambda record the value the dialog hands back.
		String[] chosen = new String[1];
		// Splitting "少冰,加奶油" on commas: 少冰 matches the first option and checks it, while 加奶油
		// matches no option and goes to the free text.
		FilterDialog dialog = new FilterDialog(host, "少冰,加奶油", new String[] { "少冰", "少糖" }, values -> chosen[0] = values);
		dialog.show();
		assertTrue(dialog.checkBoxes.get(0).isChecked());
		assertFalse(dialog.checkBoxes.get(1).isChecked());
		assertEquals("加奶油", dialog.descEdit.getText().toString());

		dialog.checkBoxes.get(1).setChecked(true);
		dialog.findViewById(R.id.filter_ok).performClick();
		// Checked options come in option order, then the free text, joined by commas: 少冰,少糖,加奶油.
		assertEquals("少冰,少糖,加奶油", chosen[0]);
		// Confirm also dismisses the dialog.
		assertFalse(dialog.isShowing());
	}
}
