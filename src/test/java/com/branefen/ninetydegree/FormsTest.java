/*
 * Fills each form, submits it and waits until the stub holds exactly one record of that kind and a
 * success dialog is showing. The refused cases instead check field errors, and after a short wait
 * check that nothing reached the server.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.branefen.ninetydegree.activity.DonateActivity;
import com.branefen.ninetydegree.activity.JoinUsActivity;
import com.branefen.ninetydegree.activity.SendRequestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The join-us, donation and request forms: each is stored by the backend, or refused before it. */
public class FormsTest extends AppTestBase {

    /** Gives a request that a submit might have started the time to reach the backend. */
    private static void waitBriefly() {
        // Half a second of looper running, so an empty record list afterwards means the submit
        // sent nothing.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Submits, then waits for the success dialog of the stored form. */
    private JsonObject submitAndGetStored(Activity activity, String kind) {
        activity.findViewById(R.id.submit).performClick();
        // Waits for exactly one record, so a duplicate submit would make the size 2 and fail the
        // check.
        assertTrue(idleUntil(() -> server.records(kind).size() == 1));
        // The record can be stored before the app handles the answer, so the dialog is awaited
        // separately.
        assertTrue(idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Success!!!");
        }));
        // Returns the record as the stub kept it, so the assertions see the JSON keys the app
        // sent.
        return server.records(kind).get(0);
    }

    @Test
    public void joinUsFormIsStored() {
        JoinUsActivity activity = launch(JoinUsActivity.class);
        type(activity, R.id.et_student_name, "Karim Ahmed");
        type(activity, R.id.et_father_name, "Abdul Ahmed");
        type(activity, R.id.et_mother_name, "Fatema Begum");
        type(activity, R.id.et_institution, "Dhaka Model School");
        type(activity, R.id.et_mobile_no, "01800000002");
        type(activity, R.id.et_email, "karim@example.com");
        activity.findViewById(R.id.female).performClick();
        // The class at position 3 is expected to reach the server as class_id "1", as asserted
        // below.
        pickItem(activity.findViewById(R.id.class_spinner), 3);

        JsonObject stored = submitAndGetStored(activity, "join_us");
        assertEquals("Karim Ahmed", stored.get("student_name").getAsString());
        assertEquals("1", stored.get("class_id").getAsString());
        assertEquals("Female", stored.get("gender").getAsString());
        assertEquals("01800000002", stored.get("contact_number").getAsString());
    }

    @Test
    public void joinUsChecksRequiredFieldsAndClass() {
        JoinUsActivity activity = launch(JoinUsActivity.class);
        type(activity, R.id.et_student_name, "Karim Ahmed");
        // Seven digits is too short, so the mobile field must be flagged.
        type(activity, R.id.et_mobile_no, "0180000");
        activity.findViewById(R.id.submit).performClick();
        // A filled field carries no error while an empty one does.
        assertNull(error(activity, R.id.et_student_name));
        assertNotNull(error(activity, R.id.et_father_name));
        assertNotNull(error(activity, R.id.et_mobile_no));
        // Here the missing class shows as an error on the spinner itself, not as a popup as on the
        // register screen.
        assertEquals("Please Select Class", error(activity, R.id.class_spinner));
        // Waits before asserting that nothing was stored, so that a request already on its way
        // would still be seen.
        waitBriefly();
        assertTrue(server.records("join_us").isEmpty());
    }

    @Test
    public void donationIsStored() {
        DonateActivity activity = launch(DonateActivity.class);
        type(activity, R.id.et_name, "Rahim Uddin");
        type(activity, R.id.et_transaction, "TX55");
        type(activity, R.id.et_address, "Mirpur, Dhaka");
        JsonObject stored = submitAndGetStored(activity, "donations");
        assertEquals("Rahim Uddin", stored.get("customer_name").getAsString());
        // The counter number was never typed; the donation screen supplies it itself.
        assertEquals("01711000000", stored.get("counter_number").getAsString());
        assertEquals("TX55", stored.get("transaction_id").getAsString());
    }

    @Test
    public void requestIsStoredOnlyWhenComplete() {
        SendRequestActivity activity = launch(SendRequestActivity.class);
        type(activity, R.id.et_name, "Rahim Uddin");
        type(activity, R.id.et_mobile_no, "01700000001");
        // Without request text the submit is refused on that field.
        activity.findViewById(R.id.submit).performClick();
        assertNotNull(error(activity, R.id.et_request));
        waitBriefly();
        assertTrue(server.records("requests").isEmpty());

        // The same screen, submitted again with the text, is stored and its error cleared.
        type(activity, R.id.et_request, "Please add videos for class Eight.");
        JsonObject stored = submitAndGetStored(activity, "requests");
        assertNull(error(activity, R.id.et_request));
        assertEquals("Please add videos for class Eight.", stored.get("request").getAsString());
        assertEquals("01700000001", stored.get("contact_number").getAsString());
    }
}
