/*
 * Callback contract for receiving items, completion or an error via a subscription.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
    void onNext(T item);

    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable throwable);
}
