/*
 * Rx Consumer for click events: the emitted value is ignored, and each event starts SearchActivity
 * from the held RandomUserFragment, using its stored context.
 */
package app.community;

import android.content.Intent;

import com.fennovan.symerix.activity.SearchActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class SearchClickListener implements Consumer<Object> {

    public final RandomUserFragment fragment;

    @Override
    public final void accept(Object obj) {
        RandomUserFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
    }

    public SearchClickListener(RandomUserFragment fragment) {
        this.fragment = fragment;
    }
}
