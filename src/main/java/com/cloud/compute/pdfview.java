/*
 * Reads a title and an address from the starting intent, shows the title, and immediately starts a
 * background download whose stream is loaded into the PDF view. Connectivity is checked
 * separately, and only to pick the feedback shown: a toast when online, or a snackbar and a
 * no-network image when offline.
 */
package com.cloud.compute;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class pdfview extends AppCompatActivity {
    PDFView pdfView;
    /**
     * Both start empty. title is overwritten by the extra even when that extra is absent.
     */
    String title = "";
    String url = "";
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        FirebaseApp.initializeApp(this);
        pdfView = findViewById(R.id.pdfv);
        title =  getIntent().getStringExtra("title");
    setTitle(title);
        // url is replaced only when extras exist. Otherwise "" reaches the task, where new URL
        // throws MalformedURLException, an IOException, and the task yields null.
        if(getIntent().getExtras() != null){
            url = getIntent().getStringExtra("url");
        }
        // Starts before the connectivity check, which does not stop the download.
        new DownloadPdfTask().execute(url);

        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null)
        {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        // When offline, the snackbar is anchored to pdfView and the no_wifi image goes into the
        // nonet view.
        if(isNetworkAvailable()){
            Toast.makeText(pdfview.this,"Loading...",Toast.LENGTH_SHORT).show();

        }
        else {
            Snackbar.make(pdfView,"No Internet Connection",Snackbar.LENGTH_LONG).show();
            ImageView nonet = findViewById(R.id.nonet);
            nonet.setImageResource(R.drawable.no_wifi);

        }
    }

    /**
     * Fetches on a background thread and passes the stream to the PDF view on the main thread. The
     * dialog opened in onPreExecute is closed in onPostExecute, unless the screen was destroyed
     * meanwhile (left or rotated): its windows are gone then, and dismissing the dialog would throw.
     */
    class DownloadPdfTask extends AsyncTask<String, Void, InputStream> {
        /**
         * Created in onPreExecute, which runs on the main thread before doInBackground, so
         * onPostExecute finds it set.
         */
        ProgressDialog progressDialog ;
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                // strings[0] is the address passed to execute in onCreate.
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                int responceCode = urlConnection.getResponseCode();
                // Only HTTP 200 yields a stream. Any other code, or an IOException, gives null and
                // closes the connection.
                if (responceCode == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException ex) {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                return null;
            }
            return inputStream;
        }
        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Receives null when the download gave no stream.
            pdfView.fromStream(inputStream).load();
            if(!isDestroyed()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog  = new ProgressDialog(pdfview.this);
            progressDialog.setTitle("getting the content From Server...");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
//BACK BUTTON
@Override
public boolean onSupportNavigateUp() {
    // Treats the up arrow as back and returns true to mark it handled.
    onBackPressed();
    return true;
}
//FOR INTERNET CONNECTION CHECK
public boolean isNetworkAvailable() {
    // Returns true only when an active network exists and reports both available and connected.
    // Any exception is logged and treated as offline.
    try {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    } catch (Exception e) {
        Log.e("Connectivity Exception", e.getMessage());
    }
    return false;
}
}
