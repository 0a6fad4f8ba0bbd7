/*
 * Builds a full-screen splash view in code from splash.png in the assets. A tap on it asks the
 * billing processor about five one-time products. If any one is owned, the game activity named in
 * Config opens; otherwise PaymentActivity opens with type 0. Any error while building the view is
 * swallowed, which leaves the activity without content.
 */
package com.views.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {
    LinearLayout screenMain;
    ImageView bgSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    private void initView(Context context) {
        try {
            screenMain = new LinearLayout(context);
            FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            screenMain.setLayoutParams(paramsRoot);

            {
                bgSplash = new ImageView(context);
                LinearLayout.LayoutParams paramsBgSplash = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                bgSplash.setLayoutParams(paramsBgSplash);

                InputStream streamSplash = getAssets().open("splash.png");
                Drawable drawBgSplash = Drawable.createFromStream(streamSplash, null);
                // The stream is only needed while decoding, so it is closed as soon as the
                // drawable exists.
                streamSplash.close();
                bgSplash.setBackgroundDrawable(drawBgSplash);

                bgSplash.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        taptoPlay();
                    }
                });

                screenMain.addView(bgSplash);
            }

            // Reached only if the asset opened and decoded without throwing.
            setContentView(screenMain);

        } catch (Exception ex) {
        }

    }

    private void taptoPlay() {
        // The checks stop at the first owned product, so later products are not queried.
        if (checkPayIAP(Config.PRODUCT_ID_IAP)
                || checkPayIAP(Config.PRODUCT_ID_IAP_2)
                || checkPayIAP(Config.PRODUCT_ID_IAP_3)
                || checkPayIAP(Config.PRODUCT_ID_IAP_4)
                || checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            // getClass resolves the name by reflection and returns null if it is not found.
            Intent intent = new Intent(SplashActivity.this, getClass(Config.MAIN_GAME_CLASS));
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SplashActivity.this, PaymentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("type", 0);
            startActivity(intent);
        }

    }

}
