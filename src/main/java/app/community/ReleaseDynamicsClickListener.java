/*
 * Rx Consumer for click events that ignores the emitted value and starts ReleaseDynamicsActivity
 * from the held HomeTabFragment, using the context that fragment stored in onAttach.
 */
package app.community;

import android.content.Intent;

import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ReleaseDynamicsClickListener implements Consumer<Object> {

    public final HomeTabFragment fragment;

    @Override
    public final void accept(Object obj) {
        HomeTabFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, ReleaseDynamicsActivity.class));
    }

    public ReleaseDynamicsClickListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }
}
