/*
 * Builds and swaps a single status overlay (loading, hidden, failed, empty) on top of a
 * container's content. ViewSwitcher.selectPosition takes a status number and looks up the view
 * cached for it, or else offers the view on screen. It passes that view to
 * DefaultViewProvider.getView, which reuses or creates an OptionItemView and sets its icon, text,
 * visibility and retry click. The switcher then either raises the reused view or swaps it into the
 * container, and caches it under that status.
 */
package app.ui.kit.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easecallkit.R;

import app.common.util.ChatUtils;

public class OptionViewFactory {
    public static volatile OptionViewFactory instance;
    public ViewProvider provider;

    public interface ViewProvider {
    }

    public class DefaultViewProvider implements ViewProvider {

        // Picks the text, icon, click handling and visibility for the given status
        public View getView(ViewSwitcher viewSwitcher, View view, int i) {
            // A view of any other type is dropped and a new OptionItemView is built with the
            // switcher's onRetry as its action.
            OptionItemView optionItemView;
            if (view != null && view instanceof OptionItemView) {
                optionItemView = (OptionItemView) view;
            } else {
                optionItemView = null;
            }

            if (optionItemView == null) {
                optionItemView = new OptionItemView(viewSwitcher.context, viewSwitcher.onRetry);
            }

            // These defaults apply to any status outside 1 to 4 (loading icon, default text,
            // shown, not clickable). Status 1 keeps the loading icon with loading text, 2 hides
            // the view, 3 shows the failure pair and 4 the empty pair.
            int iconRes = R.drawable.loading_status;
            int textRes = R.string.status_default;
            int messageVisibility = View.VISIBLE;
            OptionItemView clickListener;
            boolean visible;
            if (i != 1) {
                if (i == 2) {
                    clickListener = null;
                    visible = false;
                } else {
                    if (i == 3) {
                        textRes = R.string.status_load_failed;
                        iconRes = R.drawable.ic_status_error;
                        // Only an explicit false switches to the no-network text and icon. A null
                        // result keeps the generic failure pair.
                        Boolean connected = ChatUtils.isNetworkConnected(optionItemView.getContext());
                        if (connected != null && !connected) {
                            textRes = R.string.status_no_network;
                            iconRes = R.drawable.ic_status_no_network;
                        }
                        // Only the failure state is clickable. The view is its own listener, so a
                        // tap runs the retry action.
                        clickListener = optionItemView;
                    } else {
                        if (i == 4) {
                            textRes = R.string.status_empty;
                            iconRes = R.drawable.ic_status_empty;
                        }
                        clickListener = null;
                    }
                    visible = true;
                }
            } else {
                textRes = R.string.status_loading;
                clickListener = null;
                visible = true;
            }
            optionItemView.iconView.setImageResource(iconRes);
            // Passing null clears a listener left over from an earlier failure state, because one
            // view is reused across statuses.
            optionItemView.setOnClickListener(clickListener);
            optionItemView.textView.setText(textRes);
            optionItemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            boolean showMessage = !"hide_loading_status_msg".equals((String) null);
            optionItemView.textView.setVisibility(!showMessage ? View.GONE : messageVisibility);
            return optionItemView;
        }

        public class OptionItemView extends LinearLayout implements View.OnClickListener {
            public final ImageView iconView;
            public final TextView textView;
            public final Runnable action;

            public OptionItemView(Context context, Runnable runnable) {
                super(context);
                setOrientation(LinearLayout.VERTICAL);
                setGravity(Gravity.CENTER_HORIZONTAL);
                // With attachToRoot true, the inflated contents go inside this layout, so the
                // image and text are looked up on this view.
                LayoutInflater.from(context).inflate(R.layout.view_load_status, this, true);
                iconView = findViewById(R.id.image);
                textView = findViewById(com.youth.banner.R.id.text);
                action = runnable;
            }

            @Override
            public void onClick(View view) {
                if (action != null) {
                    action.run();
                }
            }
        }
    }

    public static class ViewSwitcher {
        public View currentView;
        public int currentPosition;
        public Runnable onRetry;
        public SparseArray<View> viewCache = new SparseArray<>(4);
        public Context context;
        public ViewGroup container;
        public ViewProvider provider;

        public ViewSwitcher(ViewProvider viewProvider, Context context, ViewGroup viewGroup) {
            this.provider = viewProvider;
            this.context = context;
            this.container = viewGroup;
        }

        public void selectPosition(int i) {
            // currentPosition starts at 0, so a first call with 0 does nothing. Repeated calls
            // with the current status are also ignored.
            if (this.currentPosition == i) {
                return;
            }
            Context context = this.context;
            if (this.provider == null || context == null || this.container == null) {
                return;
            }

            this.currentPosition = i;

            View view = viewCache.get(i);

            // When no view is cached for this status, the on-screen view is offered for reuse, so
            // a single OptionItemView can serve every status.
            if (view == null) {
                view = currentView;
            }

            try {
                // The provider is cast to DefaultViewProvider. Any exception from here to the
                // cache update is swallowed by the catch below.
                View view2 = ((DefaultViewProvider) provider).getView(this, view, this.currentPosition);
                // A reused view that is already attached is only moved when it is not yet the last
                // child. Otherwise the old view is removed and the new one is added.
                if (view2 == currentView && container.indexOfChild(view2) >= 0) {
                    if (container.indexOfChild(view2) != container.getChildCount() - 1) {
                        view2.bringToFront();
                    }
                } else {
                    if (currentView != null) {
                        container.removeView(currentView);
                    }

                    // Maximum elevation draws it above its siblings; it fills the container.
                    view2.setElevation(Float.MAX_VALUE);
                    container.addView(view2);
                    // The params are read after addView, which supplies them. Width and height are
                    // then set to fill the container.
                    android.view.ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }

                currentView = view2;
                viewCache.put(i, view2);
            } catch (Exception ignored) {
            }
        }
    }
}
