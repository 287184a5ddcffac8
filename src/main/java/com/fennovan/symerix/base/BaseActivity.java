/*
 * Common base for screens: it creates a dialog and a spinner, inflates the subclass layout and
 * hands over to initData, in that order. Rx subscriptions registered through addDisposable are
 * disposed in onDestroy, and a dialog still showing is dismissed there too. Small helpers show
 * toasts, read a TextView's text and load the sensitive-word list from SharedPreferences.
 */
package com.fennovan.symerix.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

import app.ui.kit.widget.CustomDialog;
import app.util.ToastUtils;
import app.widget.loading.LoadingView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base for the activities: onCreate sets the layout from getLayoutId, then calls initData.
 * Subscriptions given to addDisposable are released in onDestroy. BaseFragment is its twin.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // 登录方式，LoginResultCallback 读取
    public static int loginType;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created during construction; it follows this activity's lifecycle events for RxLifecycle
     * bindings.
     */
    public final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Holds the runtime subclass name, such as LoginActivity, not BaseActivity.
     */
    public final String tag = getClass().getSimpleName();
    public CustomDialog dialog;
    public LoadingView loadingView;

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new CustomDialog(this);
        // Only constructed here, never added to a layout; dialog and loadingView both exist before
        // initData runs, so subclasses may use them there.
        loadingView = new LoadingView(this);
        setContentView(getLayoutId(savedInstanceState));
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription but leaves the container usable.
        disposables.clear();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    // 添加订阅，页面销毁时统一释放
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    // 显示提示
    public void showToast(String content) {
        // Null or empty text is ignored, so callers can pass server messages without checking
        // them.
        if (StringUtils.isNotEmpty(content)) {
            ToastUtils.showCustomToast(content);
        }
    }

    // 成功提示
    public void showMessage(String content) {
        if (StringUtils.isNotEmpty(content)) {
            // White text on a green background, shown for Toast.LENGTH_SHORT.
            ToastUtils.buildCustomToast(this, content, null, ToastUtils.COLOR_WHITE, ToastUtils.COLOR_GREEN, Toast.LENGTH_SHORT, false, true).show();
        }
    }

    // 错误提示
    public void showError(String content) {
        if (StringUtils.isNotEmpty(content)) {
            ToastUtils.showCustomToast(content);
        }
    }

    // 输入框的文字
    public String getInputText(int viewId) {
        // The id must name a TextView or a subclass such as EditText in the current layout; an
        // unknown id yields null and getText then throws.
        TextView textView = findViewById(viewId);
        return textView.getText().toString();
    }

    // 敏感词列表（SensitiveWordCall 存入的 JSON 数组）
    public String[] getSensitiveWords() {
        // Defaults to "[]" when nothing is stored, which gives an empty array.
        String json = getSharedPreferences("sensitiveWord", Context.MODE_PRIVATE).getString("sensitiveWord", "[]");
        try {
            JSONArray jsonArray = new JSONArray(json);
            String[] words = new String[jsonArray.length()];
            for (int i = 0; i < words.length; i++) {
                // A stored ["a","b"] gives the array {"a", "b"}.
                words[i] = jsonArray.getString(i);
            }
            return words;
        } catch (JSONException e) {
            // Malformed JSON is treated as having no words rather than as an error.
            return new String[0];
        }
    }
}
