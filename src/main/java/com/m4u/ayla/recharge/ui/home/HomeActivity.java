/*
 * Hosts the home screen. onCreate binds the bottom navigation to the nav host's NavController, and
 * back presses go to that controller first. Through HomeView, other code can lock the orientation
 * and show or hide the bottom bar. As a PeriodicWorkScheduler it enqueues a one-time RechargeTask
 * through WorkManager under a fixed unique name.
 */
package com.m4u.ayla.recharge.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.BaseActivity;
import com.m4u.ayla.recharge.ui.recharge.scheduler.PeriodicWorkScheduler;
import com.m4u.ayla.recharge.ui.recharge.scheduler.RechargeTask;

import java.util.Collections;
import java.util.List;

public final class HomeActivity extends BaseActivity implements PeriodicWorkScheduler, HomeView {

    /**
     * Used both as the request tag and as the unique work name, so every enqueue from this
     * activity competes for one slot.
     */
    private final String workTag = "recharge-one-time-work-task";

    // get current activity
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void runPeriodicWork() {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RechargeTask.class)
                .addTag(workTag)
                .build();
        // A null WorkManager aborts with NullPointerException before anything is enqueued.
        if (workManager == null) {
            throw new NullPointerException();
        }
        List<OneTimeWorkRequest> work = Collections.singletonList(request);
        // With KEEP and this unique name, a new call adds nothing while earlier work under the
        // name is still pending or running.
        new WorkContinuationImpl(workManager, workTag, ExistingWorkPolicy.KEEP, work, null).enqueue();
    }

    @Override
    public void onBackPressed() {
        // let the navigation host handle back first
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragments);
        // navigateUp returns false when the nav back stack has nothing to pop, and only then does
        // the activity's default back handling run.
        if (!controller.navigateUp()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // register bottom nav to home activity to navigate to new fragment if there are clicks
        BottomNavigationView bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragments);
        // Selecting a bottom item navigates to the destination with the matching id, and the
        // checked item follows destination changes.
        NavigationUI.setupWithNavController(bottomNavigation, controller);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void lockLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void showBottomNavigation() {
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomNavigation() {
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setVisibility(View.GONE);
    }
}
