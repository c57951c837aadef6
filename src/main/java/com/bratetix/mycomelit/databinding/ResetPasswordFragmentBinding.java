/*
 * Declares the views and the view-model property of the reset-password screen's binding, plus
 * static factories that inflate R.layout.reset_password_fragment or bind an already inflated view
 * of it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * subclasses supply setViewModel.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final TextView labelResetPasswordMessage;

    @NonNull
    public final SpinKitView loadResetPasswordReg;

    @NonNull
    public final Button resetPassword;

    @NonNull
    public final EditText txtUserNameResetPsw;

    @Bindable
    protected ResetPasswordViewModel mViewModel;

    /**
     * A subclass passes in the widgets it has located, and _localFieldCount tells the parent how
     * many observer slots to reserve.
     */
    protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backImageView, ImageView banner,
        ConstraintLayout frameLayout, TextView labelResetPasswordMessage,
        SpinKitView loadResetPasswordReg, Button resetPassword, EditText txtUserNameResetPsw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.banner = banner;
        this.frameLayout = frameLayout;
        this.labelResetPasswordMessage = labelResetPasswordMessage;
        this.loadResetPasswordReg = loadResetPasswordReg;
        this.resetPassword = resetPassword;
        this.txtUserNameResetPsw = txtUserNameResetPsw;
    }

    /**
     * Subclasses implement this; getViewModel only returns what they stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component and passes the parent and attachToRoot through to
     * inflation.
     */
    @NonNull
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The component is passed untyped to inflateInternal together with this screen's layout
        // id.
        return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
    }

    @NonNull
    public static ResetPasswordFragmentBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from reset_password_fragment.
        return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
    }
}
