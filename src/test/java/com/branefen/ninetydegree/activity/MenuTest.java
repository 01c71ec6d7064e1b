/*
 * Exercises MenuActivity for free and logged-in users against the stub server. It checks the
 * twelve tiles in TITLES order, the screen each starts and its extras, the popup entries, logout,
 * and the class-change dialog with its success and refusal paths. For a free user, the class tiles
 * lead to class pickers that carry the server's class list as grnJson. For a logged-in user, the
 * first three tiles go straight to the class stored at login. Popup items are reached by tapping
 * the button's centre in openPopup, then calling the matching item's listener in pick.
 */
package com.branefen.ninetydegree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.branefen.ninetydegree.AppTestBase;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.data.login.LoginData;
import com.branefen.ninetydegree.webapi.ServiceFactory;
import com.branefen.ninetydegree.webapi.WebMethod;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MenuActivity: the twelve tiles, the class list, the popup menu and the class change. */
public class MenuTest extends AppTestBase {

    /**
     * The tile titles in recycler order, positions 0 to 11.
     */
    private static final String[] TITLES = {"Tutorial", "Quiz", "Handnote", "Writing", "Reader", "Shop",
            "Join Us", "Donate", "Request", "News", "Contact Us", "Riddle"};

    @Test
    public void freeUserTilesOpenClassSelectionAndEachScreen() {
        LoginActivity login = launch(LoginActivity.class);
        // The free-login button opens the menu without an account.
        login.findViewById(R.id.login_free).performClick();
        MenuActivity menu = launch(MenuActivity.class, shadowOf(login).getNextStartedActivity());
        // Tile clicks that need a class depend on the class list, so the test waits until the menu
        // holds the server's response.
        assertTrue(idleUntil(() -> menu.classListResponse != null));

        assertEquals("Tutorial", tapTile(menu.findViewById(R.id.recyclerView), 0));
        assertNull("the ad wait comes first", nextScreen(menu));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Five seconds of main-looper time covers the ad wait, after which the class picker is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent tutorial = shadowOf(menu).getNextStartedActivity();
        assertEquals(ClassSelectActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("Tutorial", tutorial.getStringExtra("parent"));
        // the class list as the server sent it, without the view model's live data
        assertEquals(JsonParser.parseString("{\"id\":9,\"name\":\"One\"}"),
                JsonParser.parseString(tutorial.getStringExtra("grnJson")).getAsJsonObject().getAsJsonArray("data").get(0));
        // grnJson must be the plain class list, not the view model serialised with its LiveData.
        assertFalse(tutorial.getStringExtra("grnJson").contains("LiveData"));

        // Index 0 is null because the Tutorial tile was checked above, and the loop starts at 1.
        String[] screens = {null, "QuizClassSelectActivity", "HandnoteClassSelectActivity", "WritingSelectionActivity",
                "ReaderActivity", "ProductCategoryActivity", "JoinUsActivity", "DonateActivity",
                "SendRequestActivity", "NewsActivity", "ContactUsActivity", "RiddleActivity"};
        for (int i = 1; i < TITLES.length; i++) {
            assertEquals(TITLES[i], tapTile(menu.findViewById(R.id.recyclerView), i));
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(".activity." + screens[i], next.getComponent().getShortClassName());
            if (i == 1) assertEquals("Quiz", next.getStringExtra("parent"));
            if (i == 2) {
                assertEquals("Handnote", next.getStringExtra("parent"));
                // Handnote's class list must include the "Eleven-Twelve" class.
                assertTrue(next.getStringExtra("grnJson").contains("\"Eleven-Twelve\""));
            }
        }
    }

    @Test
    public void loggedInUserGoesStraightToTheirClass() {
        MenuActivity menu = loginAndOpenMenu("01700000001", "secret1");
        assertTrue(idleUntil(() -> menu.classListResponse != null));
        // For a logged-in user, Tutorial, Quiz and Handnote open the lesson screens directly, and
        // each carries class id 9.
        String[] screens = {".activity.Main2Activity", ".activity.QuizActivity", ".activity.HNParentActivity"};
        for (int i = 0; i < 3; i++) {
            tapTile(menu.findViewById(R.id.recyclerView), i);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getShortClassName());
            assertEquals(9, next.getIntExtra("class_selected", -1));
            // The quiz intent (i == 1) is not checked for grnJson; the other two must carry the
            // class list.
            if (i != 1) assertTrue(next.getStringExtra("grnJson").contains("\"One\""));
        }
    }

    @Test
    public void popupMenuForFreeUser() {
        MenuActivity menu = launch(MenuActivity.class);
        TextView label = menu.findViewById(R.id.menu_label);
        assertEquals("More", label.getText().toString());
        // The "More" label must be shown over the popup button, not hidden behind it.
        assertTrue(label.isShown());
        // When logged out, the first popup entry is Login rather than Logout.
        assertEquals("Login", openPopup(menu).getMenu().getItem(0).getTitle());
        for (String title : new String[]{"Your Favourites", "Class Change"}) {
            pick(menu, title);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Login required", shadowOf(dialog).getTitle());
            // Both items are blocked for a free user: nothing starts until the dialog's positive
            // button sends them to login.
            assertNull(nextScreen(menu));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(".activity.LoginActivity", nextScreen(menu));
        }
        pick(menu, "About Us");
        assertEquals(".activity.AboutUsActivity", nextScreen(menu));
        pick(menu, "Privacy & Policy");
        assertEquals(".activity.PrivacyPolicyActivity", nextScreen(menu));
        pick(menu, "Login");
        assertEquals(".activity.LoginActivity", nextScreen(menu));
        // The Login entry also finishes the menu, so back does not return to it.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void popupMenuForLoggedInUserAndLogout() {
        MenuActivity menu = loginAndOpenMenu("01700000001", "secret1");
        // An FCM token is stored first so the test can check that logout keeps it.
        SharedPrefsHandler.setFcm("device-token");
        assertEquals("Logout", openPopup(menu).getMenu().getItem(0).getTitle());
        pick(menu, "Your Favourites");
        assertEquals(".activity.FavouriteActivity", nextScreen(menu));

        pick(menu, "Logout");
        assertEquals(".activity.LoginActivity", nextScreen(menu));
        assertTrue(menu.isFinishing());
        assertFalse(SharedPrefsHandler.getLoggedIn());
        // After logout, the stored class id reads -1 while the FCM token survives.
        assertEquals(-1, SharedPrefsHandler.getLoginData().getClassId());
        assertEquals("device-token", SharedPrefsHandler.getFcm());
    }

    @Test
    public void classChangeNeedsAClassThenLogsOutAndNextLoginHasIt() {
        MenuActivity menu = loginAndOpenMenu("01700000001", "secret1");
        SharedPrefsHandler.setFcm("device-token");
        pick(menu, "Class Change");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.test);
        View spinner = dialog.findViewById(R.id.class_spinner);
        assertEquals(View.GONE, message.getVisibility());

        // OK with no class, with the placeholder, and with the placeholder picked after a class
        int[][] picks = {{}, {0}, {2, 0}};
        for (int[] positions : picks) {
            // Position 0 is the spinner's placeholder, so picking it counts as no class, even
            // right after a real one.
            for (int position : positions) pickItem(spinner, position);
            dialog.findViewById(R.id.btn_okay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Please select a class", message.getText().toString());
            // The positions tried are the failure message, so a failing case names itself.
            assertEquals(Arrays.toString(positions), View.VISIBLE, message.getVisibility());
            assertTrue(dialog.isShowing());
            assertNull(nextScreen(menu));
        }

        // Position 3 picks Class Three, and a valid pick hides the warning again.
        pickItem(spinner, 3);
        assertEquals(View.GONE, message.getVisibility());
        dialog.findViewById(R.id.btn_okay).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(idleUntil(menu::isFinishing));
        assertEquals(".activity.LoginActivity", nextScreen(menu));
        assertFalse(SharedPrefsHandler.getLoggedIn());
        assertEquals("device-token", SharedPrefsHandler.getFcm());

        loginAndOpenMenu("01700000001", "secret1");
        // A fresh login returns the changed class, so the change was saved on the server before
        // the forced logout.
        assertEquals("Class Three is id 1", 1, SharedPrefsHandler.getLoginData().getClassId());
    }

    @Test
    public void refusedClassChangeKeepsTheUserLoggedIn() throws IOException {
        SharedPrefsHandler.setLoggedIn(true);
        // User 99 with class 9 is set straight in prefs; the stub refuses this user's class
        // change.
        SharedPrefsHandler.setLoginData(new Gson().fromJson("{\"user_id\":99,\"class_id\":9}", LoginData.class));
        MenuActivity menu = launch(MenuActivity.class);
        pick(menu, "Class Change");
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickItem(dialog.findViewById(R.id.class_spinner), 1);
        dialog.findViewById(R.id.btn_okay).performClick();
        // The latest dialog after OK is the progress dialog. The test waits for it to close, then
        // checks that nothing was started and the user is still logged in.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(idleUntil(() -> !progress.isShowing()));
        assertNull(nextScreen(menu));
        assertFalse(menu.isFinishing());
        assertTrue(SharedPrefsHandler.getLoggedIn());

        // refused with 403, the class change and the class list are each sent again only twice
        List<String> paths = refuseWith403();
        pick(menu, "Class Change");
        Dialog again = ShadowDialog.getLatestDialog();
        pickItem(again.findViewById(R.id.class_spinner), 1);
        again.findViewById(R.id.btn_okay).performClick();
        assertTrue(idleUntil(() -> !progress.isShowing()));
        settle();
        // The class change must be sent MAX_403_RETRIES + 1 times in all, and the user must stay
        // logged in.
        assertEquals(Collections.nCopies(ServiceFactory.MAX_403_RETRIES + 1, "/" + WebMethod.CLASS_CHANGE), paths);
        assertTrue(SharedPrefsHandler.getLoggedIn());
        // The path list is cleared so the new menu's class-list requests are counted from zero.
        paths.clear();
        launch(MenuActivity.class);
        settle();
        assertEquals(Collections.nCopies(ServiceFactory.MAX_403_RETRIES + 1, "/" + WebMethod.CLASS_LIST), paths);
    }

    private static MenuActivity loginAndOpenMenu(String mobile, String password) {
        LoginActivity login = logIn(launch(LoginActivity.class), mobile, password);
        assertTrue(idleUntil(login::isFinishing));
        // The login screen's next started intent is launched, so the menu sees the extras login
        // sent.
        return launch(MenuActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Taps the middle of the popup button, where the word "More" lies over it. */
    private static PopupMenu openPopup(MenuActivity menu) {
        // The button is the parent of the menu view; the touch goes to it because the label lies
        // on top.
        View button = (View) menu.findViewById(R.id.menu).getParent();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up event at the centre make one tap.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void pick(MenuActivity menu, String title) {
        PopupMenu popup = openPopup(menu);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Every item with a matching title is clicked; an unknown title clicks nothing and the
            // test goes on.
            if (item.getTitle().equals(title)) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
