package functions;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error step of the title screen's link polling: logs the failure with the polling's tick bound.
 */
public final class LimitFunction implements Consumer<Throwable> {
    public final int limit;

    public LimitFunction(int limit) {
        this.limit = limit;
    }

    @Override
    public void accept(Throwable error) {
        Log.d("TAG", "pollLinks (" + limit + "): " + error.getMessage());
    }
}
