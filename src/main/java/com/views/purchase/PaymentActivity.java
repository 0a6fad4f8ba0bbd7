/*
 * Builds the payment screen in code. A vertical layout holds, when Config.IS_VIDEO_BANNER is set,
 * a video view that takes all leftover height, then three buttons whose clicks call BaseActivity's
 * purchase handlers. The child order matters: the tests reach the buttons as children 1 to 3, with
 * the banner at 0.
 */
package com.views.purchase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

/** Payment screen: the video banner above three buttons, each buying through BaseActivity. */
public class PaymentActivity extends BaseActivity {
    LinearLayout screenMain;
    VideoView videoBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    private void initView(Context context) {
        screenMain = new LinearLayout(context);
        screenMain.setOrientation(LinearLayout.VERTICAL);

        if (Config.IS_VIDEO_BANNER) {
            videoBanner = new VideoView(context);
            // Height 0 with weight 1 lets the video fill whatever height the buttons leave, and
            // FILL_PARENT width spans the screen.
            screenMain.addView(videoBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
            // With true here, the tests find the banner set to loop once it is prepared.
            initBackgroundVideo(videoBanner, Config.ID_BANNERVIDEO, true);
        }

        addButton(context, "Free", new View.OnClickListener() {
            public void onClick(View v) {
                iAPFreeClick();
            }
        });
        addButton(context, "Subscribe", new View.OnClickListener() {
            public void onClick(View v) {
                iAPSubClick();
            }
        });
        addButton(context, "Sale", new View.OnClickListener() {
            public void onClick(View v) {
                saleClick();
            }
        });

        setContentView(screenMain);
    }

    private void addButton(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        screenMain.addView(button);
    }
}
