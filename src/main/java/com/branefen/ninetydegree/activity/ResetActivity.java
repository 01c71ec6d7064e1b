/*
 * Resets a password in two steps on one screen. First the number panel is shown and a valid number
 * is sent through RegistrationViewModel. A success tagged "no_validate" stores the returned token
 * and swaps to the password panel, while a failure with that tag reports the number as not
 * registered. A matching new password of at least six characters is then posted with the token
 * directly through ServiceFactory and RxJava, with a bounded resend on HTTP 403 errors. Success on
 * either path, or an unregistered number, ends in showDialog, whose OK button closes the activity.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.data.login.LoginData;
import com.branefen.ninetydegree.data.register.ErrorResonse;
import com.branefen.ninetydegree.data.register.NumberValidate;
import com.branefen.ninetydegree.data.register.Reset;
import com.branefen.ninetydegree.data.register.ResetResponse;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.CommonResponse;
import com.branefen.ninetydegree.model.RegistrationViewModel;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.ServiceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResetActivity extends AppCompatActivity implements View.OnClickListener {
    String genderSelected = "Male";

    @BindView(R.id.register)
    AppCompatTextView register;
    @BindView(R.id.et_mobile_no)
    TextInputEditText etMobileNo;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.et_confirm_password)
    TextInputEditText etConfirmPassword;
    @BindView(R.id.check)
    AppCompatTextView check;
    @BindView(R.id.noL)
    LinearLayoutCompat noL;
    @BindView(R.id.passL)
    LinearLayoutCompat passL;
    @BindView(R.id.back)
    ImageView back;
    ProgressDialog progressDialog;
    String class_name = "";
    List<String> classList = new ArrayList<>();
    int classId;

    UIHelper uiHelper;
    private RegistrationViewModel viewModel;
    /**
     * Empty until the number check succeeds and fills it from the CommonResponse; it is sent with
     * the new password.
     */
    String token="";
    /**
     * validate resets it to 0 before each fresh submit, and each 403 seen in onError raises it by
     * one.
     */
    int resetRetries;
    /**
     * Holds the latest reset subscription so onDestroy can dispose it.
     */
    Disposable resetDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        // The screen opens on the number step; the password panel stays hidden until the number is
        // accepted.
        noL.setVisibility(View.VISIBLE);
        passL.setVisibility(View.GONE);
        register.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        initViewModel();
        uiHelper=new UIHelper(this);
         token = "";
         register.setOnClickListener(this);
        check.setOnClickListener(this);
        // Back only closes the screen, dropping any token already obtained.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check:

                validateNo();
                break;
            case R.id.login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register:
                validate();
                break;
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        viewModel.getApiResponse()
                .observe(this, this::consumeResponse);
    }

    /**
     * Checks stop at the first failing rule, so at most one error is shown. The order is empty,
     * then match, then length, so "abc" and "abd" fail on mismatch, while "abc" twice fails on
     * length with the error on the confirm field. Errors are cleared only when every rule passes.
     */
    private void validate() {
        boolean isValid = true;
        String password = etPassword.getText().toString();
        String cPassword = etConfirmPassword.getText().toString();

        if (password.isEmpty() || cPassword.isEmpty()) {
            isValid = false;
            if (password.isEmpty()) {
                etPassword.setError("Password is required");
            }else {
                etConfirmPassword.setError("This field is required");
            }
        }     else if (!password.equals(cPassword)) {
                etConfirmPassword.setError("Password mismatch");
                isValid = false;
            }else if(cPassword.length()<6){
                etConfirmPassword.setError("Password should be at least six characters");
                isValid = false;
            } else {
                etPassword.setError(null);
                etConfirmPassword.setError(null);
            }



        if (isValid) {
           // Each fresh submit starts the 403 resend count at zero; resends from onError call
           // callApi directly and skip this reset.
           resetRetries = 0;
           // token is whatever the number step stored; it is empty if that step has not succeeded
           // yet.
           callApi(new Reset(password,token));
        }
    }


    private void validateNo() {
        boolean isValid = true;
        String mobile_no = etMobileNo.getText().toString();

        // Same rule as registration: fewer than 11 characters is refused, and the characters
        // themselves are not checked.
        if (mobile_no == null || mobile_no.isEmpty() || mobile_no.length() < 11) {
            etMobileNo.setError("This is field is required!!!");
            isValid = false;
        } else {
            etMobileNo.setError(null);
        }


        if (isValid) {
            NumberValidate numberValidate=new NumberValidate(mobile_no);
            // The answer comes back in consumeResponse with requestType "no_validate".
            viewModel.validateNo(numberValidate);
        }
    }



    /**
     * Same popup as in RegisterActivity, except that OK also finishes this activity. It is used
     * for reset success and for an unregistered number.
     */
    public void showDialog(String title, String Message) {
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setAnimationStyle(R.style.JobDoneDialogAnimation);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_dialog_done, null);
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
            finish();

        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels - 100;
        popupWindow.setContentView(popupView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(width);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10.0f);
        }

        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        applyDim(root, 0.8f);

    }

    public static void applyDim(@NonNull ViewGroup parent, float dimAmount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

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
                // requestType tells which ViewModel call answered, and the cast on each branch
                // relies on that match.
                if(apiResponse.requestType.equalsIgnoreCase("no_validate")) {
                    CommonResponse response = (CommonResponse) apiResponse.data;
                    noL.setVisibility(View.GONE);
                    passL.setVisibility(View.VISIBLE);
                    // Keeps the token from the number check for the Reset that validate sends.
                    token=response.getTokencode();
                }else if(apiResponse.requestType.equalsIgnoreCase("reset_user")){
                    ResetResponse response = (ResetResponse) apiResponse.data;
                    showDialog("Success",response.getMsg());
                }

                break;

            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ErrorResonse error = (ErrorResonse) apiResponse.data;
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                // An unregistered number gets both the toast and a popup, and closing the popup
                // leaves the screen.
                if(apiResponse.requestType.equalsIgnoreCase("no_validate")){
                    showDialog("Sorry","This number is not registered. Please register");
                }
                break;
        }
    }

    private void setData(LoginData loginData) {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("login_type", "registered_user");
        startActivity(intent);
        finish();
    }

    /**
     * Uses UIHelper's loading dialog, not progressDialog; onNext and onError both dismiss it. A 403
     * is sent again up to ServiceFactory.MAX_403_RETRIES times; any other failure is told. Work
     * runs on the io scheduler and results come back on the main thread, so views can be touched.
     */
    private void callApi( Reset reset) {
        uiHelper.showLoadingDialog("Please wait ...");
        ServiceFactory.createService(ApiInterface.class, "https://api.example/")
                .postRest(reset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        resetDisposable = d;
                    }

                    @Override
                    public void onNext(JsonElement response) {
                        // Any emitted body counts as success, and its content is not read.
                        uiHelper.dismissLoadingDialog();
                        showDialog("Success","Please login with new password");
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiHelper.dismissLoadingDialog();
                        Log.v("error",e.toString());
                        // retry on HTTP 403, a bounded number of times
                        if (e.getMessage() != null && e.getMessage().contains("403") && resetRetries++ < ServiceFactory.MAX_403_RETRIES){
                            // Each resend shows the loading dialog again, and the new subscription
                            // replaces resetDisposable.
                            callApi(reset);
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the latest request from calling back into the views or dialogs of this
        // destroyed activity. It is done before super.onDestroy.
        if (resetDisposable != null) {
            resetDisposable.dispose();
        }
        super.onDestroy();
    }
}
