/*
 * Loads the user's favourite writings once, in onCreate, with RxJava, and fills the adapter's own
 * list. Taps come back through FavouriteAdapter.OnItemClickListener. A tap opens
 * WritingDetailsFragment over the list. A delete tap calls the API and then takes the row out of
 * the list. Both requests share showError, which closes the loading dialog.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.adapter.FavouriteAdapter;
import com.branefen.ninetydegree.fragment.WritingDetailsFragment;
import com.branefen.ninetydegree.model.favourite.FavouriteData;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.ConnectionURL;
import com.branefen.ninetydegree.webapi.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged-in user's favourite writings. A tap shows the writing; a row's delete button removes
 * the favourite, and the row leaves the list.
 */
public class FavouriteActivity extends AppCompatActivity implements FavouriteAdapter.OnItemClickListener {

    /**
     * The adapter's public favourites list is the data source; every change to it must be followed
     * by a notify call.
     */
    private FavouriteAdapter adapter;
    private ApiInterface apiService;
    private UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        ((TextView) findViewById(R.id.tv_title)).setText("Your Favourites");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        adapter = new FavouriteAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        uiHelper = new UIHelper(this);
        // Built once and reused by the load request and by every delete.
        apiService = ServiceFactory.createService(ApiInterface.class, ConnectionURL.BASE_URL);

        uiHelper.showLoadingDialog("Please wait...");
        // The user id comes from the stored login data and goes in as a string; "writing" limits
        // the list to writings.
        apiService.getFavourites(String.valueOf(SharedPrefsHandler.getLoginData().getUserId()), "writing")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    uiHelper.dismissLoadingDialog();
                    // Appends to whatever the list already holds, then redraws every row.
                    adapter.favourites.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }, this::showError);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the writing to the fragment as JSON under "writingData", since a Bundle cannot
        // hold the object itself.
        bundle.putString("writingData", new Gson().toJson(adapter.favourites.get(position).getWriting()));
        WritingDetailsFragment fragment = new WritingDetailsFragment();
        fragment.setArguments(bundle);
        // addToBackStack lets Back close the details and return to the list without finishing this
        // screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.writingContainer, fragment, "writingDetailsFragment")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDeleteClick(int position) {
        // The item is held as an object, not by its position, so the row can be found again when
        // the response arrives.
        FavouriteData favourite = adapter.favourites.get(position);
        uiHelper.showLoadingDialog("Please wait...");
        apiService.deleteFavourites(favourite.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    uiHelper.dismissLoadingDialog();
                    // The index is looked up again because rows may have moved while the request
                    // ran; notifyItemRemoved then animates only that row.
                    int index = adapter.favourites.indexOf(favourite);
                    adapter.favourites.remove(index);
                    adapter.notifyItemRemoved(index);
                }, this::showError);
    }

    /**
     * Both network calls end here on failure: the dialog closes, the error is logged and a toast
     * is shown.
     */
    private void showError(Throwable throwable) {
        uiHelper.dismissLoadingDialog();
        Log.v("error", throwable.toString());
        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
