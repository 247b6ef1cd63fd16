/*
 * Shows the settings screen, with four on/off toggles (sound effects, music, vibration, low mode)
 * and buttons that open other screens, web pages, the store page or an email draft. onCreate loads
 * each toggle's starting state: sound, music and vibration come from static flags on SoundManager
 * and VibrationManager, while low mode comes from a stored preference. It then paints every button
 * through updateToggle. Each toggle click flips its boolean field and writes it to the default
 * SharedPreferences; the first three toggles also write it back to the static flag. Results from
 * child screens come back through onActivityResult, which may close this screen and pass the same
 * result code on.
 */
package com.lorlanex.gonyang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityNav;
import app.ui.AppInfo;
import app.ui.GameDataStore;
import app.ui.SoundManager;
import app.ui.VibrationManager;

public class MenuConfigActivity extends AppCompatActivity {

    // helpers
    public ActivityNav navigator      = ActivityNav.getInstance();
    public GameDataStore settings = GameDataStore.instance();
    public AppInfo deviceInfo   = AppInfo.getInstance();
    public SoundManager soundManager = SoundManager.getInstance();
    public VibrationManager vibrationManager = VibrationManager.getInstance();

    // UI vars
    public Button seButton;
    public Button bgmButton;
    public Button vibButton;
    public Button lowModeButton;

    // preferences value
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Current toggle states; each click handler flips its own flag and then repaints its button
     * from it, so a flag and its button's look stay in step.
     */
    public boolean soundOn, bgmOn, vibeOn, lowModeOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_config);

        navigator.setupFullscreen(this, false);

        // The listeners below use this application context for preference reads, string lookups
        // and starting other screens.
        final Context mContext = this.getApplicationContext();

        // UI vars

        seButton     = (Button) findViewById(R.id.configBtnSE);
        bgmButton    = (Button) findViewById(R.id.configBtnBGM);
        vibButton    = (Button) findViewById(R.id.configBtnVib);
        lowModeButton = (Button) findViewById(R.id.configBtnLowMode);

        Button resetButton  = (Button) findViewById(R.id.configBtnReset);
        TextView reviewButton = (TextView) findViewById(R.id.configBtnReviewApp);
        Button contactButton  = (Button) findViewById(R.id.configBtnContact);
        TextView tutorialButton  = (TextView) findViewById(R.id.configBtnTutorial);
        Button privacyButton= (Button) findViewById(R.id.configBtnPrivacy);
        Button licenseButton= (Button) findViewById(R.id.configBtnLicense);
        Button updateHistoryButton= (Button) findViewById(R.id.configBtnUpdateHistory);
        Button cloudSaveButton  = (Button) findViewById(R.id.configBtnCloudSave);
        Button cloudLoadButton  = (Button) findViewById(R.id.configBtnCloudLoad);
        TextView closeButton= (TextView) findViewById(R.id.configCloseBtn);
        TextView uuidText    = (TextView) findViewById(R.id.configMyUUID);


        // debug mode check
        if(getString(R.string.debugMode).equals("true")) {
            LinearLayout debugLinear  = findViewById(R.id.configTopDebugLinear);
            debugLinear.setVisibility(View.VISIBLE);

            TextView debugButton = (TextView) findViewById(R.id.configBtnDebug);
            // The debug screen uses request code 12001, the same as reset, so its results go
            // through the 12001 branches of onActivityResult.
            debugButton.setOnClickListener( v -> navigator.startActivityWithMessage(DebugActivity.class, mContext, this, null, 12001, false));

        }

        // Local Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // These three start from the managers' static flags, not from prefs, while low mode below
        // is read from the stored preferences with false as the default.
        soundOn = SoundManager.soundEnabled;
        bgmOn   = SoundManager.musicEnabled;
        vibeOn = VibrationManager.vibrationEnabled;

        // Low mode
        lowModeOn = settings.getBooleanPref(mContext, "enableLowMode", false);

        // show my alias UUID string
        uuidText.setText(getResources().getString(R.string.config_uuid, settings.getStringPref(mContext, "aliasUUID")));

        // Initialize button ON or OFF
        updateToggle(soundOn, seButton);
        updateToggle(bgmOn, bgmButton);
        updateToggle(vibeOn, vibButton);
        updateToggle(lowModeOn, lowModeButton);

        // --------------
        // Events
        // --------------

        // close this menu
        closeButton.setOnClickListener( v -> navigator.exitActivity(this, -1));

        // sound on/off
        seButton.setOnClickListener( v -> {
            // Each handler takes a fresh editor into the shared prefsEditor field before writing
            // its key.
            prefsEditor = prefs.edit();
            soundOn = !soundOn;
            // The static flag and the key enableSound are updated together; sound 2 plays only
            // when the new state is on.
            SoundManager.soundEnabled = soundOn;
            prefsEditor.putBoolean("enableSound", soundOn).apply();
            prefsEditor.commit();
            if(soundOn) soundManager.playSound(2);

            updateToggle(soundOn, seButton);
        });

        // bgm on/off
        bgmButton.setOnClickListener( v -> {
            prefsEditor = prefs.edit();
            bgmOn = !bgmOn;
            SoundManager.musicEnabled = bgmOn;
            prefsEditor.putBoolean("enableBGM", bgmOn).apply();
            prefsEditor.commit();

            // Turning music on starts background music with the application context and turning it
            // off stops it, so playback follows the toggle at once.
            if(bgmOn) soundManager.playBackgroundMusic(mContext);
            else soundManager.stopMusic();

            updateToggle(bgmOn, bgmButton);
        });

        // vibration on/off
        vibButton.setOnClickListener( v -> {
            prefsEditor = prefs.edit();
            vibeOn = !vibeOn;
            VibrationManager.vibrationEnabled = vibeOn;
            prefsEditor.putBoolean("enableVibe", vibeOn).apply();
            prefsEditor.commit();
            // vibrate(300) runs only when vibration has just been turned on.
            if(vibeOn) vibrationManager.vibrate(300);

            updateToggle(vibeOn, vibButton);
        });

        // low mode
        lowModeButton.setOnClickListener( v -> {
            prefsEditor = prefs.edit();
            lowModeOn = !lowModeOn;
            // Low mode writes only its key enableLowMode, which onCreate reads back; unlike the
            // other toggles it sets no static flag.
            prefsEditor.putBoolean("enableLowMode", lowModeOn).apply();
            prefsEditor.commit();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.low_mode_content));
            // The dialog is shown on every click, on or off, and cannot be cancelled, so it closes
            // only through its confirm button, whose listener does nothing more.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.btn_confirm), (dialog, which) -> {  });
            builder.create().show();

            updateToggle(lowModeOn, lowModeButton);
        });


        // Cloud - save
        cloudSaveButton.setOnClickListener( v -> {
            // The static GameDataStore.saveScore flag is cleared before each cloud screen opens.
            GameDataStore.saveScore = false;
            navigator.startActivityWithMessage(CloudSaveActivity.class, mContext, this, null, 12003, true);
        });

        // Cloud - load
        cloudLoadButton.setOnClickListener( v -> {
            GameDataStore.saveScore = false;
            // Cloud load uses request code 12004; a -3 result from it closes this screen with -3
            // as well.
            navigator.startActivityWithMessage(CloudLoadActivity.class, mContext, this, null, 12004, true);
        });

        // tutorial page
        tutorialButton.setOnClickListener( v -> navigator.startActivityWithMessage(TutorialActivity.class, mContext, this, null, 12002, true));

        // open play store - Rate our app
        reviewButton .setOnClickListener( v -> navigator.openUrl(this,  "market://details?id=" + deviceInfo.getAppPackageName(mContext), false, false));

        // send email - contact us
        contactButton.setOnClickListener( v -> {
            // The email body is the email_form_content format filled with the character alias, the
            // alias UUID, the Android version and the app version.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { mContext.getString(R.string.about_email_contact) });
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.email_form_title));
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.email_form_content,
                    GameDataStore.characterAlias,
                    settings.getStringPref(mContext, "aliasUUID"),
                    deviceInfo.getAndroidVersion(),
                    deviceInfo.getAppVersion(mContext)));
            startActivity(intent);
        });

        // reset data
        resetButton.setOnClickListener( v -> navigator.startActivityWithMessage(ResetDataActivity.class, mContext, this, "all", 12001, false));

        // Show Privacy Policy
        privacyButton.setOnClickListener( v -> navigator.openUrl(this, "privacy", true, false));

        // Show License
        licenseButton.setOnClickListener( v -> navigator.openUrl(this, "license", true, false));

        // Show update history
        updateHistoryButton.setOnClickListener( v -> navigator.openUrl(this, "update-history", true, false));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, for example when the low mode dialog
        // or the email app closes.
        navigator.applyImmersive(hasFocus, this);

    }

    // on/off button update
    public final void updateToggle(boolean isOn, Button button){
        // On shows the blue background with btn_on text; off shows the red background with
        // btn_off.
        if(isOn) {
            button.setBackgroundResource(R.drawable.button_blue);
            button.setText(getResources().getText(R.string.btn_on));
        }else{
            button.setBackgroundResource(R.drawable.button_red);
            button.setText(getResources().getText(R.string.btn_off));
        }
    }

    @Override
    public void onBackPressed(){	navigator.exitActivity(this, -1);}

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are dropped whenever navigator reports an Oreo device and are
        // passed to the superclass otherwise.
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // pass the child page's result on
        if(requestCode == 12001 && resultCode == -3){
            navigator.exitActivity(this, -3);
        }

        if(requestCode == 12001 && resultCode == -1) {
            navigator.exitActivity(this, -1);
        }

        if(requestCode == 12004 && resultCode == -3) {
            navigator.exitActivity(this, -3);
        }

    }

}
