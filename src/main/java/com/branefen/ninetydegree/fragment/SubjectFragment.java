/*
 * Lists the chapters of a class, then either opens a tapped chapter's video or, when parent is
 * Handnote, replaces the list with that chapter's notes. onViewCreated reads the arguments, builds
 * the API service and an ArrayAdapter over the shared names list, and requests the chapters
 * through load. load shows a loading dialog, runs a request on an IO thread and hands the reply to
 * a callback on the main thread. The chapter step and the note step each fill names and then set a
 * new click listener, so each tap is resolved against the items shown.
 */
package com.branefen.ninetydegree.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.model.ChapterData;
import com.branefen.ninetydegree.model.notes.NoteData;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.ConnectionURL;
import com.branefen.ninetydegree.webapi.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of one class ("class_selected"). In the Tutorial a tap opens the chapter's video; in
 * the Handnote ("parent") it lists the chapter's notes, and a tap on a note opens its file.
 */
public class SubjectFragment extends Fragment {

    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private UIHelper uiHelper;
    private ApiInterface apiService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so the fragment opens videos on tap and
        // asks for class -1.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        boolean handnote = "Handnote".equals(bundle.getString("parent"));
        uiHelper = new UIHelper(getActivity());
        apiService = ServiceFactory.createService(ApiInterface.class, ConnectionURL.BASE_URL);
        ListView list = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);

        // The class id is sent as a string; without the argument it is "-1".
        load(apiService.getChapters(String.valueOf(bundle.getInt("class_selected", -1))), response -> {
            List<ChapterData> chapters = response.getData();
            for (ChapterData chapter : chapters) names.add(chapter.getName());
            adapter.notifyDataSetChanged();
            // The listener is set only after the chapters arrive, so taps before then do nothing;
            // it captures this chapters list, so positions index into it.
            list.setOnItemClickListener((parent, v, position, id) -> {
                if (handnote) {
                    loadNotes(chapters.get(position).getId(), list);
                } else {
                    open(chapters.get(position).getVideoLink());
                }
            });
        });
    }

    private void loadNotes(int chapterId, ListView list) {
        load(apiService.getNotes(chapterId), response -> {
            List<NoteData> notes = response.getData();
            // Clearing first makes the notes replace the chapters instead of being appended after
            // them.
            names.clear();
            for (NoteData note : notes) names.add(note.getTitle());
            adapter.notifyDataSetChanged();
            // Replaces the chapter listener, so from here a tap opens a note's file.
            list.setOnItemClickListener((parent, v, position, id) -> open(notes.get(position).getFilePath()));
        });
    }

    private <T> void load(Observable<T> request, Consumer<T> onSuccess) {
        uiHelper.showLoadingDialog("Please wait...");
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    uiHelper.dismissLoadingDialog();
                    // Skips the callback when the view is gone, so a reply that arrives after the
                    // view is destroyed does not touch the list.
                    if (getView() != null) onSuccess.accept(response);
                }, throwable -> {
                    uiHelper.dismissLoadingDialog();
                    // Errors are only logged; the list stays as it was and no message is shown.
                    Log.v("error", throwable.toString());
                });
    }

    private void open(String link) {
        // Hands the link to an app that can view it, parsed as given.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
