package com.cloud.compute;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private TextView splashText;
    private ImageView splashImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        splashText = findViewById(R.id.sptv);
        splashImage = findViewById(R.id.spiv);
        // One animation instance is shared by both views, so they run in step.
        Animation myanim = AnimationUtils.loadAnimation(this,R.anim.mytrans);
        splashText.startAnimation(myanim);
        splashImage.startAnimation(myanim);

        final Intent intent = new Intent(this, navigation.class);
        // Waits 2000 ms off the main thread. finally ensures the next screen opens even if the
        // sleep is interrupted, unless the user has left the splash with Back meanwhile, and
        // finish removes this screen from the back stack.
        Thread timer = new Thread(){
            @Override
            public void run(){
                try {
                    sleep(2000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }finally {
                    if(!isFinishing()) {
                        startActivity(intent);
                    }
                    finish();
                }
            }
        };
        timer.start();
    }
}
