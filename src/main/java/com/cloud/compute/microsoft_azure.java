/*
 * Lists three documents, each behind a frame whose click opens pdfview with that document's title
 * and address as extras. It also requests a banner ad when the screen is created, and the up arrow
 * behaves like back.
 */
package com.cloud.compute;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class microsoft_azure extends AppCompatActivity{

    private AdView adView;
    /**
     * The "title" and "url" keys must match the extras that pdfview reads.
     */
    public void openPdf(String title, String url){
        Intent intent = new Intent(microsoft_azure.this,pdfview.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microsoft_azure);
        //admob
        adView = findViewById(R.id.adViewmz);
        // Requests an ad on creation; the result of the load is not observed here.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null)
        {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
// Declared final so the anonymous listeners below can capture them.
final String table1 = "Table Of Content";
        final String mz1 = "Microsoft Azure(Part 1)";
        final String mz2 = "Microsoft Azure(Part 2)";
        final String u1 = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/mz%2Fmz%20table.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        final String u2 = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/mz%2Fmz1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        final String u3 = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/mz%2FMZ2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        FrameLayout mz,mz_1,mz_2;
        mz = findViewById(R.id.mz);
        mz_1 = findViewById(R.id.mz1);
        mz_2 = findViewById(R.id.mz2);

// Each frame pairs with one title and address: mz opens the table of contents, mz_1 opens part 1,
// and mz_2 opens part 2.
mz.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        openPdf(table1,u1);
    }
});
        mz_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPdf(mz1,u2);
            }
        });
        mz_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPdf(mz2,u3);
            }
        });

    }
    /**
     * Treats the up arrow as back and returns true to mark it handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
