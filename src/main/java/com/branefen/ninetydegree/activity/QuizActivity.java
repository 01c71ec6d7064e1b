/*
 * Runs a multiple-choice quiz one question at a time for the class number passed in the
 * "class_selected" extra. onCreate binds the views, hides the question area, reads the extras and
 * then asks QuizViewModel for the questions. consumeResponse receives the result, shows a progress
 * dialog while loading and hands a non-empty list to setData. The radio listener, Next and Submit
 * share the list, the index count and the current choice (cheked and selected_ans). Next moves
 * count forward and redraws through setQuestion, while Submit checks the current choice against
 * the answer for question count and shows a centered popup over a dimmed screen.
 */
package com.branefen.ninetydegree.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.class_quiz.QuizData;
import com.branefen.ninetydegree.data.class_quiz.QuizResponse;
import com.branefen.ninetydegree.data.quiz.QuizQuestions;
import com.branefen.ninetydegree.data.register.ErrorResonse;
import com.branefen.ninetydegree.fragment.QuizExplainationFragment;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.QuizViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Scoped to this activity through ViewModelProvider, and its response is observed in
     * initViewModel.
     */
    QuizViewModel viewModel;
    /**
     * Raw JSON from the "data" extra, parsed into quizQuestions when that extra is present.
     */
    String quizData = "";
    String time = "";
    ProgressDialog progressDialog;
    @BindView(R.id.next)
    AppCompatTextView next;
    @BindView(R.id.submit)
    AppCompatTextView submit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.question)
    AppCompatTextView question;
    @BindView(R.id.ll_question)
    LinearLayoutCompat ll_question;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_one)
    RadioButton optionOne;
    @BindView(R.id.rb_two)
    RadioButton optionTwo;
    @BindView(R.id.rb_three)
    RadioButton optionThree;
    @BindView(R.id.rb_four)
    RadioButton optionFour;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Holds the questions from each successful response, in order, and count indexes into it.
     */
    private final List<QuizData> quizDataList = new ArrayList<>();
    /**
     * Index of the question on screen; it starts at 0 and only the Next button raises it.
     */
    private int count = 0;
    /**
     * 0 means no answer is chosen and 1 to 4 name the checked button; Submit needs a value above
     * 0.
     */
    private int cheked = 0;
    QuizQuestions quizQuestions;
    QuizQuestions model;
    /**
     * Text of the checked button, compared with the correct answer while ignoring case.
     */
    private String selected_ans = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        next.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The question area and all four options stay hidden until setQuestion shows the first
        // question.
        ll_question.setVisibility(View.GONE);
        optionOne.setVisibility(View.GONE);
        optionTwo.setVisibility(View.GONE);
        optionThree.setVisibility(View.GONE);
        optionFour.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // clearCheck() in setQuestion first reports the button it unchecks, then -1, so the
                // Next handler resets cheked and selected_ans after setQuestion.
                if (checkedId == R.id.rb_one) {
                    Log.d("radiobox", "clickingevent");
                    cheked = 1;
                    selected_ans = optionOne.getText().toString();
                } else if (checkedId == R.id.rb_two) {
                    cheked = 2;
                    selected_ans = optionTwo.getText().toString();
                } else if (checkedId == R.id.rb_three) {
                    cheked = 3;
                    selected_ans = optionThree.getText().toString();
                } else if (checkedId == R.id.rb_four) {
                    cheked = 4;
                    selected_ans = optionFour.getText().toString();
                }
            }
        });


        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Without the extra the class number stays 0, and this is the value later sent with
        // quizRequest.
        SELECTED = getIntent().getIntExtra("class_selected", 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        getIntent().getStringExtra("type");
        // Each extra replaces its default only when present, so without "data" quizData stays
        // empty and quizQuestions stays null.
        if (getIntent().getStringExtra("time") != null) {
            time = getIntent().getStringExtra("time");
        }
        if (getIntent().getStringExtra("data") != null) {
            quizData = getIntent().getStringExtra("data");
            quizQuestions = parseData(quizData);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last because a LOADING response calls progressDialog.show() without a null check,
        // so the dialog must already exist.
        initViewModel();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        viewModel.getApiResponse().observe(this, apiResponse -> consumeResponse(apiResponse));
        // A request is sent on each onCreate, including the one that follows a configuration
        // change.
        viewModel.quizRequest(SELECTED);
    }

    @Override
    public void onBackPressed() {

        // Back closes the explanation sheet when it is visible under that tag; otherwise it ends
        // the activity.
        QuizExplainationFragment quizExplainationModelBottomSheetDialog = (QuizExplainationFragment) getSupportFragmentManager().findFragmentByTag("quizExplainationFragment");
        if (quizExplainationModelBottomSheetDialog != null && quizExplainationModelBottomSheetDialog.isVisible()) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private QuizQuestions parseData(String data) {

        // The TypeToken captures the QuizQuestions type so that Gson can deserialize the JSON into
        // it.
        Type type = new TypeToken<QuizQuestions>() {
        }.getType();
        return new Gson().fromJson(data, type);
    }

    private void consumeResponse(ApiResponse apiResponse) {
        // Dispatches on the response status, and the progress dialog is dismissed in both final
        // states.
        switch (apiResponse.status) {
            case LOADING:
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                break;
            case SUCCESS:
                if (progressDialog != null)
                    progressDialog.dismiss();
                QuizResponse data = (QuizResponse) apiResponse.data;
                Log.v("tag", data.getData().toString());
                // setQuestion reads the list at index count, so an empty list must not reach it.
                if (data.getData().size() > 0) {

                    setData(data.getData());
                }
                break;
            case ERROR:
                if (progressDialog != null)
                    progressDialog.dismiss();
                ErrorResonse errorResonse = (ErrorResonse) apiResponse.data;
                // Shows the same fixed message whatever the error body holds.
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                break;


        }
    }

    private void setData(List<QuizData> data) {
        // Appends rather than replaces, so a second successful response adds its questions after
        // the first and the question at count is drawn again.
        this.quizDataList.addAll(data);
        setQuestion(count);
    }

    /**
     * Fills the title and up to four radio buttons for question c. Option i is shown only when the
     * list has that index and the entry is not null, and any options after the fourth are ignored.
     * For example, a question with three options shows rb_one to rb_three and hides rb_four.
     */
    private void setQuestion(int c) {
        ll_question.setVisibility(View.VISIBLE);
        question.setText(quizDataList.get(c).getTitle());
        // Clears the previous question's choice before the button texts change.
        radioGroup.clearCheck();
        if (quizDataList.get(c).getOptions().size() >= 1 && quizDataList.get(c).getOptions().get(0) != null) {
            optionOne.setVisibility(View.VISIBLE);
            optionOne.setChecked(false);
            optionOne.setText(quizDataList.get(c).getOptions().get(0).getOptionName());
        } else
            optionOne.setVisibility(View.GONE);
        if (quizDataList.get(c).getOptions().size() >= 2 && quizDataList.get(c).getOptions().get(1) != null) {
            optionTwo.setVisibility(View.VISIBLE);
            optionTwo.setChecked(false);
            optionTwo.setText(quizDataList.get(c).getOptions().get(1).getOptionName());
        } else
            optionTwo.setVisibility(View.GONE);
        if (quizDataList.get(c).getOptions().size() >= 3 && quizDataList.get(c).getOptions().get(2) != null) {
            optionThree.setVisibility(View.VISIBLE);
            optionThree.setChecked(false);
            optionThree.setText(quizDataList.get(c).getOptions().get(2).getOptionName());
        } else
            optionThree.setVisibility(View.GONE);
        if (quizDataList.get(c).getOptions().size() >= 4 && quizDataList.get(c).getOptions().get(3) != null) {
            optionFour.setVisibility(View.VISIBLE);
            optionFour.setChecked(false);
            optionFour.setText(quizDataList.get(c).getOptions().get(3).getOptionName());
        } else
            optionFour.setVisibility(View.GONE);

    }

    private void loadFragment(Fragment fragment, String tag, Bundle arguments) {
    }

    @Override
    public void onClick(View view) {
        // Handles the Next and Submit buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.next:
                // The button label holds the finished state: once it reads Finish, the next tap
                // ends the activity.
                if (next.getText().toString().equalsIgnoreCase("Finish")) {
                    finish();
                } else {
                    if (count < quizDataList.size() - 1) {
                        count++;
                        // The label turns to Finish on the last question. With 5 questions that
                        // is count 4, and the next tap on the button finishes the activity.
                        if (count == quizDataList.size() - 1)
                            next.setText("Finish");
                        setQuestion(count);
                        cheked = 0;
                        selected_ans = "";
                    }
                }
                break;
            case R.id.submit:
                // Submit does not advance count, so the same question can be answered again after
                // the popup closes.
                if (cheked > 0) {
                    // For example, if rb_two reads "Paris" and the correct answer is "paris", the
                    // match ignores case and the success popup appears.
                    if (selected_ans.equalsIgnoreCase(quizDataList.get(count).getCorrectAns())) {
                        showDialog("Congratulation", "Your ans is correct");
                    } else {
                        showErrorDialog("Sorry", "Correct ans is " + quizDataList.get(count).getCorrectAns());
                    }
                } else {
                    showErrorDialog("Alert", "Please select your answer and try again");
                }
                break;
        }
    }


    /**
     * Static, so the class number belongs to the class rather than to one activity instance.
     */
    public static int SELECTED = 0;

    /**
     * Shows a centered popup inflated from layout_dialog_done and dims the rest of the window. The
     * popup is as wide as the screen less 100 pixels, so a 1080-pixel screen gives 980. Its OK
     * button dismisses the popup and clears the dim.
     */
    public void showDialog(String title, String body) {
        PopupWindow window = new PopupWindow();
        window.setAnimationStyle(R.style.JobDoneDialogAnimation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.layout_dialog_done, null);
        // The decor root is kept so that the OK handler can later remove the same overlay.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView().getRootView();
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvBody = view.findViewById(R.id.tv_body);
        AppCompatTextView tvOk = view.findViewById(R.id.tv_ok);

        tvTitle.setText(title);
        tvBody.setText(body);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvOk.setOnClickListener(v -> {
            window.dismiss();
            clearDim(decor);
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        window.setContentView(view);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(width - 100);
        window.setTouchable(true);
        // Because outside touches are ignored, only the OK button closes the popup and removes the
        // dim.
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.update();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setElevation(10);
        }
        window.showAtLocation(view, Gravity.CENTER,
                0, 0);

        // The dim goes on the activity's own overlay after the popup is shown, so the popup, which
        // sits in its own window, is not dimmed.
        applyDim(decor, 0.8f);
    }

    /**
     * Builds the same popup as showDialog, but inflated from layout_dialog_error.
     */
    public void showErrorDialog(String title, String body) {
        PopupWindow window = new PopupWindow();
        window.setAnimationStyle(R.style.JobDoneDialogAnimation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.layout_dialog_error, null);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView().getRootView();
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvBody = view.findViewById(R.id.tv_body);
        AppCompatTextView tvOk = view.findViewById(R.id.tv_ok);

        tvTitle.setText(title);
        tvBody.setText(body);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvOk.setOnClickListener(v -> {
            window.dismiss();
            clearDim(decor);
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        window.setContentView(view);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(width - 100);
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.update();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setElevation(10);
        }
        window.showAtLocation(view, Gravity.CENTER,
                0, 0);

        applyDim(decor, 0.8f);
    }

    /**
     * Adds a black layer over parent with an alpha of 255 times dimAmount, so 0.8 gives 204. The
     * layer's bounds are fixed at the parent's size at the time of the call, and each call adds
     * another layer.
     */
    public static void applyDim(@NonNull ViewGroup parent, float dimAmount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    /**
     * Removes the dim overlay off the provided {@code parent}
     *
     * @param parent ViewGroup to clear the dim layer off
     */
    public static void clearDim(@NonNull ViewGroup parent) {
        // Removes every drawable on the overlay, including all layers added by earlier applyDim
        // calls.
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window does not outlive the
        // activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
