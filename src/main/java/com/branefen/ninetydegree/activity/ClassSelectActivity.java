package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.adapter.ClassSelectAdapter;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;

/**
 * Lists the ten classes for a free user and opens the Tutorial (Main2Activity) or the Handnote
 * (HNParentActivity) of the tapped class, as the "parent" extra says.
 */
public class ClassSelectActivity extends AppCompatActivity {

    /**
     * Server-side class ids in ClassSelectAdapter's order, Class One to HSC, as
     * QuizClassSelectActivity maps them.
     */
    public static final int[] CLASS_IDS = {9, 10, 1, 2, 3, 4, 5, 6, 7, 8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_class_select);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new ClassSelectAdapter(this, (v, position) -> dispatchClickEvent(position)));
    }

    private void dispatchClickEvent(int position) {
        boolean handnote = "Handnote".equals(getIntent().getStringExtra("parent"));
        Intent intent = new Intent(this, handnote ? HNParentActivity.class : Main2Activity.class);
        intent.putExtra("class_selected", CLASS_IDS[position]);
        intent.putExtra("grnJson", getIntent().getStringExtra("grnJson"));
        startActivity(intent);
    }
}
