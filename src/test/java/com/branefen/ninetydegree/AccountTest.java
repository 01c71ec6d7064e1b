/*
 * Drives the login, register and reset screens with Robolectric clicks, then waits with idleUntil
 * for the stub server's answers. Outcomes are read from the next started intent, field errors,
 * popups, toasts and the login stored in SharedPrefsHandler. Counting shown ProgressDialogs tells
 * whether a submit reached the network at all. The tests rely on the stub knowing 01700000001 with
 * password secret1 as Rahim Uddin in class 9.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.branefen.ninetydegree.activity.LoginActivity;
import com.branefen.ninetydegree.activity.MenuActivity;
import com.branefen.ninetydegree.activity.RegisterActivity;
import com.branefen.ninetydegree.activity.ResetActivity;
import com.branefen.ninetydegree.data.login.LoginData;
import com.branefen.ninetydegree.webapi.ServiceFactory;
import com.branefen.ninetydegree.webapi.WebMethod;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Log in, continue free, register and reset the password, against the stub server. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInOpensMenuAsRegisteredUser() {
        LoginActivity login = logIn("01700000001", "secret1");
        // The login answer arrives asynchronously, so the looper runs until the activity finishes;
        // only then has the next intent been started.
        assertTrue(idleUntil(login::isFinishing));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("registered_user", next.getStringExtra("login_type"));
        assertTrue(SharedPrefsHandler.getLoggedIn());
        LoginData data = SharedPrefsHandler.getLoginData();
        assertEquals("Rahim Uddin", data.getUserName());
        assertEquals(9, data.getClassId());
    }

    @Test
    public void loginChecksFieldsAndRefusesWrongPassword() {
        // A ten-digit number and an empty password are both flagged before any request is made, so
        // no ProgressDialog shows.
        LoginActivity login = logIn("0170000000", "");
        assertEquals("This is field is required!!!", error(login, R.id.et_mobile_no));
        assertEquals("This is field is required!!!", error(login, R.id.et_password));
        assertEquals(0, requestsShown());

        // A fresh activity with the registered number but the wrong password. The stub refuses,
        // the app shows a toast, stays open and stores no login.
        login = logIn("01700000001", "secret2");
        assertTrue(idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(SharedPrefsHandler.getLoggedIn());
    }

    @Test
    public void continueFreeOpensMenuAsFreeUser() {
        LoginActivity login = launch(LoginActivity.class);
        // No server call is involved, so the intent and the finish are checked without waiting.
        login.findViewById(R.id.login_free).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("free_user", next.getStringExtra("login_type"));
        assertTrue(login.isFinishing());
        assertFalse(SharedPrefsHandler.getLoggedIn());
    }

    @Test
    public void registerStoresNewUserAndOpensMenu() {
        RegisterActivity register = launch(RegisterActivity.class);
        fillForm(register, "01800000002", "secret2", "secret2", "Karim");
        register.findViewById(R.id.female).performClick();
        // Position 0 is the placeholder; the class picked here is stored as class id 1, as
        // asserted below.
        pickItem(register.findViewById(R.id.class_spinner), 3); // "Three"
        register.findViewById(R.id.register).performClick();
        assertTrue(idleUntil(register::isFinishing));
        assertEquals(".activity.MenuActivity", nextScreen(register));
        assertTrue(SharedPrefsHandler.getLoggedIn());
        LoginData data = SharedPrefsHandler.getLoginData();
        // The last name comes from fillForm, so the stored user name joins the two name fields.
        assertEquals("Karim Ahmed", data.getUserName());
        assertEquals("Female", data.getGender());
        assertEquals(1, data.getClassId());
    }

    @Test
    public void registrationChecksFormAndRefusesTakenNumber() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Submitting the empty form marks every required text field and shows the class popup,
        // which has to be closed before going on.
        register.findViewById(R.id.register).performClick();
        for (int id : new int[]{R.id.et_mobile_no, R.id.et_first_name, R.id.et_last_name, R.id.et_email,
                R.id.et_institution}) {
            assertEquals("This is field is required!!!", error(register, id));
        }
        assertEquals("Password is required", error(register, R.id.et_password));
        assertTrue(popup().contains("Please Select Class"));
        clickPopupOk();

        // A class picked and then the placeholder picked again counts as no class.
        fillForm(register, "01800000002", "secret2", "secret2", "Karim");
        pickItem(register.findViewById(R.id.class_spinner), 3);
        pickItem(register.findViewById(R.id.class_spinner), 0);
        register.findViewById(R.id.register).performClick();
        assertTrue(popup().contains("Please Select Class"));
        clickPopupOk();

        pickItem(register.findViewById(R.id.class_spinner), 1);
        // Each row changes one field of an otherwise valid form: mobile, password, confirm and
        // first name. The row then names the field expected to carry the error and the error's
        // text.
        Object[][] refused = {
                {"0180000000", "secret2", "secret2", "Karim", R.id.et_mobile_no, "This is field is required!!!"},
                {"01800000002", "secret2", "", "Karim", R.id.et_confirm_password, "This field is required"},
                {"01800000002", "secret2", "secret3", "Karim", R.id.et_confirm_password, "Password mismatch"},
                {"01800000002", "abc12", "abc12", "Karim", R.id.et_password, "Password should be at least 6 character"},
                {"01800000002", "secret2", "secret2", "Ka", R.id.et_first_name, "The first name must be at least 3 characters.!!!"}};
        for (Object[] c : refused) {
            // fillForm rewrites every field, so one row's bad value cannot leak into the next row.
            fillForm(register, (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            register.findViewById(R.id.register).performClick();
            assertEquals(c[5], error(register, (Integer) c[4]));
        }
        // None of the refused rows opened a popup or sent a request.
        assertEquals("", popup());
        assertEquals(0, requestsShown());

        // The number already registered is refused by the stub: a toast shows, the screen does not
        // finish and no login is stored.
        fillForm(register, "01700000001", "secret2", "secret2", "Karim");
        register.findViewById(R.id.register).performClick();
        assertTrue(idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        assertFalse(SharedPrefsHandler.getLoggedIn());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        ResetActivity reset = launch(ResetActivity.class);
        // The password fields stay hidden until a number has been checked.
        assertEquals(View.GONE, reset.findViewById(R.id.passL).getVisibility());
        type(reset, R.id.et_mobile_no, "01700000001");
        reset.findViewById(R.id.check).performClick();
        // Checking a registered number reveals the password block and hides the number block.
        assertTrue(idleUntil(() -> reset.findViewById(R.id.passL).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, reset.findViewById(R.id.noL).getVisibility());

        type(reset, R.id.et_password, "newpw6");
        type(reset, R.id.et_confirm_password, "newpw6");
        reset.findViewById(R.id.register).performClick();
        assertTrue(idleUntil(() -> popup().contains("Please login with new password")));
        clickPopupOk();
        assertTrue(reset.isFinishing());

        // Logging in with the new password shows that the stub kept it.
        LoginActivity login = logIn("01700000001", "newpw6");
        assertTrue(idleUntil(login::isFinishing));
        assertEquals(".activity.MenuActivity", nextScreen(login));
    }

    @Test
    public void resetChecksPasswordsAndRefusesUnregisteredNumber() throws IOException {
        ResetActivity reset = launch(ResetActivity.class);
        type(reset, R.id.et_mobile_no, "01700000001");
        reset.findViewById(R.id.check).performClick();
        assertTrue(idleUntil(() -> reset.findViewById(R.id.passL).getVisibility() == View.VISIBLE));
        // The check request already showed one dialog, so later counts are compared with this
        // value.
        int before = requestsShown();
        type(reset, R.id.et_password, "newpw6");
        reset.findViewById(R.id.register).performClick();
        assertEquals("This field is required", error(reset, R.id.et_confirm_password));
        // Both fields match but have only five characters; the error lands on the confirm field.
        type(reset, R.id.et_password, "abcde");
        type(reset, R.id.et_confirm_password, "abcde");
        reset.findViewById(R.id.register).performClick();
        assertEquals("Password should be at least six characters", error(reset, R.id.et_confirm_password));
        assertEquals(before, requestsShown());
        assertEquals("", popup());

        // A second screen checks a number the stub does not know; closing its popup finishes that
        // screen.
        ResetActivity other = launch(ResetActivity.class);
        type(other, R.id.et_mobile_no, "01900000009");
        other.findViewById(R.id.check).performClick();
        assertTrue(idleUntil(() -> !popup().isEmpty()));
        assertTrue(popup().contains("This number is not registered. Please register"));
        assertEquals(View.GONE, other.findViewById(R.id.passL).getVisibility());
        clickPopupOk();
        assertTrue(other.isFinishing());

        // a reset refused with 403 is sent again only twice; that and any other failure are told
        List<String> paths = refuseWith403();
        // The first screen still shows its password fields from the check above.
        type(reset, R.id.et_password, "newpw6");
        type(reset, R.id.et_confirm_password, "newpw6");
        // The first pass keeps the 403 server. The second pass points at a base URL under gone/ on
        // the stub. Each failure must end in the same toast with no popup.
        for (String backend : new String[]{null, server.baseUrl() + "gone/"}) {
            if (backend != null) System.setProperty(ServiceFactory.BASE_URL_PROPERTY, backend);
            // Clears the earlier toast so that the wait cannot pass on it.
            ShadowToast.reset();
            reset.findViewById(R.id.register).performClick();
            assertTrue(idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("", popup());
        }
        // Gives any further retries time to reach the 403 server before the paths are counted.
        settle();
        // With MAX_403_RETRIES at 2, the 403 server saw exactly 3 requests, all to the
        // forget-password path. The second pass went elsewhere and adds none.
        assertEquals(Collections.nCopies(ServiceFactory.MAX_403_RETRIES + 1, "/" + WebMethod.FORGET_PASSWORD), paths);
    }

    private static LoginActivity logIn(String phone, String password) {
        return logIn(launch(LoginActivity.class), phone, password);
    }

    /**
     * Last name, email and institution are fixed valid values. Only the four arguments vary per
     * case, and every call overwrites all seven fields.
     */
    private static void fillForm(Activity a, String mobile, String password, String confirm, String first) {
        type(a, R.id.et_mobile_no, mobile);
        type(a, R.id.et_password, password);
        type(a, R.id.et_confirm_password, confirm);
        type(a, R.id.et_first_name, first);
        type(a, R.id.et_last_name, "Ahmed");
        type(a, R.id.et_email, "karim@example.com");
        type(a, R.id.et_institution, "Dhaka Model School");
    }

    /** How many request progress dialogs were shown so far (each request shows one). */
    private static int requestsShown() {
        // Only ProgressDialogs count among the dialogs shown so far, so the number never drops
        // during a test.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }
}
