/*
 * Gives subclasses in-app billing through a BillingProcessor from the anjlab billing library,
 * built in onCreate with the key and merchant id from Config. Subclasses check ownership, start
 * one-time purchases and start subscriptions through it. Purchase results come back first through
 * onActivityResult, which the processor gets to claim, and then through billingHandler, which sets
 * isPurchased or shows a toast on error. The class also plays a raw video resource in a VideoView,
 * looks up a class by name, and offers click handlers that start purchases, one of them choosing a
 * product at random.
 */
package com.views.purchase;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;
import android.widget.VideoView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

public class BaseActivity extends Activity {

    protected Activity mActivity;

    /**
     * Reset on each onCreate and set only by onProductPurchased; this class never reads it.
     */
    protected boolean isPurchased = false;
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        isPurchased = false;
        initBilling();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor sees the result first, and only results it does not claim reach the
        // default handling. bp is created in onCreate, so this depends on onCreate having run.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception e) {
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {

        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }

        @Override
        public void onBillingInitialized() {

        }
    };

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }

    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    /**
     * Runs on the UI thread because the VideoView must be changed there. The URI points at the raw
     * resource by its numeric id within this package.
     */
    public void initBackgroundVideo(final VideoView videoView, final int idVideo, final boolean loop) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String uriString = "android.resource://" + getPackageName() + "/" + idVideo;
                Uri uri = Uri.parse(uriString);
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                videoView.start();
                // Looping is set in the prepared callback because the MediaPlayer only exists once
                // the video is prepared.
                if (loop) {
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setLooping(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns null when no class has that name, so callers must handle a null result.
     */
    public Class<?> getClass(String className) {
        Class<?> classActivity = null;
        try {
            classActivity = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return classActivity;
    }


    public void iAPFreeClick() {
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    /**
     * Starts a one-time purchase through paymentIAP, not a subscription.
     */
    public void iAPSubClick() {
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }

    public void saleClick() {
        // nextInt(5) gives 0 to 4. Values 1, 2 and 3 pick IAP_3, IAP_4 and IAP_2, while 0 and 4
        // both fall to default and pick IAP_5, so IAP_5 comes up about two times in five.
        int rate = new Random().nextInt(5);
        switch (rate) {
            case 1:
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            case 2:
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            case 3:
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            default:
                paymentIAP(Config.PRODUCT_ID_IAP_5);
                break;
        }
    }
}
