/*
 * Hosts the welcome navigation graph and acts as its WelcomeNavigator, so fragments can reach it
 * through their Context to leave the flow for the home screen. Back presses go to the navigation
 * controller first.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.BaseActivity;
import com.m4u.ayla.recharge.ui.home.HomeActivity;

public final class WelcomeActivity extends BaseActivity implements WelcomeNavigator {
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void onBackPressed() {
        // Looks up the controller of the nav_host_fragment container in this activity's layout.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Falls back to the default handling when the nav controller does not consume the back press.
        if (!controller.navigateUp()) {
            super.onBackPressed();
        }
    }

    @Override
    public void navigateToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this activity after home starts, so going back from home does not
        // return to the welcome flow.
        finish();
    }
}
