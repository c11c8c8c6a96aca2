/*
 * Checks under Robolectric that tapping the main screen's bt_save button starts RecoverActivity,
 * by reading the intent the activity recorded rather than really launching it.
 */
package com.belneto.ruicorreia.doctorairsoft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void curarOpensTheRecoverScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.bt_save).performClick();

        // This is null if the click started nothing, and the test then fails on getComponent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecoverActivity.class.getName(), started.getComponent().getClassName());
    }
}
