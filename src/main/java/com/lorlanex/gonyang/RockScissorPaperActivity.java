package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adventure row 3, a game of rock, scissors and paper.
 */
public class RockScissorPaperActivity extends AppCompatActivity {
}
