/*
 * Collects sign-up details (mobile number, password twice, names, email, institution, gender and
 * class), checks them on the device and, when every check passes, hands a RegisterData to
 * RegistrationViewModel. Gender and class are kept in fields that the radio group and spinner
 * listeners set up in onCreate keep current, and validate reads them together with the text
 * fields. Results come back through the ViewModel's LiveData into consumeResponse, which shows or
 * hides a progress dialog, saves the returned login data in SharedPrefsHandler on success and
 * opens MenuActivity. Validation problems appear as field errors, and a missing class appears as a
 * dimmed popup built by showDialog.
 */
package com.branefen.ninetydegree.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.data.login.LoginData;
import com.branefen.ninetydegree.data.register.ErrorResonse;
import com.branefen.ninetydegree.data.register.RegisterData;
import com.branefen.ninetydegree.data.register.RegistrationResponse;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.RegistrationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent as the gender value; holds "Male" until the radio listener sees the female button
     * checked.
     */
    String genderSelected = "Male";
    /**
     * The bound view fields are not private because RegisterActivity_ViewBinding assigns them
     * directly from outside the class.
     */
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.login)
    AppCompatTextView login;
    @BindView(R.id.register)
    AppCompatTextView register;
    @BindView(R.id.et_mobile_no)
    TextInputEditText etMobileNo;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.et_confirm_password)
    TextInputEditText etConfirmPassword;
    @BindView(R.id.et_institution)
    TextInputEditText etInstitution;
    @BindView(R.id.et_first_name)
    TextInputEditText etFirstName;
    @BindView(R.id.et_last_name)
    TextInputEditText etLastName;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.class_spinner)
    NiceSpinner classSpinner;
    /**
     * Shown on LOADING and dismissed on SUCCESS or ERROR in consumeResponse.
     */
    ProgressDialog progressDialog;
    /**
     * An empty string means no class is chosen, and validate refuses to submit while it is empty.
     */
    String class_name = "";
    /**
     * Filled once from R.array.class_list, and spinner positions index straight into it. The entry
     * at position 0 is treated by the selection listener as no choice.
     */
    List<String> classList = new ArrayList<>();
    /**
     * Numeric class code sent as text in RegisterData. Only the spinner listener sets it, and it
     * is 0 before any name matches.
     */
    int classId;
    private RegistrationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Fills the @BindView fields, so it must follow setContentView and come before any use of
        // those fields below.
        ButterKnife.bind(this);
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        // Created before initViewModel so that consumeResponse has a dialog to show when the first
        // LOADING arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        initViewModel();
        // Any checked id other than the two buttons leaves genderSelected as it was.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.female:
                    genderSelected = "Female";
                    break;
                case R.id.male:
                    genderSelected = "Male";
                    break;
            }
        });
        Collections.addAll(classList, getResources().getStringArray(R.array.class_list));
        classSpinner.attachDataSource(classList);
        classSpinner.setHint("Select ");
        classSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // Position 0 counts as no selection and clears class_name. classId is left unchanged,
            // which has no effect because validate stops on the empty name.
            if (position > 0) {
                class_name = classList.get(position);
                // Maps the displayed name, compared without case, to the code sent with the
                // request; for example "Three" gives 1 and "One" gives 9. A name outside this
                // chain still sets class_name but keeps the previous classId.
                if (class_name.equalsIgnoreCase("One")) {
                    classId = 9;
                } else if (class_name.equalsIgnoreCase("Two")) {
                    classId = 10;
                } else if (class_name.equalsIgnoreCase("Three")) {
                    classId = 1;
                } else if (class_name.equalsIgnoreCase("Four")) {
                    classId = 2;
                } else if (class_name.equalsIgnoreCase("Five")) {
                    classId = 3;
                } else if (class_name.equalsIgnoreCase("Six")) {
                    classId = 4;
                } else if (class_name.equalsIgnoreCase("Seven")) {
                    classId = 5;
                } else if (class_name.equalsIgnoreCase("Eight")) {
                    classId = 6;
                } else if (class_name.equalsIgnoreCase("Nine-Ten")) {
                    classId = 7;
                } else if (class_name.equalsIgnoreCase("Eleven-Twelve")) {
                    classId = 8;
                }
            } else {
                class_name = "";
            }
            // Logs the entry at every position, including 0.
            Log.v("SELECTED", classList.get(position));
        });
    }

    @Override
    public void onClick(View view) {
        // Login finishes this screen, so Back from LoginActivity does not return to the form.
        switch (view.getId()) {
            case R.id.login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register:
                validate();
                break;
        }
    }

    /**
     * The provider keeps one RegistrationViewModel per activity across configuration changes.
     * Observing with this activity as lifecycle owner delivers updates only while the activity is
     * started and drops the observer when it is destroyed.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        viewModel.getApiResponse()
                .observe(this, this::consumeResponse);
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once; isValid
     * can only turn false. Fields that pass have their error cleared.
     */
    private void validate() {
        boolean isValid = true;
        String mobile_no = etMobileNo.getText().toString();
        String password = etPassword.getText().toString();
        String fName = etFirstName.getText().toString();
        String lName = etLastName.getText().toString();
        String cPassword = etConfirmPassword.getText().toString();
        String email = etEmail.getText().toString();
        String institution = etInstitution.getText().toString();

        // Fewer than 11 characters fails, so a 10-digit number gets the required message. The
        // characters themselves are not checked.
        if (mobile_no == null || mobile_no.isEmpty() || mobile_no.length() < 11) {
            etMobileNo.setError("This is field is required!!!");
            isValid = false;
        } else {
            etMobileNo.setError(null);
        }

        // When both fields are empty, only the password field gets an error.
        if (password.isEmpty() || cPassword.isEmpty()) {
            if (password.isEmpty()) {
                etPassword.setError("Password is required");
            } else {
                etConfirmPassword.setError("This field is required");
            }
            isValid = false;

        } else {
            // Match is checked before length. "abc" and "abd" give a mismatch on the confirm
            // field, while "abc" twice gives the length error on the password field.
            if (password.equals(cPassword)) {
                if (password.length() < 6) {
                    etPassword.setError("Password should be at least 6 character");
                    isValid = false;
                } else {
                    etPassword.setError(null);
                    etConfirmPassword.setError(null);
                }
            } else {
                etConfirmPassword.setError("Password mismatch");
                isValid = false;
            }
        }

        // Only emptiness is checked, so any non-empty text is accepted as an email.
        if (email == null || email.isEmpty()) {
            etEmail.setError("This is field is required!!!");
            isValid = false;
        } else {
            etEmail.setError(null);
        }

        // Names need at least 3 characters: "Al" fails and "Ali" passes.
        if (fName == null || fName.isEmpty()) {
            etFirstName.setError("This is field is required!!!");
            isValid = false;
        } else {
            if (fName.length() < 3) {
                etFirstName.setError("The first name must be at least 3 characters.!!!");
                isValid = false;
            } else {
                etFirstName.setError(null);
            }
        }
        if (lName == null || lName.isEmpty()) {
            etLastName.setError("This is field is required!!!");
            isValid = false;
        } else {
            if (lName.length() < 3) {
                etLastName.setError("The last name must be at least 3 characters.!!!");
                isValid = false;
            } else {
                etLastName.setError(null);
            }
        }
        if (institution == null || institution.isEmpty()) {
            etInstitution.setError("This is field is required!!!");
            isValid = false;
        } else {
            etInstitution.setError(null);
        }

        // The class problem is shown as a popup because the spinner has no error text. It appears
        // together with any field errors from the same attempt.
        if (class_name == null || class_name.isEmpty()) {
            showDialog("Alert", "Please Select Class");
            isValid = false;
        }

        if (isValid) {
            // classId is sent as its decimal string, for example "1" for class Three. The outcome
            // of the request arrives later in consumeResponse.
            RegisterData registerData = new RegisterData(email, mobile_no, password, fName, lName, genderSelected, String.valueOf(classId), institution);
            viewModel.registrationRequest(registerData);
        }
    }

    /**
     * Shows a centred popup from layout_dialog_done with the given title and text, and darkens the
     * whole window behind it. OK closes the popup and removes the darkening. Touches outside the
     * popup do not dismiss it, so it stays until OK is tapped.
     */
    public void showDialog(String title, String Message) {
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setAnimationStyle(R.style.JobDoneDialogAnimation);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_dialog_done, null);
        // The decor root is the view whose overlay gets dimmed; the OK handler clears that same
        // view.
        ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();

        AppCompatTextView tvTitle = popupView.findViewById(R.id.tv_title);
        AppCompatTextView tvBody = popupView.findViewById(R.id.tv_body);
        AppCompatTextView tvOK = popupView.findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvBody.setText(Message);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvOK.setOnClickListener(v -> {
            popupWindow.dismiss();
            clearDim(root);

        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The popup is 100 pixels narrower than the screen; on a 1080-pixel-wide display it is 980
        // pixels.
        int width = displayMetrics.widthPixels - 100;
        popupWindow.setContentView(popupView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(width);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Elevation is set only on API 21 and up, where PopupWindow.setElevation exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10.0f);
        }

        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // The dim layer is added after the popup is shown. At 0.8 the black layer gets alpha 204
        // out of 255.
        applyDim(root, 0.8f);

    }

    /**
     * Adds a translucent black layer to parent's overlay, sized to parent's width and height at
     * the time of the call, so a later resize is not followed. dimAmount runs from 0 (clear) to 1
     * (opaque black); alpha is 255 times it, cut to an int.
     */
    public static void applyDim(@NonNull ViewGroup parent, float dimAmount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    /**
     * Empties the whole overlay of parent, which removes every drawable added to it, not only the
     * last dim layer.
     */
    public static void clearDim(@NonNull ViewGroup parent) {
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }

    private void consumeResponse(ApiResponse apiResponse) {

        switch (apiResponse.status) {

            case LOADING:
                progressDialog.setMessage("Authenticating. Please wait...");
                progressDialog.show();
                break;

            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // The user is marked logged in and the returned login data is saved before
                // leaving, so later screens can read both from SharedPrefsHandler.
                SharedPrefsHandler.setLoggedIn(true);
                // On SUCCESS, data must be a RegistrationResponse, or this cast throws
                // ClassCastException.
                RegistrationResponse response = (RegistrationResponse) apiResponse.data;
                SharedPrefsHandler.setLoginData(response.getRegistrationData().getData());
                setData(response.getRegistrationData().getData());

                break;

            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ErrorResonse error = (ErrorResonse) apiResponse.data;
                // Every error shows the same generic toast, and the form stays open with its
                // entries.
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Opens MenuActivity with login_type set to "registered_user" and finishes this screen, so
     * Back does not return to registration.
     */
    private void setData(LoginData loginData) {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("login_type", "registered_user");
        startActivity(intent);
        finish();
    }

    private void callApi(JsonObject registerData) {
    }
}
