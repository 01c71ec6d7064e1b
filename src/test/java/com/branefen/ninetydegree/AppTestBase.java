package com.branefen.ninetydegree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branefen.ninetydegree.webapi.Repository;
import com.google.android.material.textfield.TextInputLayout;
import com.branefen.ninetydegree.webapi.ServiceFactory;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub backend on a free port for each test and points the app at it through the
 * base-URL setting, as a run on this machine does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.branefen.ninetydegree.com.squareup.picasso");
        server = StubServer.start(0);
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.baseUrl());
        Repository.getRepositoryInstance().invalidateAllRetrofitInstances();
    }

    @After
    public void stopServer() {
        System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs main-looper tasks until cond holds or about 10 s pass (the looper is paused). */
    public static boolean idleUntil(BooleanSupplier cond) {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The next screen that the activity started, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    /** Every visible text under the view, one per line, as a user reads the screen; a field as [its hint]. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextInputLayout) out.append('[').append(((TextInputLayout) view).getHint()).append("]\n");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }
}
