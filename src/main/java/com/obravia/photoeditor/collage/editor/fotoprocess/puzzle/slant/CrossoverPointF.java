/*
 * A PointF that also holds two public Edge fields, startEdge and endEdge; the float constructor
 * sets only the coordinates.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.slant;

import android.graphics.PointF;

import app.editor.photo.core.tools.views.puzzle.edge.Edge;

public class CrossoverPointF extends PointF {
   public Edge startEdge;
   public Edge endEdge;
   public CrossoverPointF() {}
   public CrossoverPointF(float x, float y) {
      this.x = x;
      this.y = y;
   }
   public CrossoverPointF(Edge first, Edge second) {}
}
