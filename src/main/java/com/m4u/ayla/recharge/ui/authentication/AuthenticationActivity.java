/*
 * Hosts the authentication navigation graph and passes it the launching intent's
 * makeAuthentication flag as start arguments, with true when the extra is absent. The
 * NavController is resolved lazily from nav_host_fragment, so onCreate must set the layout first
 * and only then read the lazy value. It then installs the graph with a one-entry bundle.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthenticationActivity extends BaseActivity {
    private final Lazy navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        // A caller that omits the extra gets true, so the graph receives makeAuthentication=true.
        boolean makeAuthentication = getIntent().getBooleanExtra("makeAuthentication", true);
        NavController controller = (NavController) navController.getValue();
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("makeAuthentication", makeAuthentication);
        Bundle bundle = BundleKt.bundleOf(pairs);

        controller.setGraph(R.xml.authentication_navigation, bundle);
    }

    /**
     * The lazy is created here, but no lookup happens until onCreate reads it. Reading it before
     * setContentView would make Navigation.findNavController throw, because the host view would
     * not exist yet.
     */
    public AuthenticationActivity() {
        // Looks up the navigation controller of the host fragment on first use
        final class NavControllerLambda extends Lambda<NavController> implements Function0<NavController> {
            NavControllerLambda() {
                super(0);
            }

            @Override
            public NavController invoke() {
                return Navigation.findNavController(AuthenticationActivity.this, R.id.nav_host_fragment);
            }
        }
        navController = LazyKt.lazy(new NavControllerLambda());
    }
}
