/*
 * Hosts the game screen. On a fresh start it adds MainFragment as the content and commits at once;
 * after recreation, the fragment manager restores the existing fragment instead.
 */
package co.welridor.wordtapgame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.welridor.wordtapgame.ui.game.MainFragment;

public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commitNow();
        }
    }
}
