/*
 * Floating action button implementation that draws its shape as a stateful shadow drawable,
 * optionally under a border layer, all wrapped in a RippleDrawable. Elevation changes run through
 * a platform StateListAnimator that is rebuilt whenever k receives new elevation values. f and o
 * share one padding rule: padding is added when J is set on the outer button, or when flag f is on
 * and the view is smaller than k. o then triggers q. Several parent hooks are overridden as
 * no-ops.
 */
package app.floatingbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.Objects;

import o5.k;

public final class RippleFabImpl extends FloatingActionButtonImpl {
   /**
    * Holds the animator installed by k. k compares it with the view's current animator to decide
    * whether it may replace that animator.
    */
   public StateListAnimator stateListAnimator;

   public RippleFabImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
      super(view, shadowViewDelegate);
   }

   @Override
   public final float e() {
      // Reads the elevation straight from the view in v instead of from a stored value.
      return this.v.getElevation();
   }

   @Override
   public final void f(Rect rect) {
      if (((FloatingActionButton.b_2)super.w).this$0.J) {
         super.f(rect);
      } else if (!this.f || this.v.getSizeDimension() >= this.k) {
         rect.set(0, 0, 0, 0);
      } else {
         // Padding is split evenly on each side. For example, k = 48 and size 40 give an inset of
         // 4, and k = 49 gives 4 as well because integer division drops the odd pixel.
         int inset = (this.k - this.v.getSizeDimension()) / 2;
         rect.set(inset, inset, inset, inset);
      }

   }

   @Override
   public final void g(ColorStateList tint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
      // A new shadow drawable is created on every call, so earlier tint settings on b are
      // discarded.
      this.b = this.createShadowDrawable();
      this.b.setTintList(tint);
      if (mode != null) {
         this.b.setTintMode(mode);
      }

      this.b.k(this.v.getContext());
      Drawable foregroundDrawable;
      // A border layer is only built for a positive width; zero or negative widths leave d null.
      if (borderWidth > 0) {
         Context context = this.v.getContext();
         k shapeDrawable = Objects.requireNonNull(super.a);
         InnerBorderDrawable borderDrawable = new InnerBorderDrawable(shapeDrawable);
         int strokeColorInner = K.a_2.b_2.a(context, 2131099781);
         int strokeColorOuter = K.a_2.b_2.a(context, 2131099780);
         int strokeColorInnerFocused = K.a_2.b_2.a(context, 2131099778);
         int strokeColorOuterFocused = K.a_2.b_2.a(context, 2131099779);
         borderDrawable.strokeColorInner = strokeColorInner;
         borderDrawable.strokeColorOuter = strokeColorOuter;
         borderDrawable.strokeColorInnerFocused = strokeColorInnerFocused;
         borderDrawable.strokeColorOuterFocused = strokeColorOuterFocused;
         // Stroke width and shader are updated only when the width changes. For example, width 3
         // gives a stroke of 3 × 1.3333 = 3.9999.
         if (borderDrawable.borderWidth != (float)borderWidth) {
            borderDrawable.borderWidth = (float)borderWidth;
            borderDrawable.paint.setStrokeWidth((float)borderWidth * 1.3333F);
            borderDrawable.shaderDirty = true;
            borderDrawable.invalidateSelf();
         }

         if (tint != null) {
            // Picks the tint color for the drawable's current state, keeping the previous color if
            // no state matches.
            borderDrawable.currentBorderTintColor = tint.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderTintColor);
         }

         borderDrawable.borderTint = tint;
         borderDrawable.shaderDirty = true;
         borderDrawable.invalidateSelf();
         this.d = borderDrawable;
         // LayerDrawable draws its first layer at the bottom, so the border is painted beneath the
         // shape drawable b.
         Drawable[] layers = {this.d, this.b};
         foregroundDrawable = new LayerDrawable(layers);
      } else {
         this.d = null;
         foregroundDrawable = this.b;
      }

      // The ripple has a null mask and wraps either the layered drawable or b alone. c and e both
      // refer to it, which m relies on.
      RippleDrawable rippleDrawable = new RippleDrawable(l5.a_2.c(rippleColor), foregroundDrawable, null);
      this.c = rippleDrawable;
      this.e = rippleDrawable;
   }

   /**
    * Overriding with an empty body skips whatever the parent does in h.
    */
   @Override
   public final void h() {
   }

   @Override
   public final void i() {
      // Does the same work k does at its end when o() reports padding.
      this.q();
   }

   /**
    * Another empty override, so the parent's j body never runs for this class.
    */
   @Override
   public final void j(int[] dummy) {
   }

   @Override
   public final void k(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
      // On the first call stateListAnimator is null, so an animator is installed only if the view
      // has none yet. A view that received its own animator is left untouched by every call.
      int sdk = Build.VERSION.SDK_INT;
      View view = this.v;
      StateListAnimator currentAnimator = view.getStateListAnimator();
      StateListAnimator ownAnimator = this.stateListAnimator;
      // Only replace the animator while the view still uses the one created here
      if (currentAnimator == ownAnimator) {
         StateListAnimator stateListAnimator = new StateListAnimator();
         AnimatorSet pressedAnimatorSet = this.createShadowAnimator(elevation, pressedTranslationZ);
         // StateListAnimator uses the first state spec that matches, so the order H, I, J, K_3, L,
         // M decides priority. Only H uses pressedTranslationZ; I, J and K_3 all use
         // hoveredFocusedTranslationZ.
         stateListAnimator.addState(FloatingActionButtonImpl.H, pressedAnimatorSet);
         pressedAnimatorSet = this.createShadowAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.I, pressedAnimatorSet);
         pressedAnimatorSet = this.createShadowAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.J, pressedAnimatorSet);
         pressedAnimatorSet = this.createShadowAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.K_3, pressedAnimatorSet);
         AnimatorSet enabledAnimatorSet = new AnimatorSet();
         ArrayList<Animator> animatorList = new ArrayList<>();
         ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(this.v, "elevation", elevation).setDuration(0L);
         animatorList.add(elevationAnimator);
         // For SDK 24 and below, an extra 100 ms step animates back to the translationZ the view
         // had when this animator was built.
         if (sdk <= 24) {
            View target = this.v;
            float translationZ = target.getTranslationZ();
            ObjectAnimator restoreAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Z, translationZ).setDuration(100L);
            animatorList.add(restoreAnimator);
         }

         ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(this.v, View.TRANSLATION_Z, 0.0F).setDuration(100L);
         animatorList.add(resetAnimator);
         Animator[] animators = animatorList.toArray(new Animator[0]);
         // The steps run one after another: an instant elevation jump, the optional restore step,
         // then a 100 ms return of translationZ to zero.
         enabledAnimatorSet.playSequentially(animators);
         enabledAnimatorSet.setInterpolator(FloatingActionButtonImpl.C);
         stateListAnimator.addState(FloatingActionButtonImpl.L, enabledAnimatorSet);
         // State M drops both elevation and translationZ to zero.
         pressedAnimatorSet = this.createShadowAnimator(0.0F, 0.0F);
         stateListAnimator.addState(FloatingActionButtonImpl.M, pressedAnimatorSet);
         // Storing the animator lets the identity check above recognize it on the next call.
         this.stateListAnimator = stateListAnimator;
         view.setStateListAnimator(stateListAnimator);
      }

      // Padding is refreshed through q only when o() says padding applies.
      if (this.o()) {
         this.q();
      }

   }

   @Override
   public final void m(ColorStateList color) {
      Drawable ripple = this.c;
      // After g has run, c is a RippleDrawable, so the parent path only serves a c set elsewhere.
      if (ripple instanceof RippleDrawable) {
         ((RippleDrawable)ripple).setColor(l5.a_2.c(color));
      } else {
         super.m(color);
      }

   }

   @Override
   public final boolean o() {
      boolean addPadding;
      // This condition mirrors f: the result is true exactly when f does not take its zero-inset
      // branch.
      if (!((FloatingActionButton.b_2)super.w).this$0.J && (!this.f || this.v.getSizeDimension() >= this.k)) {
         addPadding = false;
      } else {
         addPadding = true;
      }

      return addPadding;
   }

   /**
    * Empty override, so the parent's p body is skipped.
    */
   @Override
   public final void p() {
   }

   /**
    * Elevation jumps instantly (0 ms) while translationZ animates over 100 ms. Both start together
    * and share interpolator C.
    */
   public final AnimatorSet createShadowAnimator(float elevation, float translationZ) {
      AnimatorSet set = new AnimatorSet();
      ObjectAnimator elevationAnim = ObjectAnimator.ofFloat(this.v, "elevation", elevation).setDuration(0L);
      ObjectAnimator translationAnim = ObjectAnimator.ofFloat(this.v, View.TRANSLATION_Z, translationZ).setDuration(100L);
      set.play(elevationAnim).with(translationAnim);
      set.setInterpolator(FloatingActionButtonImpl.C);
      return set;
   }

   public final o5.g_2 createShadowDrawable() {
      // Throws NullPointerException when super.a has not been set, just like the border path in g.
      k typeShape = Objects.requireNonNull(super.a);
      return new StatefulShadowDrawable(typeShape);
   }

   // Shape drawable that always reports itself as stateful
   public static final class StatefulShadowDrawable extends o5.g_2 {
      @Override
      public final boolean isStateful() {
         return true;
      }

      public StatefulShadowDrawable(k shapeAppearanceModel) {
         super(shapeAppearanceModel);
      }
   }
}
