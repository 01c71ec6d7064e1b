/*
 * Shows two cards, one opening the Bangla handwriting screen and one opening the English
 * handwriting screen, plus a back icon that closes this screen. ButterKnife injects the views. The
 * activity itself is the click listener for both cards and chooses the target screen by the
 * clicked view's id.
 */
package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branefen.ninetydegree.R;

public class WritingSelectionActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bangla)
    CardView bangla;
    @BindView(R.id.english)
    CardView english;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_selection);

        // Binding must come after setContentView, because the binder looks the views up in the
        // window's decor view. Listeners set before this line would meet null fields.
        ButterKnife.bind(this);
        bangla.setOnClickListener(this);
        english.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bangla:
                startActivity(new Intent(WritingSelectionActivity.this, HandwritingBanglaActivity.class));
                break;
            case R.id.english:
                startActivity(new Intent(WritingSelectionActivity.this, HandwritingActivity.class));
                break;
            default:
                break;
        }
    }
}
