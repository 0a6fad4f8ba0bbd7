/*
 * Launches the app as Android would, against the billing service with nothing owned, and prints
 * the first activity's class and then its view tree, each child indented two more spaces and shown
 * with its background if it has one.
 */
package com.views.purchase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app with the billing stand-in and prints what shows; the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity shown = Store.launch(new InAppBillingService()).get();
        System.out.println("Showing " + shown.getClass().getName());
        print(shown.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view + (view.getBackground() == null ? "" : " showing " + view.getBackground()));
        // For a view that is not a ViewGroup the loop stops at once, so a leaf prints one line.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
