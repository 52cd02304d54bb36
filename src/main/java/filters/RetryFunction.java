package filters;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Ends the link polling of the title screen: once the link sheet has been shown, or when the tick
 * count reaches the limit.
 */
public final class RetryFunction implements Predicate<Long> {
    public final MoviesContentNewActivity activity;
    public final long limit;

    public RetryFunction(MoviesContentNewActivity activity, long limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public boolean test(Long tick) {
        return activity.adsInitialized || tick >= limit;
    }
}
