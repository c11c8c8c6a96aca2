/*
 * Runs one simulated injury round. onCreate binds the views, loads a banner ad and calls
 * simulateInjury, which picks one of thirteen outcomes, shows its text and picture, and starts a
 * countdown lasting half of that outcome's time. The salvo flag ties the parts together: the
 * countdown's onFinish or the death outcome sets it, and the result button reads it to choose
 * between a confirmation dialog and an immediate return to MainActivity. backToMain sets isFinish
 * so a late vibration is skipped, and onDestroy cancels the timer so its callbacks stop updating
 * views after the activity is gone.
 */
package com.belneto.ruicorreia.doctorairsoft;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class RecoverActivity extends AppCompatActivity {

    /**
     * Shared by the result button and the back key; each press builds a new Dialog and overwrites
     * this reference.
     */
    Dialog dialog;
    TextView timer;
    TextView injury;
    Button resultado;
    ImageView injuryImage;
    /**
     * Set only in backToMain and read only by vibrate.
     */
    boolean isFinish = false;
    /**
     * Stays false until the countdown ends or the death outcome is drawn; while false, the result
     * button asks before leaving.
     */
    boolean salvo = false;
    /**
     * Remains null when the death outcome skips the timer, which is why onDestroy checks it.
     */
    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below return null.
        setContentView(R.layout.activity_recover);

        timer = findViewById(R.id.tv_timer);
        injury = findViewById(R.id.tv_injury);
        resultado = findViewById(R.id.bt_result);
        injuryImage = findViewById(R.id.iv_injury);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must follow the lookups because simulateInjury writes to resultado, injury, injuryImage
        // and timer.
        simulateInjury();

        resultado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the countdown ends, leaving counts as dying, so the player must confirm;
                // afterwards the button returns at once.
                if(!salvo) {

                    dialog = new Dialog(RecoverActivity.this);
                    dialog.setContentView(R.layout.dialog);

                    // A touch outside the dialog does not close it, so the choice comes from its
                    // two buttons or the back key.
                    dialog.setCanceledOnTouchOutside(false);

                    TextView tv_dialogMessage;

                    Button bt_confirm;

                    Button bt_cancel;

                    //Instanciamos os objetos do dialog.xml
                    tv_dialogMessage = dialog.findViewById(R.id.tv_message);
                    bt_confirm = dialog.findViewById(R.id.bt_positive);
                    bt_cancel = dialog.findViewById(R.id.bt_negative);

                    //setamos a mensagem e os textos dos botões do nosso dialog

                    tv_dialogMessage.setText(getResources().getString(R.string.esta_morto));
                    bt_confirm.setText(getResources().getString(R.string.morto));
                    bt_cancel.setText(getResources().getString(R.string.cancelar));

                    bt_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backToMain();
                            dialog.dismiss();
                        }
                    });

                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    backToMain();
                }
            }
        });
    }

    public void simulateInjury(){

        // Starts with the did-not-survive label; the countdown's onFinish replaces it with the
        // save confirmation.
        resultado.setText(getResources().getString(R.string.nao_sobreviveu));

        Random rand = new Random();
        // The bound is exclusive, so n is 0 to 12 inclusive, one of each case.
        int n = rand.nextInt(13);
        // Every case below overwrites this value, and only case 8 sets dead.
        int timeInMillis = 240000;
        boolean dead = false;

        // Shown again for each round because backToMain hides it.
        injuryImage.setVisibility(View.VISIBLE);

        switch (n){

            case 0:
                injury.setText(getResources().getString(R.string.tiro_raspao));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.miss));
                // Each case stores the full time, which is halved when the timer is built, so a
                // graze gives a 15-second countdown.
                timeInMillis = 30000;
                break;

            case 1:
                injury.setText(getResources().getString(R.string.tiro_mao));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.hand_wound));
                timeInMillis = 120000;
                break;

            case 2:
                injury.setText(getResources().getString(R.string.tiro_pe));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.foot_shot));
                timeInMillis = 120000;
                break;

            case 3:
                injury.setText(getResources().getString(R.string.tiro_abdomen));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.belly_wound));
                timeInMillis = 300000;
                break;

            case 4:
                injury.setText(getResources().getString(R.string.tiro_braco));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.arm_fracture));
                timeInMillis = 240000;
                break;

            case 5:
                injury.setText(getResources().getString(R.string.tiro_antebraco));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.broken_wrist));
                timeInMillis = 240000;
                break;

            case 6:
                injury.setText(getResources().getString(R.string.tiro_perna));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.broken_leg));
                timeInMillis = 240000;
                break;

            case 7:
                injury.setText(getResources().getString(R.string.tiro_costelas));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.broken_ribs));
                timeInMillis = 240000;
                break;

            case 8:
                injury.setText(getResources().getString(R.string.morte));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.dead));
                // The zero time is never used, because dead sends control to the else branch and
                // no timer is created.
                timeInMillis = 0;
                dead = true;
                break;

            case 9:
                injury.setText(getResources().getString(R.string.tiro_cabeca));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.head_trauma));
                timeInMillis = 480000;
                break;

            case 10:
                injury.setText(getResources().getString(R.string.tiro_peito));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.chest_wound));
                timeInMillis = 360000;
                break;

            case 11:
                injury.setText(getResources().getString(R.string.tiro_pixota));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.balls_blown));
                timeInMillis = 300000;
                break;

            case 12:
                injury.setText(getResources().getString(R.string.tiro_pescoco));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.neck_injury));
                timeInMillis = 240000;
                break;

            default:
                injury.setText(getResources().getString(R.string.tiro_pescoco));
                injuryImage.setImageDrawable(getResources().getDrawable(R.drawable.neck_injury));
                timeInMillis = 240000;
                break;
        }

        if(!dead) {
            // Runs for half the stored time with a tick every second. Example: a head shot stores
            // 480000, so the countdown lasts 240000 ms and starts near 4:00.
            countDownTimer = new CountDownTimer(timeInMillis / 2, 1000) {

                public void onTick(long millisUntilFinished) {

                    // Example: 125000 ms left gives 125 seconds, so secondsfinal is 5 and minutes
                    // is 2.
                    int seconds = (int) millisUntilFinished / 1000;

                    int secondsfinal = seconds % 60;
                    int minutes = (seconds / 60) % 60;

                    // Single-digit seconds get a leading zero, so the example above shows 2:05
                    // rather than 2:5.
                    if (secondsfinal < 10) {
                        timer.setText(minutes + ":0" + secondsfinal);
                    } else {
                        timer.setText(minutes + ":" + secondsfinal);
                    }

                }

                public void onFinish() {
                    // Setting salvo here lets the next press of the result button go straight back
                    // without the dialog.
                    timer.setText(getResources().getString(R.string.salvo));
                    salvo = true;
                    resultado.setText(getResources().getString(R.string.confirmar_salvamento));
                    vibrate();
                }
            }.start();
        } else {
            // The timer reads morto in place of a countdown, and salvo is set at once, so the
            // result button leaves without asking.
            timer.setText(getResources().getString(R.string.morto));
            salvo = true;
        }
    }

    public void backToMain(){
        // Set before leaving so that vibrate does nothing if the timer still finishes during
        // teardown.
        isFinish = true;
        injuryImage.setVisibility(View.INVISIBLE);
        // A fresh MainActivity is started and finish removes this screen, so back from
        // MainActivity does not return to the injury.
        Intent intent = new Intent(RecoverActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to views or vibrating after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation. The activity closes only through
     * backToMain, which also starts MainActivity.
     */
    @Override
    public void onBackPressed() {
        // Uses the same dialog layout as the result button but warns that leaving means dying.
        dialog = new Dialog(RecoverActivity.this);
        dialog.setContentView(R.layout.dialog);

        dialog.setCanceledOnTouchOutside(false);

        TextView tv_dialogMessage;

        Button bt_confirm;

        Button bt_cancel;

        //Instanciamos os objetos do dialog.xml
        tv_dialogMessage = dialog.findViewById(R.id.tv_message);
        bt_confirm = dialog.findViewById(R.id.bt_positive);
        bt_cancel = dialog.findViewById(R.id.bt_negative);

        //setamos a mensagem e os textos dos botões do nosso dialog

        tv_dialogMessage.setText(getResources().getString(R.string.se_sair_morre));
        // Confirming here takes the same path as confirming death from the result button.
        bt_confirm.setText(getResources().getString(R.string.sair));
        bt_cancel.setText(getResources().getString(R.string.cancelar));

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
                dialog.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One-second pulse, skipped once backToMain has run. API 26 and above take a
     * VibrationEffect; older devices use the plain duration overload.
     */
    private void vibrate(){
        // Without this check, a countdown ending after the player left would still buzz the
        // device.
        if(!isFinish) {
            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(1000);
            }
        }
    }
}
