package br.com.lannevio;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.lannevio.funcesp.R;

/**
 * Activity that shows a toolbar with getActivityTitle() above the fragment of getFragment().
 */
public abstract class ContainerFragActivity extends ActivityExtended {

    public abstract String getActivityTitle();

    public abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getActivityTitle());
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, getFragment()).commit();
        }
    }
}
