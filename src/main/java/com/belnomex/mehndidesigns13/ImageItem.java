/*
 * Wraps one drawable id for the grid adapter; only the id can be read.
 */
package com.belnomex.mehndidesigns13;

public class ImageItem {
  private String label;
  private int imageId;

  public ImageItem(int imageId) {
    this.label = label;
    this.imageId = imageId;
  }
  public int getImageId(){
    return this.imageId;
  }
}
