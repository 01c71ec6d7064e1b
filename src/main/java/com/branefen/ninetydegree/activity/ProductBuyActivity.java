/*
 * Collects order details for a single product and submits them. onCreate decodes the Product from
 * the "product" JSON extra and shows the logged-in user name as a reference. Pressing submit runs
 * validate, which flags every empty required field. When all fields pass and a product was
 * decoded, validate posts an OrderProduct through ProductBuyViewModel. The view model's LiveData
 * reports back to consumeResponse, which shows a progress dialog and then either a success dialog,
 * whose confirm button closes this screen, or a failure warning.
 */
package com.branefen.ninetydegree.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreseko.SweetAlert.SweetAlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.data.product.OrderProduct;
import com.branefen.ninetydegree.data.product.Product;
import com.branefen.ninetydegree.data.product.ProductBuyViewModel;
import com.branefen.ninetydegree.model.ApiResponse;

public class ProductBuyActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.et_total)
    TextInputEditText etTotal;
    @BindView(R.id.ti_total)
    TextInputLayout tlTotal;
    @BindView(R.id.submit)
    AppCompatTextView submit;
    @BindView(R.id.et_description)
    AppCompatEditText et_description;
    @BindView(R.id.et_transaction)
    TextInputEditText et_transaction;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ac_number)
    TextView ac_number;
    @BindView(R.id.et_address)
    AppCompatEditText et_address;
    private ProductBuyViewModel viewModel;
    Product product;
    Gson gson;
    /**
     * Stays empty when no "product" extra is sent, which leaves product null so that submit posts
     * nothing.
     */
    String productJson = "";
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_buy);
        ButterKnife.bind(this);
        gson = new Gson();
        if(getIntent().getExtras().get("product")!=null)
        productJson = getIntent().getExtras().getString("product", "");
        if(!productJson.isEmpty()){
            product = gson.fromJson(productJson,Product.class);
        }
        // The short-circuit order matters: login data is read only after getLoggedIn reports true.
        if(SharedPrefsHandler.getLoggedIn()&& !SharedPrefsHandler.getLoginData().getUserName().isEmpty()){
            name.setText("Reference: "+SharedPrefsHandler.getLoginData().getUserName());
        }
        initViewModel();
        submit.setOnClickListener(this);
        // The dialog is created after the observer is attached. This still works because LiveData
        // delivers only once the activity is started, which happens after onCreate returns.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.submit){
            validate();
        }
    }
     private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ProductBuyViewModel.class);
        viewModel.getApiResponse().observe(this, response -> consumeResponse(response));
    }
    private void validate() {
        // The account number comes from a display TextView, not from an input field.
        String accNo = ac_number.getText().toString();
        String address = et_address.getText().toString();
        String transaction = et_transaction.getText().toString();
        // Only price is trimmed, so a transaction or address made only of spaces passes the empty
        // checks below.
        String price = etTotal.getText().toString().trim();
        String desc = et_description.getText().toString();
        // Maps "Male" to "M", "Female" to "F", and anything else, null included, to an empty
        // string. Calling equals on the literal means a null gender never dereferences null.
        String userGender = "Male".equals(SharedPrefsHandler.getLoginData().getGender())?"M":"Female".equals(SharedPrefsHandler.getLoginData().getGender())?"F":"";
        // Every check runs even after one fails, so all empty fields show their errors together.
        boolean canSubmit = true;
        if (price==null || price.isEmpty()) {
            etTotal.setError("This is field is required!!!");
            canSubmit = false;
        }else{
            // Clears any error left over from an earlier failed attempt.
            etTotal.setError(null);
        }
        if (transaction==null || transaction.isEmpty()) {
            et_transaction.setError("This is field is required!!!");
            canSubmit = false;
        }else{
            et_transaction.setError(null);
        }
        if (address==null || address.isEmpty()) {
            et_address.setError("This is field is required!!!");
            canSubmit = false;
        }else{
            et_address.setError(null);
        }
        if (canSubmit) {
            // Without a decoded product, nothing is posted and no message is shown.
            if (product!=null) {
                // The product id is sent as text, and the fifth argument is the fixed "M"; the
                // mapped gender goes sixth.
                OrderProduct orderProduct=new OrderProduct(String.valueOf(product.getId()), accNo,SharedPrefsHandler.getLoginData().getUserName() ,transaction,"M",userGender,address);
                // The result returns asynchronously through the observed LiveData into
                // consumeResponse.
                viewModel.postOrder(orderProduct);
            }
        }


    }
    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Confirming closes this screen and returns to the one that opened it.
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success!!!")
                        .setContentText("Order placed successfully")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                finish();
                            }
                        })
                        .show();
                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Failed")
                        .setContentText("Order Submission Failed")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                            }
                        })
                        .show();
                break;
        }
    }


}
