/*
 * Hosts the main screen: a bottom navigation bar that swaps the home, files and settings fragments
 * into one container. Set-up runs in onReady, which BaseActivity calls after the layout is set. It
 * calls Common.setLocale, starts UpdateManager in flexible mode, colours the status bar, then
 * selects Home so the first fragment appears. Back steps from the file sub-screens to the files
 * list, from other screens to Home, and leaves the activity from Home.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.ads.InterstitialHelperNew;
import com.belrilor.recorderoffscreenrecorder.fragments.HomeFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.MainFilesFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.MyFilesFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.ScreenRecordedVideoFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.SettingsFragment;
import com.belrilor.recorderoffscreenrecorder.update.UpdateManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.install.model.AppUpdateType;

public class MainActivity extends BaseActivity {
    BottomNavigationView bottomNavigationView;

    @Override
    protected int getResId() {
        return R.layout.activity_main;
    }

    public void imgBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onReady() {
        Common.setLocale(this);
        UpdateManager.Builder(this).mode(AppUpdateType.FLEXIBLE).start(this);
        Window window = getWindow();
        // Android draws a custom status-bar colour only with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both steps must precede setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg));

        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Each selection builds a fresh fragment and replaces the container. Returning true keeps
        // the tapped item highlighted.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int menuItem = item.getItemId();
                if (menuItem == R.id.nav_my_files) {
                    loadFrag(new MainFilesFragment(), false);
                } else if (menuItem == R.id.nav_home) {
                    loadFrag(new HomeFragment(), false);
                } else if (menuItem == R.id.nav_settings) {
                    loadFrag(new SettingsFragment(), false);
                }
                return true;
            }
        });
        // Selecting Home in code runs the listener above, and that is what loads the first
        // HomeFragment.
        bottomNavigationView.setSelectedItemId(R.id.nav_home);
    }

    /**
     * isFrag true adds the fragment on top of what the container holds; false replaces it. Neither
     * path uses the back stack, and commit applies the change asynchronously.
     */
    public void loadFrag(Fragment fragment, boolean isFrag) {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        if (isFrag) {
            tr.add(R.id.container, fragment);
        } else {
            tr.replace(R.id.container, fragment);
        }
        tr.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        Fragment currentFragment = fm.findFragmentById(R.id.container);
        // Decides by the fragment now in the container; from Home the default back runs and leaves
        // the activity.
        if (currentFragment instanceof HomeFragment) {
            super.onBackPressed();
        } else if (currentFragment instanceof ScreenRecordedVideoFragment || currentFragment instanceof MyFilesFragment) {
            fm.beginTransaction().replace(R.id.container, new MainFilesFragment()).commit();
        } else {
            fm.beginTransaction().replace(R.id.container, new HomeFragment()).commit();
            // Keeps the bar's highlight on Home to match the fragment just shown.
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start.
        InterstitialHelperNew.init();
    }

}
