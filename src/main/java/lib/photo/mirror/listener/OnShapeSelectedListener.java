/*
 * Receives the zero-based position of the 3D frame icon tapped in Shape3dAdapter.
 */
package lib.photo.mirror.listener;

public interface OnShapeSelectedListener {
    void onShapeSelected(int position);
}
