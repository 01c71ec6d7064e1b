/*
 * Displays the PDF in the app's assets in a PDFView, with back closing the screen.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.branefen.ninetydegree.R;

/**
 * Shows the book shipped in the app's assets.
 */
public class ReaderActivity extends AppCompatActivity {

    /**
     * Asset file name, relative to the assets folder.
     */
    public static final String BOOK = "book.pdf";

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        // Reads the file from the app's assets, not from storage or the network.
        pdfView.fromAsset(BOOK).load();
    }
}
