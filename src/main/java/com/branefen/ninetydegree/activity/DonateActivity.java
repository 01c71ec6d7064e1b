/*
 * Checks the three fields, builds a Donate and posts it through DonateViewModel. The view model's
 * LiveData drives the loading dialog and then the result dialog.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.data.donate.Donate;
import com.branefen.ninetydegree.data.donate.DonateViewModel;

/**
 * The donation form: the donor's name, the transaction made to the counter number shown, and an
 * address, sent through DonateViewModel.
 */
public class DonateActivity extends AppCompatActivity {

    private TextInputEditText etName, etTransaction, etAddress;
    private TextView acNumber;
    private DonateViewModel viewModel;
    private UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        etName = findViewById(R.id.et_name);
        etTransaction = findViewById(R.id.et_transaction);
        etAddress = findViewById(R.id.et_address);
        acNumber = findViewById(R.id.ac_number);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> validate());

        uiHelper = new UIHelper(this);
        viewModel = new ViewModelProvider(this).get(DonateViewModel.class);
        // The observer is tied to this screen's lifecycle, so a response that arrives after the
        // screen is gone is not shown.
        viewModel.getApiResponse().observe(this, apiResponse ->
                uiHelper.consumeFormResponse(apiResponse, "Donation received, thank you", "Donation Submission Failed"));
    }

    private void validate() {
        // The counter number is read from the TextView as it stands and is not checked; only the
        // three text inputs must be non-blank.
        if (UIHelper.checkRequired(etName, etTransaction, etAddress)) {
            // Arguments go in the order name, counter number, transaction, address; swapping any
            // two sends the wrong value in that field.
            viewModel.postOrder(new Donate(etName.getText().toString(), acNumber.getText().toString(),
                    etTransaction.getText().toString(), etAddress.getText().toString()));
        }
    }
}
