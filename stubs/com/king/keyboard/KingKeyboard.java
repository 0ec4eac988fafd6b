// Stand-in for the KingKeyboard library (not served): registered fields keep the system keyboard.
package com.king.keyboard;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

public class KingKeyboard {

    public KingKeyboard(Activity activity, ViewGroup keyboardParentView) {
    }

    /**
     * Does nothing here; the library shows its own keyboard.
     */
    public void register(EditText editText, int keyboardType) {
    }
}
