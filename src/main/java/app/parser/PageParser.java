package app.parser;

import android.util.Log;

import androidx.lifecycle.Observer;

/** Observer of the TV movie detail screen's page value: it only logs what arrives. */
public final class PageParser implements Observer<Object> {
    @Override
    public void onChanged(Object page) {
        Log.d("TAG", "onChanged: page " + page);
    }
}
