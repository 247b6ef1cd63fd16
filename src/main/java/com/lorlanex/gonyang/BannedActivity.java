package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when the player is banned or the device is rooted; the reason comes in the "message" extra.
 */
public class BannedActivity extends AppCompatActivity {
}
