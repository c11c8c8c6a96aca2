/*
 * Drives RecoverActivity under Robolectric. Each test launches the screen, often relaunching until
 * a wanted injury is drawn, then clicks, presses back or advances the main looper's clock. It then
 * checks the texts, the image, the dialogs, the vibration and the return to MainActivity. The
 * helpers share one rule: a screen that was left has started MainActivity and is finishing.
 */
package com.belneto.ruicorreia.doctorairsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RecoverActivityTest {

    /**
     * Pairs each injury's string resource with the drawable expected beside it; these 13 rows are
     * also the full set the opening test must see.
     */
    private static final int[][] INJURIES = {
            {R.string.tiro_raspao, R.drawable.miss},
            {R.string.tiro_mao, R.drawable.hand_wound},
            {R.string.tiro_pe, R.drawable.foot_shot},
            {R.string.tiro_abdomen, R.drawable.belly_wound},
            {R.string.tiro_braco, R.drawable.arm_fracture},
            {R.string.tiro_antebraco, R.drawable.broken_wrist},
            {R.string.tiro_perna, R.drawable.broken_leg},
            {R.string.tiro_costelas, R.drawable.broken_ribs},
            {R.string.morte, R.drawable.dead},
            {R.string.tiro_cabeca, R.drawable.head_trauma},
            {R.string.tiro_peito, R.drawable.chest_wound},
            {R.string.tiro_pixota, R.drawable.balls_blown},
            {R.string.tiro_pescoco, R.drawable.neck_injury},
    };

    @Test
    public void openingShowsEachInjuryWithItsImage() {
        Map<String, Integer> images = new HashMap<>();
        for (int[] injury : INJURIES) {
            // Keyed by the resolved text, because the screen shows text and the drawn injury can
            // only be found by reading it.
            images.put(RuntimeEnvironment.getApplication().getString(injury[0]), injury[1]);
        }
        Set<String> seen = new HashSet<>();
        // Relaunches up to 400 times and stops early once all 13 injuries have appeared; the final
        // check then fails if any injury was never drawn.
        for (int i = 0; i < 400 && seen.size() < INJURIES.length; i++) {
            RecoverActivity activity = Robolectric.buildActivity(RecoverActivity.class).setup().get();
            String injury = text(activity, R.id.tv_injury);
            ImageView image = activity.findViewById(R.id.iv_injury);
            assertTrue(injury, images.containsKey(injury));
            // getCreatedFromResId names the resource the drawable was loaded from, so the right
            // text with the wrong picture fails.
            assertEquals(injury, (int) images.get(injury), shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(R.string.nao_sobreviveu), text(activity, R.id.bt_result));
            // The banner counts as loaded once it has a background, which AdView.loadAd sets.
            assertNotNull("banner loaded", activity.findViewById(R.id.adView).getBackground());
            seen.add(injury);
            leave(activity);
        }
        assertEquals(images.keySet(), seen);
    }

    @Test
    public void countdownRunsHalfTheTimeThenSaves() {
        RecoverActivity activity = launchWith(R.string.tiro_raspao);

        // Half of 30 s, less the moments that opening the screen took.
        assertEquals("0:14", text(activity, R.id.tv_timer));
        // Five seconds later the timer reads 0:09; ten more, fifteen in all, take it past the end.
        idle(5);
        assertEquals("0:09", text(activity, R.id.tv_timer));
        idle(10);
        assertEquals(activity.getString(R.string.salvo), text(activity, R.id.tv_timer));
        assertEquals(activity.getString(R.string.confirmar_salvamento), text(activity, R.id.bt_result));
        // Reaching the end also vibrates once, for 1000 ms.
        assertEquals(1000, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void instantDeathLeavesAtOnce() {
        RecoverActivity activity = launchWith(R.string.morte);

        // A morte draw shows morto at once, with no countdown, and the result button then leaves
        // without a dialog.
        assertEquals(activity.getString(R.string.morto), text(activity, R.id.tv_timer));
        activity.findViewById(R.id.bt_result).performClick();
        assertLeft(activity);
    }

    @Test
    public void resultBeforeTheEndAsksFirst() {
        RecoverActivity activity = launchWith(R.string.tiro_raspao);

        assertConfirms(activity, () -> activity.findViewById(R.id.bt_result).performClick(),
                R.string.esta_morto, R.string.morto);
    }

    @Test
    public void resultAfterTheEndLeavesAtOnce() {
        RecoverActivity activity = launchWith(R.string.tiro_raspao);

        // Fifteen seconds take the countdown past its end, as the countdown test shows, so no
        // dialog comes first.
        idle(15);
        activity.findViewById(R.id.bt_result).performClick();
        assertLeft(activity);
    }

    @Test
    public void backKeyAsksFirst() {
        RecoverActivity activity = launchWith(R.string.tiro_raspao);

        // The back key asks with se_sair_morre and a sair button, not with the result button's
        // texts.
        assertConfirms(activity, activity::onBackPressed, R.string.se_sair_morre, R.string.sair);
    }

    @Test
    public void countdownEndingAfterLeavingDoesNotVibrate() {
        RecoverActivity activity = launchWith(R.string.tiro_raspao);

        // Confirms leaving mid-countdown, then idles past where the countdown would end; nothing
        // may vibrate afterwards.
        activity.findViewById(R.id.bt_result).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        idle(15);
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
    }

    /** The injury is random: launches again until it is the one asked for, leaving the others. */
    private static RecoverActivity launchWith(int injury) {
        // Gives up after 300 launches with an AssertionError, so a draw that never comes fails
        // instead of looping forever.
        for (int i = 0; i < 300; i++) {
            RecoverActivity activity = Robolectric.buildActivity(RecoverActivity.class).setup().get();
            if (text(activity, R.id.tv_injury).equals(activity.getString(injury))) {
                return activity;
            }
            leave(activity);
        }
        throw new AssertionError("injury never drawn");
    }

    private static void leave(RecoverActivity activity) {
        // Each launch that is not kept is left, and the intents it started are cleared so later
        // checks read only those from the step under test.
        activity.backToMain();
        shadowOf(activity).clearNextStartedActivities();
    }

    private static void assertConfirms(RecoverActivity activity, Runnable open, int message, int confirm) {
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), text(dialog.findViewById(R.id.tv_message)));
        assertEquals(activity.getString(confirm), text(dialog.findViewById(R.id.bt_positive)));
        assertEquals(activity.getString(R.string.cancelar), text(dialog.findViewById(R.id.bt_negative)));

        // Cancel must close the dialog and keep the screen open; the dialog is then reopened,
        // since this one is gone, and confirming must leave.
        dialog.findViewById(R.id.bt_negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        open.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        assertLeft(activity);
    }

    private static void assertLeft(RecoverActivity activity) {
        // A left screen has MainActivity as its next started intent and is finishing; a screen
        // that started nothing fails here on a null intent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs each callback that comes due within that time,
        // so countdown ticks happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(RecoverActivity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // Buttons work too, being TextViews; any other view fails on the cast.
        return ((TextView) view).getText().toString();
    }
}
