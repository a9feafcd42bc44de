// Stand-in for React Native.
package com.facebook.react;

import android.app.Activity;
import android.widget.TextView;

public class ReactActivityDelegate {

    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public void loadApp() {
        TextView root = new TextView(activity);
        // Shows a plain TextView, unlike React Native, which starts a ReactRootView.
        root.setText(mainComponentName);
        activity.setContentView(root);
    }
}
