/*
 * Checks that the application is a BaseApplication and that the manifest's launcher intent targets
 * LoginActivity. It then checks that the screen this intent opens shows the expected labels,
 * printing the screen's texts and the stub's base URL.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.branefen.ninetydegree.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start, as the README runs it: the launcher intent of the manifest opens the login
 * screen, and this prints what that screen shows.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof BaseApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // Launching with the launcher intent itself, rather than a new explicit intent, runs the
        // screen from the same intent the package manager gave.
        LoginActivity activity = launch(LoginActivity.class, launch);
        String screen = texts(activity.getWindow().getDecorView());
        System.out.println("First screen (" + activity.getClass().getSimpleName() + ", backend "
                + server.baseUrl() + ") shows:\n" + screen);
        // Bracketed entries are field hints, which texts() writes as [hint].
        for (String shown : new String[]{"[Mobile number]", "[Password]", "Login", "Forgot password?",
                "Create an account", "Continue without login"}) {
            assertTrue(shown, screen.contains(shown));
        }
    }
}
