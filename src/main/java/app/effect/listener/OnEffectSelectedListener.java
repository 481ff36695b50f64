/*
 * Callback through which the effect list reports the tapped item's adapter position.
 */
package app.effect.listener;

// 滤镜选择Listener
public interface OnEffectSelectedListener {
    void onEffectSelected(int effectPosition);
}
