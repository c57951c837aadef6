/*
 * Shows one DrawerMenuItem in a drawer row and sends clicks on the row to a DrawerMenuAdapter
 * listener. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then copies the item's title, icon, content description, selection colour, and
 * news and children indicators into the views. A click callback built once in the constructor
 * reads the current item and listener at the moment of the click. The dirty bits are 0x1 for the
 * item, 0x2 for the listener and 0x4 for a full refresh, and all are guarded by the object's own
 * lock.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.generated.callback.OnClickListener;

public class DrawerMenuItemBindingImpl extends DrawerMenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both set to null, every view is found by its binding tag rather than by id, which
        // fills slots 0 to 4.
        sViewsWithIds = null;
    }
    /**
     * A single callback with source id 1 that forwards to _internalCallbackOnClick; it is attached
     * to menuItem only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public DrawerMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrawerMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.menuChildren.setTag(null);
        this.menuIcon.setTag(null);
        this.menuItem.setTag(null);
        this.menuNews.setTag(null);
        this.menuTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, which runs with the 0x4
        // bit, can attach it.
        mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem) variable);
        }
        else if (3 == variableId) {
            setClickListener((com.bratetix.mycomelit.ui.main.DrawerMenuAdapter.DrawerMenuItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 makes the next executeBindings refresh every view that depends on the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.bratetix.mycomelit.ui.main.DrawerMenuAdapter.DrawerMenuItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x2 on its own, because the listener is read when a
            // click happens rather than copied into a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during binding
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem item = mItem;
        int colorAccent = 0;
        java.lang.String itemContentDesc = null;
        boolean itemSelected = false;
        java.lang.Integer itemIcon = null;
        int itemIconInt0 = 0;
        int itemHasNewsViewsVISIBLEViewsGONE = 0;
        boolean itemHasNews = false;
        boolean itemHasChildren = false;
        int itemHasChildrenViewsVISIBLEViewsGONE = 0;

        // 0x5 means the item changed or a full refresh is due. With a null item every value keeps
        // its default: the title is null, the icon resource is 0, both indicators are GONE and the
        // title uses the text colour.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hasNews
                    itemHasNews = item.getHasNews();
                    // read item.hasChildren
                    itemHasChildren = item.getHasChildren();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.contentDesc
                    itemContentDesc = item.getContentDesc();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemHasNews) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemHasChildren) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.icon)
                itemIconInt0 = androidx.databinding.ViewDataBinding.safeUnbox(itemIcon);
                // Example: a selected item gives R.color.colorPrimary for the title and an
                // unselected one gives R.color.text; the colour is resolved through menuTitle.
                colorAccent = getColorFromResource(this.menuTitle, androidx.databinding.ViewDataBinding.safeUnbox(itemSelected) ? R.color.colorPrimary : R.color.text);
                // Example: hasNews true and hasChildren false make menuNews VISIBLE and
                // menuChildren GONE.
                itemHasNewsViewsVISIBLEViewsGONE = (itemHasNews) ? android.view.View.VISIBLE : android.view.View.GONE;
                itemHasChildrenViewsVISIBLEViewsGONE = (itemHasChildren) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Needed only on a full refresh, because the callback object never changes and item or
            // listener changes do not reattach it.
            this.menuItem.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.menuChildren.setVisibility(itemHasChildrenViewsVISIBLEViewsGONE);
            this.menuIcon.setImageResource(itemIconInt0);
            this.menuNews.setVisibility(itemHasNewsViewsVISIBLEViewsGONE);
            this.menuTitle.setTextColor(colorAccent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, itemTitle);
            // Guards setContentDescription by the build SDK level; at level 4 or above, the row's
            // description becomes the item's contentDesc, or null when there is no item.
            if(getBuildSdkInt() >= 4) {
                this.menuItem.setContentDescription(itemContentDesc);
            }
        }
    }
    /**
     * Runs on every click of menuItem whatever sourceId is, since this row has a single callback.
     * It passes mItem as it stands at click time, which may be null, and does nothing while no
     * listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.bratetix.mycomelit.ui.main.DrawerMenuAdapter.DrawerMenuItemClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // item
        com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem item = mItem;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onMenuItemClick(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
