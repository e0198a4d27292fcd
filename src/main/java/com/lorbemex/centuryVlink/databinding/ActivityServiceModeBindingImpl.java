/*
 * Concrete binding for activity_service_mode: it maps the view tree into a nine-slot array, passes
 * the typed slots to the parent constructor and keeps its own root ConstraintLayout. Rebinding
 * runs as a dirty-flag cycle. invalidateAll or a toolbar change sets bits in mDirtyFlags,
 * hasPendingBindings reports them together with the toolbar's own state, and executeBindings
 * clears them and runs the toolbar's bindings. A rebind sets no view properties of this layout, so
 * the toolbar is the only part that does work.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityServiceModeBindingImpl extends ActivityServiceModeBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout mboundView0;
   /**
    * Bit 1 marks a toolbar change and bit 2 a full invalidation; the initial -1 keeps all bits set
    * until invalidateAll in the constructor resets the value to 2.
    */
   private long mDirtyFlags = -1L;

   static {
      sIncludes = new IncludedLayouts(9);
      sIncludes.setIncludes(0, new String[]{"toolbarnew"}, new int[]{1}, new int[]{R.layout.toolbarnew});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvDuration, 2);
      sViewsWithIds.put(R.id.tvDurationValue, 3);
      sViewsWithIds.put(R.id.view2, 4);
      sViewsWithIds.put(R.id.tvSpeed, 5);
      sViewsWithIds.put(R.id.tvSpeedValue, 6);
      sViewsWithIds.put(R.id.view3, 7);
      sViewsWithIds.put(R.id.btnSave, 8);
   }

   public ActivityServiceModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private ActivityServiceModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are not passed in index order: btnSave comes from slot 8 first, and view2 (slot 4)
      // and view3 (slot 7) follow tvSpeedValue (slot 6), so the order matches the parent
      // constructor's parameters rather than sViewsWithIds.
      super(bindingComponent, root, 1, (AppCompatButton)bindings[8], (ToolbarnewBinding)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[6], (View)bindings[4], (View)bindings[7]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.toolbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.toolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeToolbar((ToolbarnewBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeToolbar(ToolbarnewBinding Toolbar, int fieldId) {
      // Only fieldId 0 marks the toolbar dirty; any other field id is ignored, and returning false
      // reports it as unhandled.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      executeBindingsOn(this.toolbar);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
