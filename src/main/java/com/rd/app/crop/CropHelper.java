package com.rd.app.crop;

import android.graphics.Bitmap;

/**
 * Holds the picture being cropped, for CropImageView.
 */
public class CropHelper {
	private static Bitmap image;

	public static void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	/** The picture, or null when none is set. */
	public static Bitmap getImage() {
		return image;
	}

	public static int getImageWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public static int getImageHeight() {
		return image == null ? 0 : image.getHeight();
	}
}
