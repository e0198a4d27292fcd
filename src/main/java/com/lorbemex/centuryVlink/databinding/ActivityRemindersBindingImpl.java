/*
 * Concrete binding for activity_reminders that locates its views, owns the dirty-flag state and
 * forwards rebind work to the included toolbar binding. The constructor maps the view tree into a
 * slot array, hands the slots to the parent, tags the root and then calls invalidateAll, which
 * sets the full-invalidate bit and schedules a rebind. When the library later runs
 * executeBindings, it clears the flags and only executes the toolbar's bindings, since this layout
 * sets no view properties of its own. Reads and writes of the flags are guarded by synchronizing
 * on this.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;

public class ActivityRemindersBindingImpl extends ActivityRemindersBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout mboundView0;
   /**
    * Bit 1 records a toolbar change and bit 2 a full invalidation; the starting value of -1 has
    * every bit set until the constructor's invalidateAll narrows it to 2.
    */
   private long mDirtyFlags = -1L;

   static {
      sIncludes = new IncludedLayouts(3);
      // Declares that the view in slot 0, the root, contains one include whose binding goes into
      // slot 1; the size of 3 matches slots 0 root, 1 toolbar and 2 rvReminders.
      sIncludes.setIncludes(0, new String[]{"toolbarnew"}, new int[]{1}, new int[]{R.layout.toolbarnew});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rvReminders, 2);
   }

   public ActivityRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ActivityRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (RecyclerView)bindings[2], (ToolbarnewBinding)bindings[1]);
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
