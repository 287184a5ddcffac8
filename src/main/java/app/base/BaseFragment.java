/*
 * Base for fragments: onCreateView builds the view through createContentView, then onViewCreated
 * runs initViews and initData in that order. Resumed and visible flags gate loadIfVisible, which
 * sets a one-time load mark and passes it on to visible BaseFragment children. Lifecycle calls go
 * to a SimpleImmersionProxy, DataSave holds the fragment from onCreate to onDestroy, and the
 * subscriptions gathered by addDisposable are cleared in onDestroy. When the view is destroyed,
 * EventBus is unregistered only if a reflective scan finds a subscriber method.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.apache.commons.lang3.StringUtils;
import app.util.ToastUtils;
import app.ui.kit.widget.CustomDialog;
import app.widget.loading.LoadingView;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing SimpleImmersionOwner lets visibilityHelper call back into immersionBarEnabled and
 * initImmersionBar.
 */
public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {
    /**
     * Filled by addDisposable; clear in onDestroy disposes every entry but leaves the container
     * usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until onAttach runs; onCreateView reads it to find a hosting BaseActivity.
     */
    public Context context;
    /**
     * Set by loadIfVisible once its checks pass and reset only in onCreate, so the load mark
     * happens at most once per creation.
     */
    public boolean hasLoaded;
    /**
     * Becomes true in onResume; a visible hint that arrives earlier is stored but blocked by this
     * flag.
     */
    public boolean isResumed;
    /**
     * Holds the last value given to setUserVisibleHint; child fragments read their parent's copy
     * in loadIfVisible.
     */
    public boolean isVisibleToUser;
    public CustomDialog loadingDialog;
    public View rootView;
    public final String simpleName = getClass().getSimpleName();
    /**
     * HomeTabFragment casts this to AndroidLifecycle to end its click streams at ON_DESTROY.
     */
    public final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Built with this fragment as owner; onActivityCreated, onConfigurationChanged,
     * onHiddenChanged and onDestroy all forward to it.
     */
    public SimpleImmersionProxy visibilityHelper = new SimpleImmersionProxy(this);

    /**
     * Its result becomes rootView and is the view onCreateView returns; initViews later receives
     * that same view.
     */
    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData(Bundle bundle);

    public abstract void initViews(View view, Bundle bundle);

    @Override
    // 视图创建完成后初始化视图和数据
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 初始化视图和数据
        initViews(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        visibilityHelper.onActivityCreated(savedInstanceState);
    }

    @Override
    // 创建视图
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // rootView is kept for subclasses. loadingDialog is set only when the stored context is a
        // BaseActivity; otherwise it is left unchanged.
        rootView = createContentView(layoutInflater, viewGroup, savedInstanceState);
        // The instanceof check also rejects null, so a missing context leaves loadingDialog
        // untouched.
        Context context = this.context;
        // 如果context是BaseActivity的实例，则获取其中的对话框和加载视图
        if (context instanceof BaseActivity) {
            loadingDialog = ((BaseActivity) context).dialog;
            LoadingView loadingView = ((BaseActivity) context).loadingView;
        }
        // 返回创建的视图
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        visibilityHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the helper's references. removeBean below undoes the putBean done in onCreate.
        visibilityHelper.onDestroy();
        //从数据保存器中移除当前对象
        DataSave.context.removeBean(this);
        // 释放 addDisposable 收集的订阅
        disposables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 仅当本类或其父类（系统类除外）声明了订阅方法时才注销 EventBus
    @Override
    public void onDestroyView() {
        // Stays true only when the loop is left through break search on a match.
        boolean hasSubscriberMethod = true;
        super.onDestroyView();
        Class<?> clazz = getClass();
        boolean skipSuperclasses = false;
        search:
        while (true) {
            if (clazz != null) {
                String name = clazz.getName();
                // Platform classes end the climb, but androidx.fragment.app.Fragment is still
                // scanned because its name does not start with "android.". For
                // DynamicListFragment, the first class checked already holds refreshMyDynamicInfo,
                // so the scan stops there.
                boolean isSystemClass = name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
                if (!isSystemClass && !skipSuperclasses) {
                    Method[] methods;
                    try {
                        methods = clazz.getDeclaredMethods();
                    } catch (Throwable e) {
                        try {
                            // If the declared methods cannot be read, getMethods supplies the
                            // public ones, inherited ones included, and skipSuperclasses ends the
                            // climb after this one scan.
                            methods = clazz.getMethods();
                            skipSuperclasses = true;
                        } catch (Throwable e2) {
                            skipSuperclasses = true;
                            // With neither list readable, the next pass sees skipSuperclasses set
                            // and falls through to false.
                            continue;
                        }
                    }
                    for (Method method : methods) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        // A match needs both the annotation and exactly one parameter, the shape
                        // EventBus uses for a subscriber method.
                        if (method.isAnnotationPresent(Subscribe.class) && parameterTypes.length == 1) {
                            break search;
                        }
                    }
                    clazz = clazz.getSuperclass();
                    continue;
                }
            }
            hasSubscriberMethod = false;
            break;
        }
        if (hasSubscriberMethod) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView and subclasses read this.context, which stays null until onAttach has run.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts unloaded, not resumed and not visible, so loadIfVisible waits for
        // both onResume and a visible hint.
        isResumed = false;
        isVisibleToUser = false;
        hasLoaded = false;
        DataSave.context.putBean(this);

    }

    // 进入和退出时使用不同的动画
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored: every enter uses fragment_slide_in and every exit uses
        // fragment_slide_out.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_slide_in);
        }
        return AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_slide_out);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Replays a hint that came before onResume; isResumed is now true, so loadIfVisible can
        // pass this time.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the inverse of hidden to the helper's fragment. Nothing happens once onDestroy
        // has cleared it.
        visibilityHelper.onHiddenChanged(hidden);
    }

    // 当fragment可见时，标记为已加载并通知可见的子fragment
    public void loadIfVisible() {
        // 如果fragment已恢复且可见标记为true
        if (this.isResumed && this.isVisibleToUser) {
            // 获取父fragment
            Fragment parent = getParentFragment();
            // 如果父fragment为null或者父fragment为BaseFragment且可见标记为true
            if (parent == null || parent instanceof BaseFragment && ((BaseFragment) parent).isVisibleToUser) {
                // 如果fragment没有被加载过
                if (!this.hasLoaded) {
                    // 标记fragment已经被加载过
                    this.hasLoaded = true;
                    // 获取所有子fragment
                    List<Fragment> childFragments = this.getChildFragmentManager().getFragments();
                    // 如果子fragment不为空
                    if (!childFragments.isEmpty()) {
                        // 遍历所有子fragment
                        for (Fragment fragment : childFragments) {
                            // 如果子fragment为BaseFragment
                            if (fragment instanceof BaseFragment) {
                                // 获取BaseFragment
                                BaseFragment base = (BaseFragment) fragment;
                                // 如果BaseFragment可见
                                if (base.isVisibleToUser) {
                                    // A fragment whose parent is not a BaseFragment never loads.
                                    // Only children already flagged visible are pushed, and each
                                    // child rechecks its own state. hasLoaded stops a repeat until
                                    // onCreate clears it.
                                    base.loadIfVisible();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        // Tells the immersion proxy that this fragment wants the bar; initImmersionBar below is
        // left empty for subclasses to fill.
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    // 添加订阅，页面销毁时统一释放
    public void addDisposable(Disposable disposable) {
        // After the clear in onDestroy the container still accepts new items, so a late add is
        // kept rather than refused.
        Objects.requireNonNull(this.disposables);
        this.disposables.add(disposable);
    }

    // 显示提示
    public void showToast(String content) {
        // Only non-empty text is shown. showTipIfValid instead skips blank text
        // and uses the plain toast.
        if (StringUtils.isNotEmpty(content)) {
            ToastUtils.showCustomToast(content);
        }
    }

    /**
     * A string of only spaces is dropped here but shown by showToast; null is dropped by both.
     */
    public void showTipIfValid(String content) {
        if (StringUtils.isNotBlank(content)) {
            ToastUtils.showToast(content);
        }
    }
}
