/*
 * Lists classes in a one-column grid and opens QuizActivity for the tapped row. The adapter
 * reports the tapped position, and dispatchClickEvent turns it into a class number in the
 * "class_selected" extra. The "type" extra is always "quiz".
 */
package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.adapter.ClassSelectAdapter;
import com.branefen.ninetydegree.model.ClassListResponse;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;

public class QuizClassSelectActivity extends AppCompatActivity {

    String PARENT_CLASS = "";

    ClassListResponse classListResponse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ClassSelectAdapter adapter;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_class_select);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
    }


    private void initAdapter() {
        // The click callback passes only the row position on.
        adapter = new ClassSelectAdapter(this, (object, position) -> {
            dispatchClickEvent(position);
        });
        // Sets one column with spacing 10, matching the span of 1 given to the layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows 0 and 1 map to classes 9 and 10, and rows 2 to 9 map to classes 1 to 8, so row 5 gives
     * 4. A row outside 0 to 9 sets no class, and QuizActivity then reads its default of 0.
     */
    private void dispatchClickEvent(int position) {
        Intent intent = new Intent(this, QuizActivity.class);
        switch (position) {
            case 0:
                intent.putExtra("class_selected", 9);
                break;
            case 1:
                intent.putExtra("class_selected", 10);
                break;
            case 2:
                intent.putExtra("class_selected", 1);
                break;
            case 3:
                intent.putExtra("class_selected", 2);
                break;
            case 4:
                intent.putExtra("class_selected", 3);
                break;
            case 5:
                intent.putExtra("class_selected", 4);
                break;
            case 6:
                intent.putExtra("class_selected", 5);
                break;
            case 7:
                intent.putExtra("class_selected", 6);
                break;
            case 8:
                intent.putExtra("class_selected", 7);
                break;
            case 9:
                intent.putExtra("class_selected", 8);
                break;

        }
        // Added for every row, whichever case matched.
        intent.putExtra("type", "quiz");
        startActivity(intent);


    }


}
