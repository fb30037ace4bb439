/*
 * Shows an info screen of link rows handled by one click listener that branches on the clicked
 * view's id. Most rows start a view intent for a fixed web address, the share row opens a chooser
 * with plain text, and any other id does nothing. The up arrow behaves like back.
 */
package com.cloud.compute;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is its own listener, so onCreate registers this on all seven rows.
 */
public class about extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    // Built empty and filled by each case, then started once after the switch.
    Intent i = new Intent();
        switch (v.getId())
        {
            case R.id.website:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://privacy.example/home"));
                break;
            case R.id.git:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://code.example/developer"));
                break;
            case R.id.ja:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.java"));
                break;
            case R.id.ml:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ml.ai"));
                break;
            case R.id.fb:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cloud.compute"));
                break;
            // Builds and starts its own chooser intent.
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Cloud Computing Android APP");
                String shareAppLink = "Learn Cloud Computing includs AWS, Azure in detail.\n" +
                        "*Link: https://play.google.com/store/apps/details?id=com.cloud.compute*\nDeveloped By Example Dev\n" +"Download Now!!!";
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareAppLink);
                startActivity(Intent.createChooser(intent, "Share via"));
                // Returns rather than breaking, because reaching startActivity(i) would start i,
                // which this case leaves without an action or data.
                return;

            case R.id.py:
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.py.ml"));
                break;
            // Ids not listed return here, so no empty intent is started.
            default:
                return;
        }
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Each id must exist in activity_about; a missing one gives null, and its
        // setOnClickListener call throws.
        LinearLayout website,git,ja,ml,fb,share,py;
        website = findViewById(R.id.website);
        git = findViewById(R.id.git);
        ja = findViewById(R.id.ja);
        ml = findViewById(R.id.ml);
        fb = findViewById(R.id.fb);
        share = findViewById(R.id.share);
        py = findViewById(R.id.py);

        website.setOnClickListener(this);
        git.setOnClickListener(this);
        ja.setOnClickListener(this);
        ml.setOnClickListener(this);
        fb.setOnClickListener(this);
        share.setOnClickListener(this);
        py.setOnClickListener(this);

        // The action bar can be null under a theme without one, so the up arrow is enabled only
        // when it exists.
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null)
        {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
