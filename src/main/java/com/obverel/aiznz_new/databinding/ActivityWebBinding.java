/*
 * Abstract binding for the activity_web layout, exposing a back TextView, a title TextView and a
 * MyX5WebView as final fields that the constructor fills once. The inflate overloads build the
 * tree from R.layout.activity_web through inflateInternal, and bind wraps a view that is already
 * inflated. The overloads without a component supply DataBindingUtil's default.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardatro.webviewlib.MyX5WebView;
import com.obverel.aiznz_new.R;

/**
 * The web page screen.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * The field is typed as MyX5WebView, so the layout must declare that class for my_web_view or
   * the cast in the implementation fails.
   */
  @NonNull
  public final MyX5WebView myWebView;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow field order (back, myWebView, title), so the implementation passes slots
   * 1, 3, 2 to match.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      MyX5WebView myWebView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.myWebView = myWebView;
    this.title = title;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout params apply only after it is added to a
    // container.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for the view, so the cast holds only for views from
    // activity_web.
    return (ActivityWebBinding) bind(component, view, R.layout.activity_web);
  }
}
