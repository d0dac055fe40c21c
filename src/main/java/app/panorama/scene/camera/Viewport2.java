/*
 * Keeps an orthographic projection over a width-by-height area and a model matrix that is this
 * projection translated by an offset, recomputed only when marked dirty.
 */
package app.panorama.scene.camera;

import android.opengl.Matrix;

/**
 * The projection is fixed at construction, so setWidth and setHeight leave it unchanged; dirty
 * starts true, so the first updateMatrix fills modelMatrix.
 */
public class Viewport2 { public int width; public int height; public float[] offset; public float[] projection; public float[] modelMatrix; public boolean dirty = true; public Viewport2(int width, int height) { this.width = width; this.height = height; offset = new float[]{0.0f, 0.0f}; initMatrices(); }  private void initMatrices() { projection = new float[16]; modelMatrix = new float[16]; Matrix.orthoM(projection, 0, 0.0f, width, 0.0f, height, -1.0f, 1.0f); }  public void setOffset(int offsetX, int offsetY) { offset[0] = offsetX; offset[1] = offsetY; dirty = true; }  public void setWidth(int width) { this.width = width; }  public int getWidth() { return width; }  public int getHeight() { return height; }  public void setHeight(int height) { this.height = height; }  public float[] getModelMatrix() { return modelMatrix; }  public void updateMatrix() { if (dirty) { Matrix.translateM(modelMatrix, 0, projection, 0, offset[0], offset[1], 0.0f); dirty = false; } } }
