package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adventure row 1, a journey with a random outcome.
 */
public class TravelActivity extends AppCompatActivity {
}
