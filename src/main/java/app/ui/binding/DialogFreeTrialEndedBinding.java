/*
 * Keeps messageText, buyButton, notNowText and rootLayout in step with three LiveData colours on a
 * GameViewModel. Setters and LiveData callbacks only OR bits into dirtyFlags and ask for a rebind.
 * executeBindings later takes the bits, re-reads only the colours whose masks match, re-registers
 * observers on the current model's LiveData, and hands each value to BindingAdapters. The view
 * model comes in through setViewModel, or through setVariable with id 7.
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
 * Binds three GameViewModel colors onto a message, a button, a link and the root layout. Dirty
 * bits: 1, 2 and 4 track iconTint, titleTextColor and buttonTextColor, 16 a new view model, and 32
 * a full rebind. Bit 8 is never set.
 */
public final class DialogFreeTrialEndedBinding extends ViewDataBinding {
   /**
    * Pending work as a bit set, read and written only inside synchronized(this).
    */
   public long dirtyFlags;
   /**
    * This may be null; every colour then resolves to 0, and BindingAdapters leaves the views as
    * they are.
    */
   public GameViewModel viewModel;
   public final TextView notNowText;
   public final Button buyButton;
   public final LinearLayout rootLayout;
   public final TextView messageText;
    public static final int layoutVersion;

   public DialogFreeTrialEndedBinding(View view) {
      // 4 is the slot count, because the next constructor reads indexes 0 to 3.
      this(view, ViewDataBinding.mapBindings(view, 4, null, null));
   }

   private DialogFreeTrialEndedBinding(View view, Object[] bindings) {
      // The 3 matches the local field ids 0 to 2 that onFieldChange handles.
      super((Object)null, view, 3);

      notNowText = (TextView)bindings[3];
      buyButton = (Button)bindings[2];
      // invalidateAll at the end of the constructor replaces this with 32.
      dirtyFlags = -1L;
      // mapBindings found these views by their binding tags, and clearing the tags leaves no
      // marker behind on the views.
      notNowText.setTag((Object)null);
      buyButton.setTag((Object)null);

      rootLayout = (LinearLayout)bindings[0];
      rootLayout.setTag((Object)null);

      messageText = (TextView)bindings[1];
      messageText.setTag((Object)null);

      // Attaches this binding to the root view so DataBindingUtil.getBinding can find it.
      setRootTag(view);
      // The first pass has only bit 32 set, so it reads all three colours; before a view model is
      // set they are all 0 and nothing changes.
      invalidateAll();
   }

   /**
    * The bits are read and cleared together under the lock, and the work runs outside it. A change
    * flagged meanwhile sets its bit again and is picked up on the next pass.
    */
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once, so all three colours in one pass come from the same model even if setViewModel
      // runs meanwhile.
      GameViewModel vm = this.viewModel;
      int iconTintValue;
      int titleColorValue;
      int buttonColorValue;
      // 55 is 32|16|4|2|1, every bit that affects a bound value.
      if ((55L & dirty) != 0L) {
         // 49 is 32|16|1. iconTint is re-read when it changed, when the view model was replaced,
         // or on a full rebind. With a null view model, the holder passed on is null too.
         if ((dirty & 49L) != 0L) {
            LiveData iconTintLive;
            Integer iconTintInt;
            if (vm != null) {
               iconTintLive = vm.textColorUi;
            } else {
               iconTintLive = null;
            }

            // Points local field 0 at the current model's LiveData and drops the observer on any
            // earlier one; null only drops it. Updates arrive only while the binding has a
            // lifecycle owner.
            this.updateLiveDataRegistration(0, iconTintLive);
            if (iconTintLive != null) {
               iconTintInt = (Integer)iconTintLive.getValue();
            } else {
               iconTintInt = null;
            }

            // safeUnbox turns a LiveData that holds no value yet into 0, which bindTextColor
            // skips.
            iconTintValue = ViewDataBinding.safeUnbox(iconTintInt);
         } else {
            iconTintValue = 0;
         }

         // 50 is 32|16|2.
         if ((dirty & 50L) != 0L) {
            LiveData titleColorLive;
            Integer titleColorInt;
            if (vm != null) {
               titleColorLive = vm.backgroundColorUi;
            } else {
               titleColorLive = null;
            }

            // Changes to backgroundColorUi come back as local field 1, through
            // onChangeSecondaryField, as bit 2.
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

         // 52 is 32|16|4.
         if ((dirty & 52L) != 0L) {
            LiveData buttonColorLive;
            Integer buttonColorInt;
            if (vm != null) {
               buttonColorLive = vm.buttonColorUi;
            } else {
               buttonColorLive = null;
            }

            // Local field 2 is handled inline in onFieldChange, which sets bit 4.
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
         // These zeros are never applied, because each apply block below tests the same mask as
         // the value it reads.
         buttonColorValue = 0;
         titleColorValue = 0;
         iconTintValue = 0;
      }

      // iconTint sets the text color of all three views, the button included.
      if ((49L & dirty) != 0L) {
         // Example: a textColorUi change leaves dirty at 1. 1 & 49 is nonzero, so these three
         // calls run, while 1 & 52 and 1 & 50 are zero and the other two blocks are skipped.
         BindingAdapters.bindTextColor(notNowText, iconTintValue);
         BindingAdapters.bindTextColor(buyButton, iconTintValue);
         BindingAdapters.bindTextColor(messageText, iconTintValue);
      }

      if ((52L & dirty) != 0L) {
         // The button takes its tint from buttonColorUi and its text colour from the block above,
         // and either can be applied without the other.
         BindingAdapters.bindButtonColor(buyButton, buttonColorValue);
      }

      // titleTextColor drives the root background, not a text color.
      if ((dirty & 50L) != 0L) {
         BindingAdapters.bindBackgroundColor(rootLayout, titleColorValue);
      }
   }

   /**
    * This stays true from invalidateAll until the first pass clears the bits; the lock makes the
    * read of the long whole and current.
    */
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         } 
      }
      
      return false;
   }

   /**
    * This assigns rather than ORs. 32 is in every mask in executeBindings, so any pending bits it drops are
    * still covered.
    */
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      // Schedules a pass rather than running one, and several requests made before it runs lead to
      // a single pass.
      this.requestRebind();
   }

   /**
    * A change in local field 0, 1 or 2 sets dirty bit 1, 2 or 4. Only fieldId 0 marks anything;
    * other ids return false and leave the bits alone. A non-null object that isn't a MutableLiveData throws
    * ClassCastException.
    */
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // A true result makes ViewDataBinding request a rebind; false means the change is dropped.
      switch (localFieldId) {
         case 0:
            object = (MutableLiveData)object;
            return this.onChangePrimaryField(fieldId);
         case 1:
            object = (MutableLiveData)object;
            return this.onChangeSecondaryField(fieldId);
         case 2:
            object = (MutableLiveData)object;
            // A LiveData update reports fieldId 0, which is the id for the whole object.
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

   public final boolean setVariable(int variableId, Object value) {
      // Variable 3 must be a Boolean or null, or the cast throws. It is still reported as handled.
      if (3 == variableId) {
         // this variable is accepted but not bound by the layout
         Boolean unusedFlag = (Boolean)value;
      } else {
         // Any id other than 3 and 7 returns false and changes nothing.
         if (7 != variableId) {
            return false;
         }

         // A value that isn't a GameViewModel throws here. Null is accepted, and executeBindings then takes its
         // null branches.
         this.setViewModel((GameViewModel)value);
      }

      return true;
   }

   /**
    * Local field 1 is backgroundColorUi, and bit 2 makes the next pass repaint rootLayout.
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
    * Local field 0 is textColorUi, and bit 1 makes the next pass recolour the three text views.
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
    * Bit 16 is in all three masks, so any new view model, null included, re-reads every color.
    */
   public final void setViewModel(GameViewModel vm) {
      // The field is written before the bit is set under the lock, so a pass that sees bit 16 also
      // sees this model.
      this.viewModel = vm;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      // 7 is the same id that setVariable routes here.
      this.notifyPropertyChanged(7);
      // onFieldChange leaves the rebind to its caller, but this method asks for one itself.
      this.requestRebind();
   }

   static {
      layoutVersion = 0;
   }
}
