/*
 * Reads the class id and the class-list JSON from the intent. It titles the screen with the parent
 * label, adding the name of the matching class when one is found. It then puts a SubjectFragment
 * with the class id and parent into the container.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.fragment.SubjectFragment;
import com.branefen.ninetydegree.model.ClassData;
import com.branefen.ninetydegree.model.ClassListResponse;

/**
 * The Tutorial of one class ("class_selected"): its name, from the class list in "grnJson", as the
 * title, and its chapters in a SubjectFragment, as SubjectAcitvity shows them.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * HNParentActivity changes this in its constructor; the fragment receives it as "parent".
     */
    protected String parent = "Tutorial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_acitvity);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // -1 when the extra is missing, which then matches no class.
        int classId = getIntent().getIntExtra("class_selected", -1);
        TextView title = findViewById(R.id.tv_title);
        title.setText(parent);
        // With no "grnJson" extra, Gson returns null and the title stays as the parent label.
        ClassListResponse classes = new Gson().fromJson(getIntent().getStringExtra("grnJson"), ClassListResponse.class);
        if (classes != null && classes.getData() != null) {
            for (ClassData classData : classes.getData()) {
                // The loop does not stop at a match, so if ids repeat, the last match sets the
                // title.
                if (classData.getId() == classId) title.setText(parent + ": " + classData.getName());
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("class_selected", classId);
        bundle.putString("parent", parent);
        SubjectFragment fragment = new SubjectFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "subjectFragment")
                .commit();
    }
}
