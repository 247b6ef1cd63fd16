package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when the server health check answers anything but "y"; the answer comes in the "message" extra.
 */
public class ServerErrorActivity extends AppCompatActivity {
}
