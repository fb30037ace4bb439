/*
 * Shows a scrolling list of ten lecture entries and opens the matching bundled PDF when one is
 * tapped. Each entry pairs a title, a drawable and a PDF asset file name. onCreate loads a banner
 * ad, turns on the up arrow and sets up the RecyclerView with a vertical layout and a fall-down
 * animation. It then builds the list and hands it to ProductAdapter, which binds the rows and
 * starts the pdf activity on a tap.
 */
package com.cloud.compute.fcc;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.compute.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {
    List<Product> products;
    RecyclerView recyclerView;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        adView = findViewById(R.id.adViewf);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size is safe to declare because the list is filled once in onCreate and never
        // changed afterwards.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        recyclerView.startAnimation(animation);

        products =new ArrayList<>();

        // The last argument is the asset file name that pdf passes to PDFView.fromAsset, so it
        // must exactly match a file in the assets folder; every entry passes 1 as the first
        // argument.
        products.add(new Product(1,"Introduction To Cloud Computing",R.drawable.cc1,"1.intro.pdf"));
        products.add(new Product(1,"Virtualization",R.drawable.cc2,"2.intro.pdf"));
        products.add(new Product(1,"Hotspot Mitigation For Virtual Machine Migration",R.drawable.cc3,"3.intro.pdf"));
        products.add(new Product(1,"Server Virtualization",R.drawable.cc4,"4.intro.pdf"));
        products.add(new Product(1,"Software Defined Network Application to networking in the cloud",R.drawable.cc5,"5.intro.pdf"));
        products.add(new Product(1,"Geo-distributed Cloud Dta Centers",R.drawable.cc6,"6.intro.pdf"));
        products.add(new Product(1,"Leader election in Rings(Classical Distributed Algorithm)",R.drawable.cc7,"7.cc.pdf"));
        products.add(new Product(1,"Design Of Zookeeper",R.drawable.cc8,"8.cc.pdf"));
        products.add(new Product(1,"Leader Election(Ring LE & Bully LE Algorithm)",R.drawable.cc9,"9.cc.pdf"));
        // Drawable cc3 is reused here, so two rows show the same image.
        products.add(new Product(1,"Time And Clock Synchronization in Cloud Data Centers",R.drawable.cc3,"10.cc.pdf"));




        // The adapter keeps a reference to this same list rather than a copy.
        ProductAdapter adapter = new ProductAdapter(this,products);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the up action was handled by going back.
        onBackPressed();
        return true;
    }

}
