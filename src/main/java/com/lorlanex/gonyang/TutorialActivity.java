package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help pages opened from the settings.
 */
public class TutorialActivity extends AppCompatActivity {
}
