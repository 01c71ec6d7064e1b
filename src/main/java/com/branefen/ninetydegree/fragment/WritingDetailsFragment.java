/*
 * Shows one writing and lets a logged-in user add it to favourites. The writing arrives as JSON in
 * the arguments and is parsed once in onViewCreated. A FavouriteViewModel scoped to this fragment
 * publishes the add request's status, and the observer turns that status into a loading dialog and
 * a toast. The favourite button only starts the request, or asks the user to log in first.
 */
package com.branefen.ninetydegree.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.data.writing.WritingData;
import com.branefen.ninetydegree.model.FavouriteViewModel;
import com.branefen.ninetydegree.model.favourite.Favourite;

/**
 * One writing (argument "writingData", as JSON): its title and text, and a button that adds it to
 * a logged-in user's favourites.
 */
public class WritingDetailsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_writing_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments.
        WritingData writingData = new Gson().fromJson(requireArguments().getString("writingData"), WritingData.class);
        ((TextView) view.findViewById(R.id.title)).setText(writingData.getTitle());
        ((TextView) view.findViewById(R.id.tvDescription)).setText(writingData.getDescription());

        UIHelper uiHelper = new UIHelper(requireActivity());
        // Scoped to the fragment rather than the activity, so this status is not shared with other
        // screens.
        FavouriteViewModel viewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);
        // Observing with the view lifecycle stops updates once the view is destroyed and avoids
        // stacking observers if the view is recreated.
        viewModel.getApiResponse().observe(getViewLifecycleOwner(), apiResponse -> {
            switch (apiResponse.status) {
                case LOADING:
                    uiHelper.showLoadingDialog("Please wait...");
                    break;
                case SUCCESS:
                    uiHelper.dismissLoadingDialog();
                    Toast.makeText(getContext(), "Added to your favourites", Toast.LENGTH_SHORT).show();
                    break;
                case ERROR:
                    uiHelper.dismissLoadingDialog();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        view.findViewById(R.id.favourite).setOnClickListener(v -> {
            if (SharedPrefsHandler.getLoggedIn()) {
                String userId = String.valueOf(SharedPrefsHandler.getLoginData().getUserId());
                // The user id is sent as text and the category is fixed to writing; the result
                // arrives through the observer above, not here.
                viewModel.favouriteAddRequest(new Favourite(userId, "writing", writingData.getId()));
            } else {
                uiHelper.showLoginDialog();
            }
        });
    }
}
