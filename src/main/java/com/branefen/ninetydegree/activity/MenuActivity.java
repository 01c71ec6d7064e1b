/*
 * Shows the app's home screen: a three-column grid of feature tiles, a banner ad, and a popup menu
 * for favourites, login or logout, class change and info pages. On creation it reads any cached
 * class list from a ViewModel and then asks the server for a fresh one. The latest list is turned
 * into JSON with Gson and passed as the "grnJson" extra to the tutorial and handnote screens. Tile
 * taps go through dispatchClickEvent, which opens the class-specific screen when the stored class
 * id is 0 or more and a class picker otherwise. The class-change dialog posts the new class and,
 * on success, clears saved preferences except the FCM token and returns to login.
 */
package com.branefen.ninetydegree.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.adapter.MenuAdapter;
import com.branefen.ninetydegree.data.register.ClassChange;
import com.branefen.ninetydegree.model.ClassData;
import com.branefen.ninetydegree.model.ClassListResponse;
import com.branefen.ninetydegree.model.CommonResponse;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.ServiceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "MenuActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MenuAdapter adapter;

    @BindView(R.id.menu)
    ImageView menu;

    AdRequest adRequest;

    @BindView(R.id.adView)
    AdView adView;

    private InterstitialAd mInterstitialAd;

    ProgressDialog progressDialog;


    /**
     * classListResponse is the list read when building intents; classListResponseModel is the
     * activity-scoped ViewModel that keeps the last list across re-creation of the activity.
     */
    ClassListResponse classListResponse, classListResponseModel;
    Gson gson;
    UIHelper uiHelper;
    List<ClassData> classDataList;
    /**
     * Count 403 retries for the class-list and class-change requests; only the class-change
     * counter is reset, before each confirmed change.
     */
    int classListRetries, classChangeRetries;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);

        // One request object is built here and reused for the banner and for every interstitial
        // load in showAd.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Shared by the five-second tutorial delay and the class-change request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        uiHelper = new UIHelper(MenuActivity.this);
        gson = new Gson();

        // The popup is rebuilt on every tap, so the first item's title reflects the login state at
        // that moment.
        menu.setOnClickListener(v -> {
            PopupMenu pop = new PopupMenu(MenuActivity.this, menu);
            pop.getMenuInflater().inflate(R.menu.popup_menu, pop.getMenu());
            Menu menu = pop.getMenu();
            if (SharedPrefsHandler.getLoggedIn()) {
                menu.getItem(0).setTitle("Logout");
            } else {
                menu.getItem(0).setTitle("Login");
            }

            pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are told apart by their title text, so the titles in the menu resource
                    // and the Login/Logout title set above must match these strings exactly.
                    if (item.getTitle().equals("Your Favourites")) {
                        if (SharedPrefsHandler.getLoggedIn()) {
                            Intent intent = new Intent(getApplicationContext(), FavouriteActivity.class);
                            startActivity(intent);
                        } else {
                            uiHelper.showLoginDialog();
                        }

                    } else if (item.getTitle().equals("Logout")) {
                        // The FCM token is read before preferences are cleared and written back
                        // after, so logging out ends the session but keeps the device's push
                        // token.
                        String tempFcm = SharedPrefsHandler.getFcm();
                        SharedPrefsHandler.clear();
                        SharedPrefsHandler.setFcm(tempFcm);
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so pressing back on the login screen does
                        // not return here.
                        finish();

                    } else if (item.getTitle().equals("Login")) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();

                    } else if (item.getTitle().equals("Class Change")) {
                        if (SharedPrefsHandler.getLoggedIn()) {
                            // Only logged-in users can open the class-change dialog; its message
                            // text is a single space.
                            new ViewDialog().showDialog(MenuActivity.this, " ");
                        } else {
                            uiHelper.showLoginDialog();
                        }
                    } else if (item.getTitle().equals("About Us")) {
                        Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                        startActivity(intent);
                    } else if (item.getTitle().equals("Privacy & Policy")) {
                        Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
            });
            pop.show();
        });

        SharedPrefsHandler.setUsingFirstTime(false);
        initAdapter();
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes, so a list fetched before a rotation is available at once; callApi then replaces
        // it.
        classListResponseModel = new ViewModelProvider(this).get(ClassListResponse.class);
        classListResponse = classListResponseModel.getMutableLiveData().getValue();
        callApi();
    }

    private void initAdapter() {


        // The adapter reports the tapped tile's position, which dispatchClickEvent maps to a
        // screen.
        adapter = new MenuAdapter(this, (v, position) -> {
            dispatchClickEvent(position);
        });

        // The same span count feeds the decoration and the layout manager, so the spacing lines up
        // with the number of columns.
        int spanCount = 3; // 3 columns
        int spacing = 2;
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, spanCount);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Positions 0 to 2 (tutorial, quiz, handnote) depend on whether the stored class id is 0 or
     * more; positions 3 to 11 always open a fixed screen; any other position does nothing.
     */
    private void dispatchClickEvent(int menuId) {
        switch (menuId) {
            case 0:
                if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
                    gotoMain();

                } else {
                    // No class chosen yet: show the spinner, start loading an interstitial, and
                    // open the class picker after 5000 ms.
                    progressDialog.show();

                    showAd();
                    final Handler handler = new Handler();
                    final Intent intent = new Intent(this, ClassSelectActivity.class);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The JSON is built inside the delayed task, so a class list that
                            // arrived during the five-second wait is included.
                            String myJson = gson.toJson(classListResponse);
                            intent.putExtra("grnJson", myJson);
                            intent.putExtra("parent", "Tutorial");
                            startActivity(intent);

                        }
                    }, 5000);
                }
                break;

            case 1:
                if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
                    gotoQuiz();
                } else {
                    // Unlike the tutorial and handnote pickers, the quiz picker gets no class-list
                    // extra.
                    Intent intent = new Intent(this, QuizClassSelectActivity.class);
                    intent.putExtra("parent", "Quiz");
                    startActivity(intent);
                }
                break;


            case 2:
                if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
                    gotoHandNote();
                } else {
                    Intent intent = new Intent(this, HandnoteClassSelectActivity.class);
                    String myJson = gson.toJson(classListResponse);
                    intent.putExtra("grnJson", myJson);
                    intent.putExtra("parent", "Handnote");
                    startActivity(intent);
                }
                break;
            case 3:
                Intent intent = new Intent(this, WritingSelectionActivity.class);
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(this, ReaderActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, ProductCategoryActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, JoinUsActivity.class));
                break;
            case 7:
                startActivity(new Intent(this, DonateActivity.class));
                break;
            case 8:
                startActivity(new Intent(this, SendRequestActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case 10:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case 11:
                startActivity(new Intent(this, RiddleActivity.class));
                break;
        }
    }

    /**
     * Opens the tutorial screen with the stored class id and the current class list as JSON.
     */
    private void gotoMain() {
        Intent intent = new Intent(this, Main2Activity.class);
        if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
            intent.putExtra("class_selected", SharedPrefsHandler.getLoginData().getClassId());
        }
        String myJson = new Gson().toJson(classListResponse);
        intent.putExtra("grnJson", myJson);
        startActivity(intent);
    }

    /**
     * Opens the handnote screen with the same class list JSON and stored class id as gotoMain.
     */
    private void gotoHandNote() {
        Intent intent = new Intent(this, HNParentActivity.class);
        String myJson = new Gson().toJson(classListResponse);
        intent.putExtra("grnJson", myJson);


        if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
            intent.putExtra("class_selected", SharedPrefsHandler.getLoginData().getClassId());
        }
        startActivity(intent);


    }

    private void gotoQuiz() {
        Intent intent = new Intent(this, QuizActivity.class);
        if (SharedPrefsHandler.getLoginData().getClassId() >= 0) {
            intent.putExtra("class_selected", SharedPrefsHandler.getLoginData().getClassId());
        }
        startActivity(intent);


    }

    /**
     * Requests the current FCM token asynchronously and logs it on success; the one-element array
     * lets the anonymous listener write a value, because captured locals must be effectively
     * final.
     */
    public static String returnMeFCMtoken() {


        final String[] fcm_token = {""};

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (task.isSuccessful()) {
                            fcm_token[0] = task.getResult();
                            Log.e("AppConstants", "onComplete: new Token got: " + fcm_token[0]);
                        }
                    }
                });
        return fcm_token[0];


    }

    /**
     * Fetches the class list, sending the stored FCM registration ID or an empty string when none
     * is saved. The network call runs on the io scheduler and the callbacks run on the main
     * thread.
     */
    private void callApi() {
        String fcm_token = "";

        if (SharedPrefsHandler.getFCMRegistrationID() != null && !SharedPrefsHandler.getFCMRegistrationID().isEmpty()) {
            fcm_token = SharedPrefsHandler.getFCMRegistrationID();
        }
        ApiInterface apiservices = ServiceFactory.createService(ApiInterface.class, "https://class-room.example/");
        apiservices.getClasses(fcm_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassListResponse classListResponse) {
                        // The response is stored in the ViewModel, so a re-created activity can
                        // read it in onCreate, and in the field used when building intents.
                        classListResponseModel = new ViewModelProvider(MenuActivity.this).get(ClassListResponse.class);
                        classListResponseModel.setClassResData(classListResponse);
                        MenuActivity.this.classListResponse = classListResponse;
                        classDataList = MenuActivity.this.classListResponse.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "403" are retried. The postfix
                        // increment compares the old count, so a limit of 2 retries at counts 0
                        // and 1, three requests in all. Any other error keeps the earlier list.
                        if (e.getMessage() != null && e.getMessage().contains("403") && classListRetries++ < ServiceFactory.MAX_403_RETRIES) {
                            callApi();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The inner class is non-static, so it can use the activity's resources, retry counter and
     * callClassChangeApi.
     */
    public class ViewDialog {
        NiceSpinner currentClass, newClass;
        List<String> classList = new ArrayList<>();
        List<String> classListNew = new ArrayList<>();
        String current_class_name = "";
        String new_class_name = "";
        int classId;
        int current_class_id, new_class_id;

        public void showDialog(Activity activity, String msg) {
            // Reset to -1 so that OK is rejected until a class is picked in this dialog.
            classId = -1;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be cancelled from outside, so it closes only through Cancel or a
            // valid OK.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_class_chnage);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text = dialog.findViewById(R.id.txt_file_path);
            final TextView selectClassError = dialog.findViewById(R.id.test);
            selectClassError.setVisibility(View.GONE);

            newClass = dialog.findViewById(R.id.class_spinner);

            text.setText(msg);


            // Entries come from class_list_new; position 0 is treated as the "no choice" entry by
            // the listener below.
            String[] classes = getResources().getStringArray(R.array.class_list_new);
            Collections.addAll(classListNew, classes);


            newClass.attachDataSource(classListNew);
            newClass.setHint("Select ");

            newClass.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {

                // Position 0 clears the choice. Any other position maps the name to an id; for
                // example, picking "Three" sets classId to 1. A name that matches none of the
                // branches below leaves classId at its previous value.
                if (position > 0) {
                    if (selectClassError.getVisibility() == View.VISIBLE) {
                        selectClassError.setVisibility(View.GONE);
                    }
                    new_class_name = classListNew.get(position);
                    new_class_id = position;
                    // Map the class name to its server-side class id
                    if (new_class_name.equalsIgnoreCase("One")) {
                        this.classId = 9;
                    } else if (new_class_name.equalsIgnoreCase("Two")) {
                        this.classId = 10;
                    } else if (new_class_name.equalsIgnoreCase("Three")) {
                        this.classId = 1;
                    } else if (new_class_name.equalsIgnoreCase("Four")) {
                        this.classId = 2;
                    } else if (new_class_name.equalsIgnoreCase("Five")) {
                        this.classId = 3;
                    } else if (new_class_name.equalsIgnoreCase("Six")) {
                        this.classId = 4;
                    } else if (new_class_name.equalsIgnoreCase("Seven")) {
                        this.classId = 5;
                    } else if (new_class_name.equalsIgnoreCase("Eight")) {
                        this.classId = 6;
                    } else if (new_class_name.equalsIgnoreCase("Nine-Ten")) {
                        this.classId = 7;
                    } else if (new_class_name.equalsIgnoreCase("Eleven-Twelve")) {
                        this.classId = 8;
                    }
                } else {
                    new_class_name = "";
                    this.classId = -1;
                }
                Log.v("SELECTED", classListNew.get(position));
            });


            Button cancel = dialog.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button okay = dialog.findViewById(R.id.btn_okay);
            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A classId of 0 or more means a listed class was picked; otherwise the hidden
                    // error text is shown and the dialog stays open.
                    if (classId >= 0) {
                        ClassChange classChange = new ClassChange(
                                String.valueOf(SharedPrefsHandler.getLoginData().getUserId()),
                                String.valueOf(classId)


                        );
                        // The counter is reset here, so each confirmed change gets the full 403
                        // retry budget.
                        classChangeRetries = 0;
                        callClassChangeApi(classChange);
                        dialog.dismiss();
                    } else {
                        selectClassError.setVisibility(View.VISIBLE);
                    }


                }
            });


            dialog.show();
        }
    }

    /**
     * Posts the class change behind the progress dialog. On success the user is logged out so that
     * the next login loads data for the new class. A 403 is retried with the same body, and any
     * other failure just dismisses the dialog.
     */
    private void callClassChangeApi(ClassChange classChange) {
        progressDialog.setMessage(" Please wait...");
        progressDialog.show();
        ApiInterface apiInterface = ServiceFactory.createService(ApiInterface.class, "https://class-room.example/");
        apiInterface.postClassChange(classChange).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Same reset as logout: clear preferences but keep the FCM token, then
                        // restart at the login screen.
                        String tempFcm = SharedPrefsHandler.getFcm();
                        SharedPrefsHandler.clear();
                        SharedPrefsHandler.setFcm(tempFcm);
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("error", e.toString());
                        // The retry limit works as in callApi; once it is used up, or the error is
                        // not a 403, the progress dialog is closed and nothing else happens.
                        if (e.getMessage() != null && e.getMessage().contains("403") && classChangeRetries++ < ServiceFactory.MAX_403_RETRIES) {
                            callClassChangeApi(classChange);
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads an interstitial and shows it as soon as it loads; a failed load is only logged and
     * clears the stored ad.
     */
    void showAd() {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(MenuActivity.this);
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

    }
}
