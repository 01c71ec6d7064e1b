/*
 * Shows the subject screen by inflating its layout and putting a new SubjectFragment, tagged
 * "subjectFragment", into the container view on creation.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.fragment.SubjectFragment;

public class SubjectAcitvity extends AppCompatActivity {

    /**
     * This field is static, so one value is shared by every instance of this activity and by any
     * code that reads it.
     */
    public static String SELECTED = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_acitvity);
        gotoFragment(new SubjectFragment(), "subjectFragment");
    }

    private void gotoFragment(Fragment fragment, String fragTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragTag);
        transaction.commit();
    }
}
