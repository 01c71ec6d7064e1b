/*
 * Runs the login screen: it reads a mobile number and password, checks them locally, and asks
 * LoginViewModel to log in. Each status the view model emits goes to consumeResponse, which shows
 * a progress dialog, a toast or moves on to MenuActivity. A successful login saves a logged-in
 * flag and the login data in SharedPrefsHandler before the menu opens as "registered_user". The
 * guest button opens the same menu as "free_user" without any request.
 */
package com.branefen.ninetydegree.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.data.login.LoginData;
import com.branefen.ninetydegree.data.login.LoginResponse;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.LoginViewModel;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.login)
    AppCompatTextView login;
    @BindView(R.id.register)
    AppCompatTextView register;
    @BindView(R.id.login_free)
    AppCompatTextView loginFree;
    @BindView(R.id.et_mobile_no)
    TextInputEditText etMobileNo;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.forget)
    AppCompatTextView forget;
    ProgressDialog progressDialog;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the listener calls below, because these view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);

        login.setOnClickListener(this);
        register.setOnClickListener(this);
        loginFree.setOnClickListener(this);
        forget.setOnClickListener(this);
        // A single dialog is created here so that consumeResponse can show it and both
        // consumeResponse and onDestroy can dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");

        // Runs last, after the dialog exists, because the observer's LOADING branch calls show on
        // it.
        initViewModel();
    }

    @Override
    public void onClick(View v) {
        // All four clickable views share this one listener, so the view's id picks the action.
        switch (v.getId()) {
            case R.id.login:
                this.validate();
                break;

            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            case R.id.forget:
                startActivity(new Intent(LoginActivity.this, ResetActivity.class));
                break;

            case R.id.login_free:
                Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
                intent.putExtra("login_type", "free_user");
                startActivity(intent);
                // Finishing removes the login screen, so pressing Back from the menu does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The activity is passed as the lifecycle owner, and every status the view model posts is
        // handed to consumeResponse.
        viewModel.getApiResponse().observe(this, apiResponse -> consumeResponse(apiResponse));
    }

    private void validate() {
        String phone = etMobileNo.getText().toString();
        String password = etPassword.getText().toString();

        boolean canSubmit = true;
        // A number needs at least 11 characters: a 10-character entry is rejected and an
        // 11-character one passes. Length is the only check, with no upper limit and no
        // digits-only test.
        if (phone == null || phone.isEmpty() || phone.length() < 11) {
            canSubmit = false;
            etMobileNo.setError("This is field is required!!!");
        }

        // Both fields are checked before deciding, so both error messages can show at once.
        if (password == null || password.isEmpty()) {
            canSubmit = false;
            etPassword.setError("This is field is required!!!");
        }

        if (canSubmit) {
            viewModel.loginRequest(phone, password);
        }
    }

    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                // Replaces the "Please wait..." text set in onCreate.
                progressDialog.setMessage("Authenticating. Please wait...");
                progressDialog.show();
                break;

            case SUCCESS:
                if (progressDialog != null)
                    progressDialog.dismiss();

                // The flag and data are saved before navigating. The cast expects a SUCCESS
                // payload to be a LoginResponse.
                SharedPrefsHandler.setLoggedIn(true);
                LoginResponse response = (LoginResponse) apiResponse.data;
                SharedPrefsHandler.setLoginData(response.getData());
                setData(response.getData());
                break;

            case ERROR:
                if (progressDialog != null)
                    progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Opens the menu as a registered user and closes the login screen.
     */
    private void setData(LoginData data) {
        Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
        intent.putExtra("login_type", "registered_user");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog in case it is still showing when the activity is destroyed.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
