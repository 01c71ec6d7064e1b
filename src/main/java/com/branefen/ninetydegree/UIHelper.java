package com.branefen.ninetydegree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.andreseko.SweetAlert.SweetAlertDialog;
import com.branefen.ninetydegree.model.ApiResponse;

import com.branefen.ninetydegree.activity.LoginActivity;

/**
 * What several screens share: a loading dialog, the prompt that asks a free user to log in, the
 * required-field check and the result dialog of a form.
 */
public class UIHelper {

    private final Activity activity;
    private ProgressDialog loadingDialog;

    public UIHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoginDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Login required")
                .setMessage("Please login to use this feature.")
                .setPositiveButton("Login", (dialog, which) ->
                        activity.startActivity(new Intent(activity, LoginActivity.class)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Marks every empty field as required and clears the error of every filled one; true when all
     * are filled.
     */
    public static boolean checkRequired(EditText... fields) {
        boolean filled = true;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("This is field is required!!!");
                filled = false;
            } else {
                field.setError(null);
            }
        }
        return filled;
    }

    /**
     * The answer to a submitted form, as ProductBuyActivity shows it: on success, Ok closes the
     * screen; on failure the form stays for another try.
     */
    public void showResultDialog(boolean success, String message) {
        new SweetAlertDialog(activity, success ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.WARNING_TYPE)
                .setTitleText(success ? "Success!!!" : "Failed")
                .setContentText(message)
                .setConfirmText("Ok")
                .setConfirmClickListener(sDialog -> {
                    if (success) activity.finish();
                })
                .show();
    }

    /**
     * A submitted form's progress and answer, from its view model: the loading dialog, then the
     * result dialog.
     */
    public void consumeFormResponse(ApiResponse apiResponse, String successMessage, String failureMessage) {
        switch (apiResponse.status) {
            case LOADING:
                showLoadingDialog("Please wait...");
                break;
            case SUCCESS:
                dismissLoadingDialog();
                showResultDialog(true, successMessage);
                break;
            case ERROR:
                dismissLoadingDialog();
                showResultDialog(false, failureMessage);
                break;
        }
    }
}
