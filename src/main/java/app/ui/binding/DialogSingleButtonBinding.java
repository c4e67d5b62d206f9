/*
 * Pushes three colors from a GameViewModel onto a one-button dialog: textColorUi goes to the
 * button text and both labels, backgroundColorUi to the root layout, and buttonColorUi to the
 * action button. setViewModel and the LiveData callbacks routed through onFieldChange only OR a
 * bit into dirtyFlags under this object's lock and then request a rebind. executeBindings later
 * takes and clears those bits, re-registers observers on the LiveData it needs, reads their values
 * and reapplies only the view groups whose mask is hit. The constructor ends in invalidateAll, so
 * the first pass colors every view even before a view model is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.BindingAdapters;

import app.game.ui.GameViewModel;

/**
 * Binds GameViewModel colors onto a button, two labels and the root layout. Bits 1, 2 and 4 track
 * iconTint, titleTextColor and buttonTextColor, 8 a new view model, and 16 a full rebind.
 */
public final class DialogSingleButtonBinding extends ViewDataBinding {
   /**
    * Every read and write shown happens under this object's lock. Bits from separate changes add
    * up by OR until executeBindings clears them.
    */
   public long dirtyFlags;
   /**
    * Written by setViewModel and read once per pass. Null is allowed and makes every color read as
    * 0.
    */
   public GameViewModel viewModel;
   public final Button actionButton;
   public final LinearLayout rootLayout;
   public final TextView messageText;
   public final TextView titleText;
    public static final int layoutVersion;

   /**
    * Maps four tagged views into slots 0 to 3, with no include layouts and no id lookup map.
    */
   public DialogSingleButtonBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 4, null, null));
   }

   /**
    * Slot 0 is the root layout, 1 the title, 2 the message and 3 the button. A view of another
    * type in a slot throws ClassCastException at its cast.
    */
   private DialogSingleButtonBinding(View view, Object[] bindings) {
      // The 3 matches the local field ids 0 to 2 in onFieldChange.
      super((Object)null, view, 3);

      actionButton = (Button)bindings[3];
      messageText = (TextView)bindings[2];
      titleText = (TextView)bindings[1];
      // invalidateAll at the end of the constructor replaces this with 16.
      dirtyFlags = -1L;
      // Clearing each tag removes the marker mapBindings used to find the view.
      actionButton.setTag((Object)null);
      
      rootLayout = (LinearLayout)bindings[0];
      rootLayout.setTag((Object)null);
      messageText.setTag((Object)null);
      titleText.setTag((Object)null);
      setRootTag(view);
      invalidateAll();
   }
 
    /**
     * The bits are read and cleared together under the lock, and the work runs outside it. A
     * change flagged meanwhile sets its bit again for the next pass.
     */
    @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once, so all three colors in a pass come from the same view model even if
      // setViewModel runs meanwhile.
      GameViewModel vm = this.viewModel;
      int iconTintValue;
      int titleColorValue;
      int buttonColorValue;

      // 31 is 16|8|4|2|1, every bit that affects a bound value.
      if ((31L & dirty) != 0L) {
         // 25 is 16|8|1: iconTint changed, a new view model, or a full rebind.
         if ((dirty & 25L) != 0L) {
            LiveData iconTintLive;
            Integer iconTintInt;
            if (vm != null) {
               iconTintLive = vm.textColorUi;
            } else {
               iconTintLive = null;
            }

            // Registering on slot 0 routes textColorUi updates to localFieldId 0 in onFieldChange.
            // Registering null when there is no view model drops any earlier observer on that
            // slot.
            this.updateLiveDataRegistration(0, iconTintLive);
            if (iconTintLive != null) {
               iconTintInt = (Integer)iconTintLive.getValue();
            } else {
               iconTintInt = null;
            }

            // safeUnbox turns a missing value into 0.
            iconTintValue = ViewDataBinding.safeUnbox(iconTintInt);
         } else {
            iconTintValue = 0;
         }

         // 26 is 16|8|2.
         if ((dirty & 26L) != 0L) {
            LiveData titleColorLive;
            Integer titleColorInt;
            if (vm != null) {
               titleColorLive = vm.backgroundColorUi;
            } else {
               titleColorLive = null;
            }

            this.updateLiveDataRegistration(1, titleColorLive);
            if (titleColorLive != null) {
               titleColorInt = (Integer)titleColorLive.getValue();
            } else {
               titleColorInt = null;
            }

            titleColorValue = ViewDataBinding.safeUnbox(titleColorInt);
         } else {
            titleColorValue = 0;
         }

         // 28 is 16|8|4.
         if ((dirty & 28L) != 0L) {
            LiveData buttonColorLive;
            Integer buttonColorInt;
            if (vm != null) {
               buttonColorLive = vm.buttonColorUi;
            } else {
               buttonColorLive = null;
            }

            this.updateLiveDataRegistration(2, buttonColorLive);
            if (buttonColorLive != null) {
               buttonColorInt = (Integer)buttonColorLive.getValue();
            } else {
               buttonColorInt = null;
            }

            buttonColorValue = ViewDataBinding.safeUnbox(buttonColorInt);
         } else {
            buttonColorValue = 0;
         }
      } else {
         // These zeros are unused, because each apply block below tests the same mask as the value
         // it reads.
         iconTintValue = 0;
         titleColorValue = 0;
         buttonColorValue = 0;
      }

      // Example: dirty 2, a backgroundColorUi change alone, passes 31 but not 25 or 28. So only
      // the mask 26 block reads a value, and only the root background is reapplied.
      if ((28L & dirty) != 0L) {
         BindingAdapters.bindButtonColor(actionButton, buttonColorValue);
      }

      // iconTint colors the button text as well as both labels.
      if ((dirty & 25L) != 0L) {
         BindingAdapters.bindTextColor(actionButton, iconTintValue);
         BindingAdapters.bindTextColor(messageText, iconTintValue);
         BindingAdapters.bindTextColor(titleText, iconTintValue);
      }

      // titleTextColor drives the root background.
      if ((dirty & 26L) != 0L) {
         BindingAdapters.bindBackgroundColor(rootLayout, titleColorValue);
      }
   }
 
    @Override
   public final boolean hasPendingBindings() {
      // The lock makes a write from a setter or callback on another thread visible here.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         } 
      }
      
      return false;
   }

    /**
     * This assigns 16, which is in every mask, so no pending work is lost.
     */
    @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

    /**
     * Local fields 0, 1 and 2 map to bits 1, 2 and 4, and only when fieldId is 0. A non-null
     * object that isn't a MutableLiveData throws ClassCastException.
     */
    @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch (localFieldId) {
         case 0:
            object = (MutableLiveData)object;
            return this.onChangePrimaryField(fieldId);
         case 1:
            object = (MutableLiveData)object;
            return this.onChangeSecondaryField(fieldId);
         case 2:
            object = (MutableLiveData)object;
            // Slot 2 is buttonColorUi. Bit 4 lies only in mask 28, so only the button color is
            // reapplied.
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }

               return true;
            }

            return false;
         default:
            return false;
      }
   }
   
    /**
     * Only variable 7 is handled. A value that isn't a GameViewModel throws, and null clears the
     * view model.
     */
    @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if (7 == variableId) {
         setViewModel((GameViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Called for slot 1, backgroundColorUi. Bit 2 lies only in mask 26, so the next pass recolors
    * just the root layout.
    */
   public final boolean onChangeSecondaryField(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called for slot 0, textColorUi. Bit 1 lies in mask 25, so the next pass recolors the button
    * text and both labels.
    */
   public final boolean onChangePrimaryField(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 8 is in all three masks, so every color is re-read. 7 is the id that setVariable routes here.
    */
   public final void setViewModel(GameViewModel vm) {
      // The field is written before the bit is set, so the pass that bit triggers reads the new
      // view model.
      this.viewModel = vm;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   static {
      layoutVersion = 0;
   }
}
