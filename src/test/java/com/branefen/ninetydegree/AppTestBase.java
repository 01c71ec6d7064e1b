package com.branefen.ninetydegree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.activity.LoginActivity;
import com.branefen.ninetydegree.webapi.Repository;
import com.google.android.material.textfield.TextInputLayout;
import com.branefen.ninetydegree.webapi.ServiceFactory;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub backend on a free port for each test and points the app at it through the
 * base-URL setting, as a run on this machine does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    private HttpServer refusing;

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
        if (refusing != null) refusing.stop(0);
    }

    /** Points the app at a server that answers every request with 403; answers the paths it is asked. */
    protected List<String> refuseWith403() throws IOException {
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        refusing.start();
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        Repository.getRepositoryInstance().invalidateAllRetrofitInstances();
        return paths;
    }

    /** Runs main-looper tasks for about half a second, so that requests sent again would show. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Types the phone and password on the login screen and taps Login. */
    public static LoginActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_mobile_no, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Opens a NiceSpinner's list and picks the item at position, as a user does. */
    public static void pickItem(View spinner, int position) {
        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid tile at position and answers its title. */
    public static String tapTile(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View tile = grid.findViewHolderForAdapterPosition(position).itemView;
        tile.findViewById(R.id.cv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) tile.findViewById(R.id.tv_home_menu_title)).getText().toString();
    }

    /** The texts of the showing popup window (layout_dialog_done / _error), or "". */
    public static String popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? "" : texts(window.getContentView());
    }

    public static void clickPopupOk() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
