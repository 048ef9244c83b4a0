/*
 * Contract for building shadow AnimatorSets, reporting animation and state information, and
 * showing, hiding or refreshing a shadow.
 */
package app.floatingbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;

public interface FabAnimatorListener {
  AnimatorSet createAnimator();

  void onAnimationStart(Animator animator);

  boolean isAnimating();

  int getStateCount();

  void showShadow();

  void hideShadow();

  void onShadowChanged();
}
