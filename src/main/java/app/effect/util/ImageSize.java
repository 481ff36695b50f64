/*
 * Holds two shared, mutable static size limits, each starting at 100.
 */
package app.effect.util;

// 图片最大宽/高
public class ImageSize {

    public static int maxWidth = 100, maxHeight = 100;
}
