/*
 * Displays one bundled PDF asset, named by the "link" extra, and uses the "product" extra as the
 * action bar title. onCreate reads both extras, shows the up arrow and loads the asset into the
 * PDFView. The home button is handled in onOptionsItemSelected by going back.
 */
package com.cloud.compute.fcc;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.compute.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.Objects;

public class pdf extends AppCompatActivity {
    String link="";
    String productTitle="";
    String title ="";
    PDFView pdfView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        productTitle = getIntent().getStringExtra("product");
        link = getIntent().getStringExtra("link");



        // requireNonNull throws if the activity's theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(productTitle);
        setTitle(title);

        pdfView = findViewById(R.id.pdfv);
        // The link is a path inside the assets folder, such as "7.cc.pdf".
        pdfView.fromAsset(link).load();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                // Returning false leaves other menu items for other handlers.
                return false;
        }
    }
}
