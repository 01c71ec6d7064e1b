/*
 * Collects the join form: seven text fields, a gender from a radio group and a class from a
 * spinner. Validation marks every invalid field at once and sends nothing until all pass. It then
 * builds a JoinUsModel with the class as its server id and posts it through JoinUsViewModel, whose
 * LiveData drives the loading dialog and the result dialog.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.data.join_us.JoinUsModel;
import com.branefen.ninetydegree.data.join_us.JoinUsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * The form to join: the student's details, checked as RegisterActivity checks its own, sent
 * through JoinUsViewModel.
 */
public class JoinUsActivity extends AppCompatActivity {

    private TextInputEditText etStudentName, etFatherName, etMotherName, etInstitution, etAbout, etMobileNo, etEmail;
    private NiceSpinner classSpinner;
    /**
     * Stays "Male" unless the radio group reports the female button.
     */
    private String genderSelected = "Male";
    /**
     * An empty value means no class is chosen yet; validate blocks the form while it is empty.
     */
    private String class_name = "";
    /**
     * Holds its value only while class_name is non-empty; picking the placeholder again does not
     * reset it.
     */
    private int classId;
    private JoinUsViewModel viewModel;
    private UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        etStudentName = findViewById(R.id.et_student_name);
        etFatherName = findViewById(R.id.et_father_name);
        etMotherName = findViewById(R.id.et_mother_name);
        etInstitution = findViewById(R.id.et_institution);
        etAbout = findViewById(R.id.et_about);
        etMobileNo = findViewById(R.id.et_mobile_no);
        etEmail = findViewById(R.id.et_email);
        classSpinner = findViewById(R.id.class_spinner);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> validate());
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) ->
                genderSelected = checkedId == R.id.female ? "Female" : "Male");

        // Position 0 is the placeholder; the others follow ClassSelectActivity.CLASS_IDS.
        List<String> classList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.class_list)));
        // The list includes the placeholder at position 0, so the spinner positions line up with
        // class_list.
        classSpinner.attachDataSource(classList);
        classSpinner.setHint("Select ");
        classSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            if (position > 0) {
                class_name = classList.get(position);
                // Spinner positions are shifted by one against CLASS_IDS: position 1 maps to
                // CLASS_IDS[0], which is 9, and position 10 maps to 8.
                classId = ClassSelectActivity.CLASS_IDS[position - 1];
                classSpinner.setError(null);
            } else {
                class_name = "";
            }
        });

        uiHelper = new UIHelper(this);
        viewModel = new ViewModelProvider(this).get(JoinUsViewModel.class);
        viewModel.getApiResponse().observe(this, apiResponse ->
                uiHelper.consumeFormResponse(apiResponse, "Your request to join has been sent", "Submission Failed"));
    }

    private void validate() {
        // All checks run even after one fails, so every invalid field shows its error together.
        boolean isValid = UIHelper.checkRequired(etStudentName, etFatherName, etMotherName, etInstitution, etEmail);
        String mobile_no = etMobileNo.getText().toString();
        // Only the length is checked, not the characters, so any text of 11 or more characters
        // passes.
        if (mobile_no.length() < 11) {
            etMobileNo.setError("This is field is required!!!");
            isValid = false;
        } else {
            etMobileNo.setError(null);
        }
        // The spinner's error is cleared only when a real class is picked, in the listener above.
        if (class_name.isEmpty()) {
            classSpinner.setError("Please Select Class");
            isValid = false;
        }
        if (isValid) {
            // The class goes as its server id in string form; the mobile number is sent untrimmed,
            // as typed.
            viewModel.joinData(new JoinUsModel(etStudentName.getText().toString(), etFatherName.getText().toString(),
                    etMotherName.getText().toString(), String.valueOf(classId), etInstitution.getText().toString(),
                    etAbout.getText().toString(), mobile_no, etEmail.getText().toString(), genderSelected));
        }
    }
}
