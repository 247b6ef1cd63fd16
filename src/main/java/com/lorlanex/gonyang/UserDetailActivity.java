package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A player's public profile; the player name comes in the "message" extra.
 */
public class UserDetailActivity extends AppCompatActivity {
}
