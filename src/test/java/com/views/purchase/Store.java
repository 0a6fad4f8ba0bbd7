/*
 * Extends the billing service for tests: getPurchases adds every owned product with an empty
 * signature, and getBuyIntent records each product asked for and answers code 7 for an owned one.
 * launch binds Play's billing intent to the given binder and builds the launcher activity;
 * tapSplash taps the splash and builds whatever activity it asked for. Each start ends in idle, so
 * posted and background work has finished.
 */
package com.views.purchase;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The billing stand-in noting what it is asked to buy, paid once given owned products; the host's part. */
public class Store extends InAppBillingService {
    public final List<String> asked = new ArrayList<>();
    public final Set<String> owned = new HashSet<>();

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = super.getPurchases(apiVersion, packageName, type, continuationToken);
        for (String sku : owned) {
            // Appends to the lists the superclass just created; owned is read on every call, so
            // adding to it later changes later answers.
            result.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(purchaseData(sku));
            result.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("");
        }
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        asked.add(sku);
        // A product not owned falls through to the superclass's unavailable answer.
        return owned.contains(sku) ? response(7) : super.getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    public static String purchaseData(String sku) {
        // Only productId and purchaseToken are set, and the token is always t.
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\"}";
    }

    /** Gives store for Play's billing intent and starts the launcher activity as Android does. */
    public static ActivityController<?> launch(IBinder store) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Robolectric hands store to bindService only for an intent equal to this one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "Billing"), store);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static ActivityController<?> tapSplash(IBinder store) throws Exception {
        SplashActivity splash = (SplashActivity) launch(store).get();
        splash.bgSplash.performClick();
        return start(shadowOf(splash).getNextStartedActivity());
    }

    private static ActivityController<?> start(Intent intent) throws Exception {
        // setup takes the activity through create, start, postCreate, resume and visible before
        // returning.
        ActivityController<?> started = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return started;
    }

    /** Runs what the app posted, then its AsyncTasks and what they post back. */
    public static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs the countdown only after every task queued before it, so await
        // returns once earlier background work is done or ten seconds pass.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // The second idle delivers results those background tasks posted back to the main thread.
        shadowOf(getMainLooper()).idle();
    }
}
