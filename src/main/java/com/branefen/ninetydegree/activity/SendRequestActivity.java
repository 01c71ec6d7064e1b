/*
 * Collects a name, a contact number and a request text, and on Submit sends them to the server as
 * a RequestUs through the shared Repository. onCreate binds the three fields and the two buttons.
 * validate checks the fields and shows a loading dialog. It then runs the request on an IO thread
 * and comes back to the main thread, where the loading dialog gives way to a success or failure
 * result dialog.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.data.request.RequestUs;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The form that sends a request: a name, a contact number and the request, through the
 * Repository.
 */
public class SendRequestActivity extends AppCompatActivity {

    private TextInputEditText etName, etMobileNo, etRequest;
    private UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_request);
        etName = findViewById(R.id.et_name);
        etMobileNo = findViewById(R.id.et_mobile_no);
        etRequest = findViewById(R.id.et_request);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> validate());
        uiHelper = new UIHelper(this);
    }

    private void validate() {
        // Stops before any dialog or network call when checkRequired returns false, so an
        // incomplete form sends nothing.
        if (!UIHelper.checkRequired(etName, etMobileNo, etRequest)) return;
        uiHelper.showLoadingDialog("Please wait...");
        RequestUs requestUs = new RequestUs(etName.getText().toString(), etMobileNo.getText().toString(), etRequest.getText().toString());
        Repository.getRepositoryInstance().executeRequest(requestUs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    uiHelper.dismissLoadingDialog();
                    uiHelper.showResultDialog(true, "Your request has been sent");
                }, throwable -> {
                    // Any error ends in the same failure dialog; both branches dismiss the loading
                    // dialog first, so it closes whichever way the call ends.
                    uiHelper.dismissLoadingDialog();
                    uiHelper.showResultDialog(false, "Request Submission Failed");
                });
    }
}
