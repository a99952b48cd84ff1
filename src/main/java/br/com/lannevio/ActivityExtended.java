/*
 * Base activity for the app's screens; it adds nothing to AppCompatActivity.
 */
package br.com.lannevio;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityExtended extends AppCompatActivity {
}
