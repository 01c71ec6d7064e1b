/*
 * Shows a list of writings for a category and sub-category taken from the fragment arguments,
 * fetched from a web API with RxJava and displayed in a single-column RecyclerView. onViewCreated
 * sets up the host toolbar, reads the arguments, starts callApi and builds the adapter. The
 * response arrives later on the main thread, where it is stored in an activity-scoped holder and
 * handed to the adapter. A 403 failure re-runs callApi up to a limit counted in writingRetries.
 * Tapping an item serialises it to JSON and opens a details fragment on the back stack, and
 * onDestroyView disposes the pending request.
 */
package com.branefen.ninetydegree.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.google.gson.Gson;
import com.branefen.ninetydegree.Interface.WritingItemClickListener;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.activity.WritingSelectActivity;
import com.branefen.ninetydegree.adapter.WritintListAdapter;
import com.branefen.ninetydegree.data.writing.WritingData;
import com.branefen.ninetydegree.data.writing.WritingListResponse;
import com.branefen.ninetydegree.model.WritingViewModel;
import com.branefen.ninetydegree.utils.NetworkConnection;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.ServiceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WritingListFragment extends Fragment implements WritingItemClickListener {

    private SubjectViewModel mViewModel;

    List<WritingData> subjectList;
    WritintListAdapter writintListAdapter;
    String cls = "";

    UIHelper uiHelper;
    CamomileSpinner progress;

    WritingViewModel writingViewModel;
    WritingListResponse writingListResponseModel;

    WritingListResponse writingListResponse;

    String jsonString;
    Gson gson;

    String classSt;
    /**
     * Stays -1 unless arguments are present; callApi runs only when the value read from the bundle
     * is above -1.
     */
    int subCategory = -1;
    String category = "";
    /**
     * Counts how many times a 403 failure has re-sent the request; it is reset to 0 before the
     * first call in onViewCreated.
     */
    int writingRetries;
    /**
     * Subscription of the most recent request; each retry overwrites it in onSubscribe, so
     * onDestroyView disposes only the request still in flight.
     */
    Disposable writingDisposable;

    public static WritingListFragment newInstance() {
        return new WritingListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.writint_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a WritingSelectActivity, because its toolbar fields are used directly;
        // the title becomes Subject and the menu icon a back arrow.
        if (getActivity() != null) {
            ((WritingSelectActivity) getActivity()).tvHomeToolbarText.setText("Subject");
            ((WritingSelectActivity) getActivity()).ivHomeMenuBarId1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.left_arrow));
        }
        ((WritingSelectActivity) getActivity()).ivHomeMenuBarId1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        gson = new Gson();
        uiHelper = new UIHelper(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("category") != null) {
                category = bundle.getString("category");
            }
        }

        // Bundle.getInt returns 0 when the key is absent, so a bundle without sub_category still
        // sends a request with sub-category 0; only a stored negative value skips it. The
        // assignment inside the condition keeps the value read for callApi.
        if (bundle != null && (subCategory = bundle.getInt("sub_category")) > -1) {
            writingRetries = 0;
            callApi();
        }

        // The adapter starts with an empty list and is filled in onNext; since results are posted
        // to the main thread, they arrive after this method returns and the adapter exists by
        // then, even though callApi was started above.
        subjectList = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        writintListAdapter = new WritintListAdapter(getActivity(), WritingListFragment.this);
        recyclerView.setAdapter(writintListAdapter);
        writintListAdapter.addAllData(subjectList, cls);

    }

    /**
     * Without a network only a toast is shown and no loading dialog appears. Otherwise the request
     * runs on the IO scheduler and is observed on the main thread, so the callbacks may touch
     * views and the adapter.
     */
    private void callApi(){
       if(!NetworkConnection.getInstance().isNetworkAvailable()){
           Toast.makeText(getActivity(), "No Connectivity", Toast.LENGTH_SHORT).show();
       }else {
           uiHelper.showLoadingDialog("Please wait...");
           ApiInterface apiService = ServiceFactory.createService(ApiInterface.class, "https://class-room.example/");
           apiService.getWritings(category, subCategory).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<WritingListResponse>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           writingDisposable = d;
                       }

                       @Override
                       public void onNext(WritingListResponse response) {
                           // The dialog is dismissed even if the fragment has been detached, but
                           // the data is kept only while an activity is attached, because the
                           // holder lives in that activity's ViewModel store and is shared at
                           // activity scope.
                           uiHelper.dismissLoadingDialog();
                           if(getActivity() != null) {
                               writingListResponseModel = ViewModelProviders.of(getActivity()).get(WritingListResponse.class);
                               writingListResponseModel.setWritingListData(response);
                               writintListAdapter.addAllData(response.getData(), "cls");
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           // writingRetries is compared before it is incremented. With a limit of
                           // 2, the first and second failures see 0 and 1 and retry; the third
                           // sees 2, stops, and dismisses the dialog. Any error whose message
                           // lacks 403 dismisses at once.
                           Log.v("error", e.toString());
                           // a 403 response is retried, a bounded number of times
                           if (e.getMessage() != null && e.getMessage().contains("403") && writingRetries++ < ServiceFactory.MAX_403_RETRIES) {
                               // Each retry goes through callApi again, so it rechecks the network
                               // and shows the loading dialog again.
                               callApi();
                           } else {
                               uiHelper.dismissLoadingDialog();
                           }

                       }

                       @Override
                       public void onComplete() {

                       }
                   });

       }
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps callbacks from reaching the adapter after the view is gone. The dialog
        // is closed here because onNext and onError will no longer run to close it.
        if (writingDisposable != null) {
            writingDisposable.dispose();
            uiHelper.dismissLoadingDialog();
        }
        super.onDestroyView();
    }

    @Override
    public void itemClickListener(WritingData writingData) {
        // The item travels as a JSON string under the key writingData, so the details fragment
        // must parse it back into the same shape.
        String str = gson.toJson(writingData);
        Bundle bundle=new Bundle();
        bundle.putString("writingData",str);
        gotoFragment(new WritingDetailsFragment(),"writingDetailsFragment",bundle);


    }

    /**
     * Replaces whatever is in writingContainer and adds the transaction to the back stack, so Back
     * returns to this list. The arguments are set before commit so the new fragment sees them when
     * it is created.
     */
    private void gotoFragment(Fragment fragment, String tag, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.writingContainer, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
